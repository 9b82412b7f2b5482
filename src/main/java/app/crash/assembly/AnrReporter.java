/*
 * Ties the enrichment step to the ANR crash type, so the reports it enriches carry the type name
 * anr.
 */
package app.crash.assembly;

import app.apm.core.crash.CrashType;

import android.content.Context;

/**
 * ANR 类型的 ParserBase
 */
class AnrReporter extends ParserBase {

    AnrReporter(Context context, ReportCallback callback, ReportHelper helper) {
        super(CrashType.ANR, context, callback, helper);
    }
}
