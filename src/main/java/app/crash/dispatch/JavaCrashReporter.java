/*
 * Handles Java crashes for the dispatcher and accepts every throwable. It builds a report from the
 * time, context, thread and throwable, records the crash with CrashRecorder, enriches the report
 * as JAVA through CrashContextAssembly, and passes the JSON to saveDeferred.
 */
package app.crash.dispatch;

import app.apm.core.crash.CrashType;
import app.apm.core.crash.CrashUtils.CrashRecorder;
import app.crash.assembly.CrashContextAssembly;
import app.apm.core.crash.data.ReportData;
import app.report.upload.UploadManager;

import android.content.Context;

public class JavaCrashReporter implements CrashCallback {

    private Context context;

    public JavaCrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDispose(Throwable throwable) {
        return true;
    }

    @Override
    public void handleCrash(long time, Thread thread, Throwable throwable) {
        ReportData reportData = ReportData.create(time, context, thread, throwable);
        // This records the name of the thread running this method, not the thread argument.
        String threadName = Thread.currentThread().getName();
        CrashType type = CrashType.JAVA;
        CrashRecorder.saveRecord(context, type.getName(), threadName);
        // Unlike the custom path, a failure here is not caught, so it reaches the dispatcher's
        // catch.
        ReportData processed = CrashContextAssembly.getInstance().process(type, reportData);
        UploadManager.getInstance().saveDeferred(processed.toJsonObject());
    }
}
