/*
 * Single shared factory that puts a stream inside a StreamCache; each call returns a new wrapper
 * around the stream it is given.
 */
package app.engine.core.internal.common.system.wrappers;

import app.engine.core.internal.io.SeekableStream;

public final class StreamWrapperFactory {
    private static final StreamWrapperFactory INSTANCE = new StreamWrapperFactory();

    private StreamWrapperFactory() {
    }

    public static StreamWrapperFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Wraps the stream in a cache that refuses writes when readOnly and disposes the stream with
     * itself when closeStream.
     */
    public SeekableStream wrap(SeekableStream stream, boolean readOnly, boolean closeStream) {
        // Same package as StreamCache, so it can reach the protected constructor that outside
        // callers cannot.
        return new StreamCache(stream, readOnly, closeStream);
    }
}
