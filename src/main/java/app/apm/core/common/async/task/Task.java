package app.apm.core.common.async.task;

/**
 * A unit of work run by TaskExecutor off the caller's thread.
 */
public interface Task extends Runnable {
}
