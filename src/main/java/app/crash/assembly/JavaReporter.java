/*
 * Ties the enrichment step to the JAVA crash type, so the reports it enriches carry the type name
 * java.
 */
package app.crash.assembly;

import app.apm.core.crash.CrashType;

import android.content.Context;

/**
 * JAVA 类型的 ParserBase
 */
class JavaReporter extends ParserBase {

    JavaReporter(Context context, ReportCallback callback, ReportHelper helper) {
        super(CrashType.JAVA, context, callback, helper);
    }
}
