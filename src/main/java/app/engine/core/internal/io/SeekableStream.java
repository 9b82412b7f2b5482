/*
 * Abstract byte stream with position, length, reads, writes and capability queries, which
 * StreamCache decorates and MemoryStream implements. Release is explicit through dispose; the
 * class is not Closeable.
 */
package app.engine.core.internal.io;

import java.io.InputStream;

/**
 * A stream of bytes with a position. Seek origins: 0 from the start, 1 from the current
 * position, 2 from the end.
 */
public abstract class SeekableStream {
    public abstract long getPosition();

    public abstract void setPosition(long position);

    public abstract long seek(long offset, int origin);

    public abstract long getLength();

    public abstract void setLength(long length);

    /**
     * Reads up to count bytes and returns how many were read, 0 at the end.
     */
    public abstract int read(byte[] buffer, int offset, int count);

    /**
     * Reads a byte, or returns -1 at the end.
     */
    public abstract int readByte();

    public abstract void write(byte[] buffer, int offset, int count);

    public abstract void writeByte(byte value);

    public abstract void flush();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean canSeek();

    public abstract void dispose();

    /**
     * Returns an InputStream that reads the stream from its current position.
     */
    public static InputStream toInputStream(final SeekableStream stream) {
        // The adapter reads one byte at a time through readByte, whose -1 at the end matches
        // InputStream's end marker; bulk reads use InputStream's default loop, and closing the
        // adapter does not dispose the stream.
        return new InputStream() {
            @Override
            public int read() {
                return stream.readByte();
            }
        };
    }
}
