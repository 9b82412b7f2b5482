/*
 * Finds the current process's name by matching its pid among the running processes that
 * ActivityManager reports.
 */
package app.crash.assembly;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

class ReportHelper {

    private final Context context;

    ReportHelper(Context context) {
        this.context = context;
    }

    /**
     * The name of this process, or the package name when the system does not list it.
     */
    String getProcessName() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Can be null, in which case the loop is skipped and the fallback below applies.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches by pid, since several processes of one app share the same package.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Also reached when no entry matches; the app's default process carries the package name.
        return context.getPackageName();
    }
}
