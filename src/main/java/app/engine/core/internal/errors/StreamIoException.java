/*
 * Unchecked error for a stream that cannot be used, such as one that CachedStreamOperation.prepare
 * finds unreadable.
 */
package app.engine.core.internal.errors;

public class StreamIoException extends RuntimeException {
    public StreamIoException(String message) {
        super(message);
    }
}
