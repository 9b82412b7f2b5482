/*
 * Installs itself as the process default uncaught-exception handler when first obtained and keeps
 * the handler it replaced. On a crash it asks the configured interceptor, notifies the configured
 * listeners, runs the callback if it accepts the error, and then always forwards to the earlier
 * handlers. Crashes that arrive within the throttle window skip all of this, including the
 * forwarding. reportCustomData is a separate path that builds a user-defined report on a
 * background task, enriches it as CUSTOM_JAVA and uploads it.
 */
package app.crash.dispatch;

import app.apm.core.common.async.task.Task;
import app.apm.core.common.async.task.TaskExecutor;
import app.apm.core.crash.CrashConfig;
import app.apm.core.crash.CrashInterceptor;
import app.apm.core.crash.CrashListener;
import app.apm.core.crash.CrashType;
import app.apm.core.crash.CrashUtils.ErrorLogger;
import app.apm.core.crash.CrashUtils.ThrowableWrapper;
import app.crash.assembly.CrashContextAssembly;
import app.apm.core.crash.data.ReportData;
import app.report.upload.UploadManager;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashSet;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * These are displaced handlers other than the first one, and they are called before
     * defaultHandler.
     */
    private HashSet<Thread.UncaughtExceptionHandler> otherHandlers = new HashSet<>();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance;
    private CrashCallback callback;
    /**
     * This is the uptime in ms of the last handled crash, and it stays -1 until one is handled.
     */
    private long lastCrashTime = -1;

    /**
     * Creating the instance also replaces the process default handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {
        registerHandler();
    }

    private void registerHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The guard stops the handler from saving itself as its own predecessor, which would make
        // forwarding call back into it.
        if (previous != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = previous;
            } else {
                otherHandlers.add(previous);
            }

        }
    }

    /**
     * Each listener gets the JAVA type and a wrapped throwable. An exception in one listener is
     * logged, and the remaining listeners still run.
     */
    private void notifyListeners(Thread thread, Throwable throwable) {
        CrashConfig crashConfig = CrashConfig.getInstance();
        List<CrashListener> listeners = crashConfig.getReporters();
        CrashType type = CrashType.JAVA;
        for (CrashListener listener : listeners) {
            try {
                listener.onCrash(type, ThrowableWrapper.wrap(throwable), thread);
            } catch (Throwable th) {
                ErrorLogger.logError(th);
            }
        }
    }

    /**
     * APP自定义异常上报
     *
     * @param data 上报数据
     */
    public static void reportCustomData(final String data) {
        // Null data is dropped without scheduling a task.
        if (data == null) return;
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    ReportData reportData = new ReportData();
                    reportData.put("data", data);
                    reportData.put("userdefine", 1);
                    // This throws if the assembly was not initialised, and the catch below
                    // swallows that, so nothing is uploaded.
                    ReportData processed = CrashContextAssembly.getInstance().process(CrashType.CUSTOM_JAVA, reportData);
                    if (processed != null) {
                        UploadManager.getInstance().uploadAsync(processed.toJsonObject());
                    }
                } catch (Throwable ignored) {

                }
            }
        });
    }


    /**
     * Each extra handler's failure is caught on its own, and the outer try keeps any failure from
     * leaving the finally block.
     */
    private void callPreviousHandlers(Thread thread, Throwable error) {
        try {
            for (Thread.UncaughtExceptionHandler handler : otherHandlers) {
                try {
                    handler.uncaughtException(thread, error);
                } catch (Throwable ignored) {
                }
            }
            defaultHandler.uncaughtException(thread, error);
        } catch (Throwable ignored) {
        }

    }

    /**
     * The default is to handle the crash. A missing interceptor, or one that throws, both count as
     * allow, and only an explicit false blocks it.
     */
    private boolean shouldHandle(Thread thread, Throwable error) {
        CrashConfig config = CrashConfig.getInstance();
        CrashInterceptor interceptor = config.getInterceptor();
        boolean result = true;
        if (interceptor != null) {
            try {
                if (!interceptor.allow(error, thread)) {
                    result = false;
                }
            } catch (Throwable ignore) {

            }
        }
        return result;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // 距上次处理不足 20 秒的崩溃直接忽略
        long interval = SystemClock.uptimeMillis() - lastCrashTime;
        if (interval < 20000) {
            return;
        }

        // Wall-clock time goes into the report, while the throttle uses uptime.
        long t = System.currentTimeMillis();
        try {
            // The stamp is set before handling, so a second crash raised during handling within 20
            // seconds returns early.
            lastCrashTime = SystemClock.uptimeMillis();
            boolean handled = shouldHandle(thread, error);
            if (handled) {
                notifyListeners(thread, error);
                if (handled) {
                    // The callback runs only when it is set and its shouldDispose returns true.
                    if (callback != null && callback.shouldDispose(error)) {
                        callback.handleCrash(t, thread, error);
                        Log.i("crash_dispatcher", "end dispose " + error);
                    }
                }
            }
        } catch (Throwable th) {
            ErrorLogger.logException(th);
        } finally {
            // This sits in finally so that the earlier handlers still receive the crash when
            // interception, listeners or the callback throw.
            callPreviousHandlers(thread, error);
        }
    }


}
