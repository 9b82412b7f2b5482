/*
 * Gathers the report SDK's helpers. DeviceInfo builds the JSON that InfoSender posts, EventStore
 * writes unsent reports under the Files directory and reads them back for UploadScheduler, Errors
 * logs failures under the report_sdk tag, and Worker runs the network work in order on one daemon
 * thread.
 */
package app.sdk.core.report;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The report SDK's helpers: device info, its own failures, the store of reports and the worker.
 */
public final class Reporting {

    public static final class DeviceInfo {

        /**
         * Needs ReportSdk.init first for the app key. The other values come from the package and
         * android.os.Build: brand, model, release string and API level.
         */
        public static JSONObject collect(Context context) throws JSONException {
            JSONObject info = new JSONObject();
            info.put("app_key", ReportSdk.getConfig().getAppKey());
            info.put("package", context.getPackageName());
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            return info;
        }
    }

    /**
     * Logs the SDK's own failures, which never reach the app.
     */
    public static final class Errors {

        public static void report(Throwable th) {
            Log.w("report_sdk", "report failed", th);
        }
    }

    public static final class EventStore {

        /**
         * Stores a copy of json, marked with tag as its upload_scene, in dir/name/requestId.
         *
         * @return the path of the stored copy, for remove
         */
        public static String save(File dir, String name, String requestId, JSONObject json, String tag)
                throws IOException, JSONException {
            // The mkdirs result is ignored; if the folder can't be made, the FileWriter below
            // throws IOException.
            File folder = new File(dir, name);
            folder.mkdirs();
            File file = new File(folder, requestId);
            // The object is copied through its text, so adding upload_scene never changes the
            // caller's object. A stored file with the same request id is overwritten.
            JSONObject copy = new JSONObject(json.toString());
            copy.put("upload_scene", tag);
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(copy.toString());
            }
            return file.getPath();
        }

        public static String read(File file) throws FileNotFoundException {
            try (Scanner scanner = new Scanner(file, "UTF-8")) {
                // The \A delimiter reads the whole file as one string, and an empty file throws
                // NoSuchElementException.
                return scanner.useDelimiter("\\A").next();
            }
        }

        public static void remove(String path) {
            // The delete result is ignored, so removing a missing file does nothing.
            new File(path).delete();
        }
    }

    /**
     * Where stored reports live: files/report/&lt;name&gt;/&lt;request id&gt;.
     */
    public static final class Files {

        public static File getDirectory(Context context) {
            return new File(context.getFilesDir(), "report");
        }

        /**
         * Reports kept to be sent by the next scheduled upload.
         */
        public static String deferredName() {
            return "deferred";
        }

        /**
         * Copies of reports being sent directly, kept until the server took them.
         */
        public static String directName() {
            return "direct";
        }
    }

    /**
     * Runs the SDK's network work, in order, on one background thread.
     */
    public static final class Worker {

        /**
         * With one thread, tasks never overlap and run in submission order. The daemon flag keeps
         * this thread from holding the JVM open.
         */
        private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "report-worker");
            thread.setDaemon(true);
            return thread;
        });

        public static void execute(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
