/*
 * Receives the crash category, the throwable and the thread it was thrown on.
 */
package app.apm.core.crash;

/**
 * Hears each crash that CrashHandler handles.
 */
public interface CrashListener {

    void onCrash(CrashType type, Throwable throwable, Thread thread);
}
