package app.sdk.core.report;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class Reporting$DeviceInfo {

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
