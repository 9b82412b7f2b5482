package app.sdk.core.report;

import android.util.Log;

/**
 * Logs the SDK's own failures, which never reach the app.
 */
public final class Reporting$Errors {

    public static void report(Throwable th) {
        Log.w("report_sdk", "report failed", th);
    }
}
