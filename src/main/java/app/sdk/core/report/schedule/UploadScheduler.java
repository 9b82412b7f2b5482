/*
 * scheduleNext posts this object on the handler after 5000 ms. run then hands a scan to
 * Reporting.Worker, which walks every folder under the report directory and re-posts each stored
 * file. run never calls scheduleNext, so each pass needs its own call.
 */
package app.sdk.core.report.schedule;

import app.report.upload.UploadClient;
import app.sdk.core.report.Reporting;

import android.content.Context;
import android.os.Handler;

import java.io.File;

/**
 * Schedules the next upload of the stored reports: the deferred ones, and the direct copies whose
 * post failed. Each copy is removed once the server took it.
 */
public final class UploadScheduler implements Runnable {

    private static final long DELAY_MILLIS = 5000;

    private final Handler handler;
    private final Context context;

    private UploadScheduler(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public static UploadScheduler create(Handler handler, Context context) {
        return new UploadScheduler(handler, context);
    }

    public void scheduleNext() {
        handler.postDelayed(this, DELAY_MILLIS);
    }

    @Override
    public void run() {
        Reporting.Worker.execute(new Runnable() {
            @Override
            public void run() {
                // listFiles returns null when the report directory doesn't exist yet, so having no
                // stored reports means there is nothing to do.
                File[] folders = Reporting.Files.getDirectory(context).listFiles();
                if (folders == null) {
                    return;
                }
                for (File folder : folders) {
                    File[] files = folder.listFiles();
                    // A plain file in the report directory lists as null and is skipped through
                    // the empty array.
                    for (File file : files == null ? new File[0] : files) {
                        try {
                            // The file is named by the request id it was stored under.
                            if (UploadClient.post(file.getName(), Reporting.EventStore.read(file)).isSuccess()) {
                                // Only files the server accepted are removed, and a failed post
                                // keeps the file for the next pass. A thrown error is logged, so
                                // the remaining files are still sent.
                                Reporting.EventStore.remove(file.getPath());
                            }
                        } catch (Throwable th) {
                            Reporting.Errors.report(th);
                        }
                    }
                }
            }
        });
    }
}
