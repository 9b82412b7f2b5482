/*
 * Keeps a one-way disposed flag: dispose runs disposeManaged only while the flag is clear, and
 * subclasses call ensureOpen so any use after disposal throws InvalidOperationException.
 */
package streams.offset;

import app.engine.core.internal.common.system.exceptions.InvalidOperationException;

/**
 * The base of a disposable stream: once disposed, it refuses further use.
 */
public abstract class FontBuffer {
    private boolean disposed;

    public abstract Object copy();

    public void dispose() {
        // A second dispose is a no-op, provided the override's chain reaches the base
        // disposeManaged, which sets the flag.
        if (!disposed) {
            disposeManaged();
        }
    }

    /**
     * Releases what the instance holds; overrides call this last.
     */
    protected void disposeManaged() {
        disposed = true;
    }

    protected void ensureOpen() {
        if (disposed) {
            throw new InvalidOperationException("The stream was disposed.");
        }
    }
}
