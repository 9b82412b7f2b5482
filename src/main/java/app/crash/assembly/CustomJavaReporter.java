/*
 * Enriches CUSTOM_JAVA reports. It runs the base enrichment, then fills the CrashInfo from
 * getInstance with the app version and channel from CrashConfig and the helper's process name, and
 * attaches it to the result.
 */
package app.crash.assembly;

import app.apm.core.crash.CrashConfig;
import app.apm.core.crash.CrashType;
import app.apm.core.crash.data.CrashInfo;
import app.apm.core.crash.data.ReportData;

import android.content.Context;

/**
 * CUSTOM_JAVA 类型的 ParserBase，在基础数据上附加 CrashInfo
 */
@Deprecated
class CustomJavaReporter extends ParserBase {

    CustomJavaReporter(Context context, ReportCallback callback, ReportHelper helper) {
        super(CrashType.CUSTOM_JAVA, context, callback, helper);
    }

    @Override
    public ReportData enrich(ReportData data) {
        // The base enrichment runs first so that the info is attached to the data it returns.
        ReportData reportData =super.enrich(data);
        // These fields are overwritten on each call with the current config values.
        CrashInfo crashInfo = CrashInfo.getInstance(appContext);
        crashInfo.setAppVersion(CrashConfig.getAppInfo().getVersionName());
        crashInfo.setChannel(CrashConfig.getChannelInfo().getChannel());
        crashInfo.setProcessName(helper.getProcessName());
        reportData.attachInfo(crashInfo);
        return reportData;
    }
}
