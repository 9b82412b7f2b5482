package app.crash.assembly;

import app.apm.core.crash.CrashType;

import android.content.Context;

/**
 * JAVA 类型的 ParserBase
 */
class JavaReporter extends ParserBase {

    JavaReporter(Context context, ReportCallback crashCallback, ReportHelper helper) {
        super(CrashType.JAVA, context, crashCallback, helper);
    }
}
