/*
 * send hands the work to Reporting.Worker, so info is serialized on the worker rather than at the
 * call. One request id serves both the direct post and the stored file's name, so a later re-post
 * from UploadScheduler carries the same X-Request-Id.
 */
package app.sdk.core.report.util;

import app.report.upload.UploadClient;
import app.sdk.core.report.ReportSdk;
import app.sdk.core.report.Reporting;

import android.content.Context;

import org.json.JSONObject;

/**
 * Posts the device info off the caller's thread. If the post fails, the info is stored with the
 * deferred reports, which the next scheduled upload sends.
 */
public class InfoSender {

    private final Context context;

    public InfoSender(Context context) {
        this.context = context;
    }

    public void send(final JSONObject info) {
        Reporting.Worker.execute(new Runnable() {
            @Override
            public void run() {
                String requestId = UploadClient.newRequestId(ReportSdk.getConfig().getAppKey());
                if (UploadClient.post(requestId, info.toString()).isSuccess()) {
                    return;
                }
                try {
                    // The stored copy gains upload_scene "deferred". A failed save is only logged,
                    // and the info is then lost.
                    Reporting.EventStore.save(Reporting.Files.getDirectory(context),
                            Reporting.Files.deferredName(), requestId, info, UploadClient.deferredTag());
                } catch (Throwable th) {
                    Reporting.Errors.report(th);
                }
            }
        });
    }
}
