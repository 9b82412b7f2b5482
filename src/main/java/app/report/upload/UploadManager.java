/*
 * Lazily created holder of the app context that turns JSON events into uploads. saveDeferred only
 * stores the event on disk under the deferred name. upload stores a copy under the direct name,
 * posts it synchronously and removes that copy on success. uploadAsync posts on a worker without
 * storing anything. Each path draws a fresh request id from the configured app key, and null or
 * empty JSON does nothing.
 */
package app.report.upload;

import app.sdk.core.report.ReportSdk;
import app.sdk.core.report.Reporting;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {

    @SuppressLint({"StaticFieldLeak"})
    private static volatile UploadManager instance;
    private volatile Context appContext;

    private UploadManager(@NonNull Context context) {
        this.appContext = context;
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager(ReportSdk.getAppContext());
        }
        return instance;
    }

    @Nullable
    public String saveDeferred(JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                // Any failure here or in the save, including a missing config, makes the method
                // return null instead of a stored path.
                String requestId = UploadClient.newRequestId(ReportSdk.getConfig().getAppKey());
                return Reporting.EventStore.save(Reporting.Files.getDirectory(this.appContext),
						Reporting.Files.deferredName(),
						requestId,
						json, UploadClient.deferredTag());
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    public void upload(JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                String requestId = UploadClient.newRequestId(ReportSdk.getConfig().getAppKey());
                String storedPath = Reporting.EventStore.save(Reporting.Files.getDirectory(this.appContext),
						Reporting.Files.directName(),
						requestId,
						json, UploadClient.directTag());
                // The scene marker is added after the save call and before posting, so the posted
                // body carries "upload_scene": "direct".
                json.put("upload_scene", "direct");
                // Drop the stored copy once the direct upload succeeded.
                if (UploadClient.post(requestId, json.toString()).isSuccess()) {
                    Reporting.EventStore.remove(storedPath);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void uploadAsync(final JSONObject json) {
        if (json != null && json.length() != 0) {
             Reporting.Worker.execute(new Runnable() {
                @Override
                public void run() {
                    // The request id is built on the worker thread when the task runs, not at the
                    // time of the call.
                    String requestId = UploadClient.newRequestId(ReportSdk.getConfig().getAppKey());
                     try {
						json.put("upload_scene", "direct");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The post result is ignored, and with no stored copy nothing is kept for a
					// retry.
					UploadClient.post(requestId, json.toString());
                }
            });
        }
    }
}
