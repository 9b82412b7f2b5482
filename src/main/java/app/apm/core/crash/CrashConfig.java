/*
 * Central crash configuration singleton. Listeners live in a copy-on-write list, so registering
 * one from any thread never disturbs an iteration in progress, and an optional interceptor decides
 * per crash. The static helpers read the app version from the package manager and the channel from
 * ReportSdk's config, and wrap each value in a small immutable holder.
 */
package app.apm.core.crash;

import app.sdk.core.report.ReportSdk;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the crash listeners and the interceptor, and gives the app's version and channel.
 */
public class CrashConfig {

    private static final CrashConfig instance = new CrashConfig();

    private final List<CrashListener> reporters = new CopyOnWriteArrayList<>();
    /**
     * Null until setInterceptor is called.
     */
    private CrashInterceptor interceptor;

    public static CrashConfig getInstance() {
        return instance;
    }

    /**
     * The listeners every handled crash is sent to; add to this list to register one.
     */
    public List<CrashListener> getReporters() {
        return reporters;
    }

    public CrashInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(CrashInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public static AppInfo getAppInfo() {
        Context context = ReportSdk.getAppContext();
        try {
            // Looks up this package's own PackageInfo with no flags and keeps only versionName.
            return new AppInfo(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields a holder whose version name is null instead of an
            // exception.
            return new AppInfo(null);
        }
    }

    public static ChannelInfo getChannelInfo() {
        // Reads the channel afresh on every call; nothing is cached.
        return new ChannelInfo(ReportSdk.getConfig().getChannel());
    }

    public static class AppInfo {
        private final String versionName;

        AppInfo(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    public static class ChannelInfo {
        private final String channel;

        ChannelInfo(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }
    }
}
