/*
 * Fires the handler actions after a delay by posting message 1001 to a CallbackHandler on the main
 * looper, which calls back handleMessage. handle reads loop and duration (milliseconds, default
 * 5000) from the trigger params and starts the delay.
 */
package app.action;

import app.util.CallbackHandler;
import app.util.ValueUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerAction extends BaseAction implements CallbackHandler.MessageListener{

    private int loopCount;
    private int duration = 5000;
    private Handler handler;

    public TimerAction(Context context) {
        super(context);
        this.handler = new CallbackHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handle(Object... args) {
        if(this.params != null){
            loopCount = ValueUtil.parseInt(this.params.get("loop"), 0);
            duration = ValueUtil.parseInt(this.params.get("duration"), 5000);
        }
        handler.sendEmptyMessageDelayed(1001, duration);
        return true;
    }


    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1001){
            listener.onEvent(widget,name,handlers.getActions());
            // A loop value of 0 or less reposts forever; any positive value stops after the first
            // firing.
            if(loopCount <= 0){
                handler.sendEmptyMessageDelayed(1001, duration);
            }else{
                handler.removeMessages(1001);
            }
        }
    }

}
