/*
 * Decorator over a SeekableStream. It forwards reads, seeks and flushes unchanged, blocks length
 * changes and writes when read-only, and disposes the inner stream only when it owns it. bind
 * records which key the cache belongs to and marks it retained when the same key binds it twice.
 */
package app.engine.core.internal.common.system.wrappers;

import app.engine.core.internal.common.system.exceptions.InvalidOperationException;
import app.engine.core.internal.common.system.markers.StreamWrapper;
import app.engine.core.internal.common.system.types.ElementUtil;
import app.engine.core.internal.io.SeekableStream;

/**
 * Holds a stream for the key it is bound to. Bound again for the same key, it hands that key a
 * copy and is retained: whoever holds the copy keeps the stream alive.
 */
public class StreamCache extends SeekableStream implements StreamWrapper {
    private final SeekableStream stream;

    /**
     * When true, canWrite reports false and every mutating call throws InvalidOperationException.
     */
    private final boolean readOnly;

    /**
     * Ownership flag: when true, dispose also disposes the inner stream.
     */
    private final boolean closeStream;

    /**
     * Compared by reference in bind, not with equals.
     */
    private Object key;

    /**
     * Set to true once and never cleared in this class.
     */
    private boolean retained;

    protected StreamCache(SeekableStream stream, boolean readOnly, boolean closeStream) {
        this.stream = stream;
        this.readOnly = readOnly;
        this.closeStream = closeStream;
    }

    /**
     * Binds the stream, when it is a cache, to the key and returns the key.
     */
    public static Object bind(SeekableStream stream, Object key) {
        final StreamCache cache = ElementUtil.tryCast(stream, StreamCache.class);
        if (cache != null) {
            // Reference equality, so an equal but distinct key counts as a new binding; a fresh
            // cache has key null, so binding it with null marks it retained at once.
            if (cache.key == key) {
                cache.retained = true;
            } else {
                // Rebinding to another key replaces the old key and leaves retained as it was.
                cache.key = key;
            }
        }
        // The key comes back unchanged whether or not the stream was a cache.
        return key;
    }

    public boolean isRetained() {
        return retained;
    }

    @Override
    public long getPosition() {
        return stream.getPosition();
    }

    @Override
    public void setPosition(long position) {
        stream.setPosition(position);
    }

    @Override
    public long seek(long offset, int origin) {
        return stream.seek(offset, origin);
    }

    @Override
    public long getLength() {
        return stream.getLength();
    }

    @Override
    public void setLength(long length) {
        checkWritable();
        stream.setLength(length);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return stream.read(buffer, offset, count);
    }

    @Override
    public int readByte() {
        return stream.readByte();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkWritable();
        stream.write(buffer, offset, count);
    }

    @Override
    public void writeByte(byte value) {
        checkWritable();
        stream.writeByte(value);
    }

    @Override
    public void flush() {
        stream.flush();
    }

    @Override
    public boolean canRead() {
        return stream.canRead();
    }

    @Override
    public boolean canWrite() {
        // Reports false when read-only, even if the inner stream can be written.
        return !readOnly && stream.canWrite();
    }

    @Override
    public boolean canSeek() {
        return stream.canSeek();
    }

    /**
     * Disposes the wrapped stream when it was handed over to be closed.
     */
    @Override
    public void dispose() {
        // Without ownership the inner stream stays usable after this call; the wrapper keeps no
        // closed state of its own.
        if (closeStream) {
            stream.dispose();
        }
    }

    private void checkWritable() {
        if (readOnly) {
            throw new InvalidOperationException("The stream is read-only.");
        }
    }
}
