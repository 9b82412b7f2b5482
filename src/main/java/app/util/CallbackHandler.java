/*
 * Runs on the given looper's thread and passes every message it receives to the one listener set
 * at construction, so handling messages needs no Handler subclass.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler that hands each message to its listener.
 */
public class CallbackHandler extends Handler {

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    private final MessageListener listener;

    public CallbackHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are handed over unfiltered; the what, arg and obj fields are left for the
        // listener to interpret.
        listener.handleMessage(msg);
    }
}
