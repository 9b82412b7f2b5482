package app.crash.assembly;

import app.apm.core.crash.CrashType;

import android.content.Context;

/**
 * ANR 类型的 ParserBase
 */
class AnrReporter extends ParserBase {

    AnrReporter(Context context, ReportCallback crashCallback, ReportHelper helper) {
        super(CrashType.ANR, context, crashCallback, helper);
    }
}
