/*
 * Immutable holder of one stream reference, which may be null; CachedStreamOperation.prepare
 * rejects a null stream.
 */
package app.engine.core.internal.streams;

import app.engine.core.internal.io.SeekableStream;

/**
 * Holds the stream that sessions are opened over.
 */
public class StreamContainer {
    private final SeekableStream stream;

    public StreamContainer(SeekableStream stream) {
        this.stream = stream;
    }

    public SeekableStream getStream() {
        return stream;
    }
}
