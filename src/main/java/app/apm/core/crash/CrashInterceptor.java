/*
 * Receives the error and the thread it occurred on, and answers whether handling proceeds.
 */
package app.apm.core.crash;

/**
 * Decides whether CrashHandler handles a crash; false vetoes it.
 */
public interface CrashInterceptor {

    boolean allow(Throwable error, Thread thread);
}
