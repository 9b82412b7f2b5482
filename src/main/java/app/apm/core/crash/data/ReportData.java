/*
 * Wraps one JSONObject that collects the report's fields. create seeds the crash time, package,
 * thread name and full stack text; attachInfo and further put calls then add keys or overwrite
 * them.
 */
package app.apm.core.crash.data;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of one report, as the fields it is sent with.
 */
public class ReportData {

    private final JSONObject json = new JSONObject();

    public static ReportData create(long time, Context context, Thread thread, Throwable throwable) {
        ReportData data = new ReportData();
        data.put("crash_time", time);
        data.put("package", context.getPackageName());
        data.put("thread", thread.getName());
        data.put("stack", Log.getStackTraceString(throwable));
        return data;
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        // A JSONException, for example from a non-finite double, is logged and the key is left as
        // it was.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.w("crash_dispatcher", "bad report value " + key, e);
        }
    }

    public void attachInfo(CrashInfo info) {
        // Overwrites the package key set by create; any CrashInfo field still unset removes its
        // key instead of writing null.
        put("package", info.packageName);
        put("app_version", info.appVersion);
        put("channel", info.channel);
        put("process_name", info.processName);
    }

    public JSONObject toJsonObject() {
        // Returns the live object, not a copy, so later puts show through.
        return json;
    }
}
