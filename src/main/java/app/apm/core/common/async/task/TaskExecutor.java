/*
 * Runs background work in order: one process-wide executor runs each submitted Task in submission
 * order on a single thread named apm-task.
 */
package app.apm.core.common.async.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a single background thread.
 */
public final class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "apm-task");
        // Daemon, so pending tasks never keep the JVM alive at exit, and queued work can be
        // dropped then.
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Task task) {
        executor.execute(task);
    }
}
