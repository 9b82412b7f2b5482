/*
 * Posts a one-shot device-info upload to the main-thread handler, optionally delayed, but returns
 * early when the configured process name differs from the package name. When run, the task
 * collects device info and sends it through InfoSender, reports any throwable, and in every case
 * calls scheduleNext on a new UploadScheduler.
 */
package app.report.upload;

import app.sdk.core.report.ReportSdk;
import app.sdk.core.report.Reporting;
import app.sdk.core.report.util.InfoSender;
import app.sdk.core.report.util.MainThread;

import android.content.Context;

public final class DelayedUploadTask implements Runnable {
    private Context context;

    private DelayedUploadTask(Context context) {
        this.context = context;
    }

    public static void start(Context context) {
        startDelayed(context, 0);
    }

    public static void startDelayed(Context context, int delay) {
        // Only schedule from the main process; if the check fails, schedule anyway.
        try {
            if (!ReportSdk.getConfig().getProcessName().equals(context.getPackageName())) {
                return;
            }
        } catch (Exception e) {
        }
        MainThread.getHandler().postDelayed(new DelayedUploadTask(context), delay);
    }

    @Override
    public void run() {
        try {
            InfoSender delegate = new InfoSender(context);
            delegate.send(Reporting.DeviceInfo.collect(this.context));
        } catch (Throwable th) {
            Reporting.Errors.report(th);
        } finally {
            // Sits in finally so the next run is still scheduled after a failed collect or send.
            app.sdk.core.report.schedule.UploadScheduler.create(MainThread.getHandler(), this.context).scheduleNext();
        }
    }
}
