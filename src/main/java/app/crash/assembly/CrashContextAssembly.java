/*
 * Builds a single shared instance that, for a crash type, lazily creates and caches one parser per
 * type and passes report data through that parser's enrich step. Each parser gets the same
 * context, callback and helper made at construction. init must run before getInstance, which
 * throws otherwise, and later init calls keep the first context. A null type or a type with no
 * parser returns the data unchanged.
 */
package app.crash.assembly;

import app.apm.core.crash.CrashType;
import app.apm.core.crash.data.ReportData;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * CrashContextAssembly 按 CrashType 选取对应的 ParserBase 补充 ReportData
 */
public class CrashContextAssembly {

    /**
     * The static field holds a Context through the instance, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashContextAssembly instance;

    private ReportCallback callback;
    private ReportHelper helper;
    private Context appContext;

    /**
     * The cache is read and written only inside synchronized createReporter.
     */
    private Map<CrashType, ParserBase> reporters = new HashMap<>();

    /**
     * 根据类型获取 ParserBase，首次使用时创建并缓存
     */
    private synchronized @Nullable
    ParserBase createReporter(CrashType type) {
        // On a cache hit the same parser is returned, so each type's parser is built at most once
        // per assembly.
        ParserBase reporter = reporters.get(type);
        if (reporter != null) {
            return reporter;
        }
        // Only JAVA, ANR and CUSTOM_JAVA map to parsers, and any other type leaves reporter null.
        switch (type) {
            case JAVA:
                reporter = new JavaReporter(appContext, callback, helper);
                break;
            case ANR:
                reporter = new AnrReporter(appContext, callback, helper);
                break;

            case CUSTOM_JAVA:
                reporter = new CustomJavaReporter(appContext, callback, helper);
                break;
        }
        // Null is not cached, so an unmapped type runs the switch again on every call.
        if (reporter != null) {
            reporters.put(type, reporter);

        }
        return reporter;
    }

    /**
     * The callback and helper are built once here and shared by every parser this assembly
     * creates.
     */
    private CrashContextAssembly(@NonNull Context context) {
        appContext = context;
        callback = new ReportCallback(appContext);
        helper = new ReportHelper(appContext);
    }

    /**
     * If an instance already exists, the call is ignored and the new context is dropped.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }


    /**
     * 按类型补充 ReportData，类型为空或无对应 ParserBase 时原样返回
     *
     * @param data 原始 ReportData
     */
    public ReportData process(CrashType type, ReportData data) {
        if (type == null) {
            return data;
        }
        // For example, the first process(JAVA, d) builds and caches a JavaReporter, and the second
        // call reuses it.
        ParserBase parser = createReporter(type);
        if (parser != null) {
            return parser.enrich(data);
        }
        return data;
    }
}
