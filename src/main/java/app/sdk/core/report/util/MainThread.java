/*
 * Returns a new Handler on the main looper at each call.
 */
package app.sdk.core.report.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
