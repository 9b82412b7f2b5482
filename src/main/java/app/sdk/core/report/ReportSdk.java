/*
 * Holds the process-wide application context and Config that the reporting classes read through
 * static getters. init must run before any report, since getConfig returns null until then, and a
 * later init replaces both values.
 */
package app.sdk.core.report;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Entry of the report SDK: init it with the app's context and config before reporting.
 */
public final class ReportSdk {

    /**
     * Only the application context is kept, which lives as long as the process, so this static
     * field holds no Activity. Volatile lets worker threads see what init wrote.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    private static volatile Config config;

    public static void init(Context context, Config config) {
        appContext = context.getApplicationContext();
        ReportSdk.config = config;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * Immutable settings: the app key prefixes request ids and device info, and the URL is where
     * UploadClient posts.
     */
    public static final class Config {
        private final String appKey;
        private final String processName;
        private final String url;
        private final String channel;

        /**
         * @param processName the name of the process the SDK runs in
         * @param url         the report server's address that reports are posted to
         */
        public Config(String appKey, String processName, String url, String channel) {
            this.appKey = appKey;
            this.processName = processName;
            this.url = url;
            this.channel = channel;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getProcessName() {
            return processName;
        }

        public String getUrl() {
            return url;
        }

        public String getChannel() {
            return channel;
        }
    }
}
