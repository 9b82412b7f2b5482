/*
 * Process-wide holder of the app details added to reports. The package name is fixed at creation;
 * version, channel and process name are filled in later through the setters. getInstance is
 * synchronized and creates the single instance lazily from the first Context it gets, and ignores
 * any Context passed after that.
 */
package app.apm.core.crash.data;

import android.content.Context;

/**
 * The app's details that ReportData.attachInfo adds to a report.
 */
public class CrashInfo {

    private static CrashInfo instance;

    final String packageName;
    String appVersion;
    String channel;
    String processName;

    private CrashInfo(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized CrashInfo getInstance(Context context) {
        if (instance == null) {
            instance = new CrashInfo(context);
        }
        return instance;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }
}
