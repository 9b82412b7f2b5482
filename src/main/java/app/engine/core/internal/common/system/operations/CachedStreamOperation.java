/*
 * Operation bound to one StreamContainer. prepare checks the cache size and that the container's
 * stream exists and can be read; createSession opens a session over that same stream.
 */
package app.engine.core.internal.common.system.operations;

import app.engine.core.internal.common.system.exceptions.ArgumentOutOfRangeException;
import app.engine.core.internal.errors.StreamIoException;
import app.engine.core.internal.io.SeekableStream;
import app.engine.core.internal.streams.StreamContainer;
import app.engine.core.internal.streamsessions.StreamIoSession;

/**
 * Opens sessions over the stream of a container once it is prepared; the cache size must be
 * positive.
 */
public class CachedStreamOperation extends DefaultOperation {
    private final StreamContainer container;

    private final int cacheSize;

    public CachedStreamOperation(StreamContainer container, int cacheSize) {
        this.container = container;
        this.cacheSize = cacheSize;
    }

    /**
     * Checks that the cache size is positive and the container's stream can be read.
     */
    public void prepare() {
        // Checked first, so a bad size throws ArgumentOutOfRangeException even when the stream is
        // also unusable.
        if (cacheSize <= 0) {
            throw new ArgumentOutOfRangeException("cacheSize");
        }
        SeekableStream stream = container.getStream();
        if (stream == null || !stream.canRead()) {
            throw new StreamIoException("The container stream cannot be read.");
        }
    }

    public StreamIoSession createSession() {
        // Each call builds a new session over the container's current stream; the session is
        // created with closeStream false, so disposing it leaves the stream open.
        return new StreamIoSession(container.getStream());
    }
}
