/*
 * Base for the per-type enrichers. enrich stamps the crash type name and the current process name
 * into a report, then lets the shared ReportCallback add the memory state and returns the same
 * object.
 */
package app.crash.assembly;

import app.apm.core.crash.CrashType;
import app.apm.core.crash.data.ReportData;

import android.content.Context;

/**
 * 按 CrashType 补充 ReportData 的基类：写入类型、进程名和内存状态
 */
abstract class ParserBase {

    protected final CrashType type;
    protected final Context appContext;
    protected final ReportCallback callback;
    protected final ReportHelper helper;

    ParserBase(CrashType type, Context context, ReportCallback callback, ReportHelper helper) {
        this.type = type;
        this.appContext = context;
        this.callback = callback;
        this.helper = helper;
    }

    public ReportData enrich(ReportData data) {
        data.put("crash_type", type.getName());
        data.put("process_name", helper.getProcessName());
        // Runs last, so any same-named keys the callback writes overwrite the ones above.
        callback.onEnrich(data);
        return data;
    }
}
