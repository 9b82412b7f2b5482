package app.engine.core.internal.common.system.markers;

/**
 * Marks a stream that wraps another, so that it is not wrapped again.
 */
public interface StreamWrapper {
}
