/*
 * Adds a memory snapshot from the system ActivityManager to a report each time a ParserBase
 * enriches it.
 */
package app.crash.assembly;

import app.apm.core.crash.data.ReportData;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Called back by each ParserBase while it enriches a report; adds the device's memory state.
 */
class ReportCallback {

    private final Context context;

    ReportCallback(Context context) {
        this.context = context;
    }

    void onEnrich(ReportData data) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // availMem is a byte count; lowMemory is the system's own low-memory flag at this moment.
        data.put("avail_mem", info.availMem);
        data.put("low_memory", info.lowMemory);
    }
}
