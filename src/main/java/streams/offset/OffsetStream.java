package streams.offset;

import app.engine.core.internal.common.system.exceptions.ArgumentException;
import app.engine.core.internal.common.system.exceptions.ArgumentNullException;
import app.engine.core.internal.common.system.exceptions.ArgumentOutOfRangeException;
import app.engine.core.internal.common.system.helpers.FontComparer;
import app.engine.core.internal.common.system.helpers.IntegerHelper;
import app.engine.core.internal.common.system.helpers.MathUtil;
import app.engine.core.internal.common.system.markers.StreamWrapper;
import app.engine.core.internal.common.system.types.ElementUtil;
import app.engine.core.internal.common.system.wrappers.StreamCache;
import app.engine.core.internal.common.system.wrappers.StreamWrapperFactory;
import app.engine.core.internal.errors.StreamIoException;
import app.engine.core.internal.io.MemoryStream;
import app.engine.core.internal.io.SeekableStream;
import java.io.InputStream;

/**
 * A stream wrapper that holds a start offset within the underlying stream.
 */
public class OffsetStream extends FontBuffer implements StreamWrapper {
    /**
     * Starts at startPosition; readOnly is always false.
     */
    OffsetStream(SeekableStream stream, long startPosition, boolean closeStream) {
        this(stream, startPosition, closeStream, false);
    }

    private OffsetStream(SeekableStream stream, long startPosition, boolean closeStream, boolean readOnly) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        // Zero is always accepted, even for an empty stream; any other start must lie strictly
        // inside the stream. For example, with length 100, start 99 passes and start 100 throws.
        if (startPosition < 0 || (startPosition != 0 && startPosition >= stream.getLength())) {
            throw new ArgumentOutOfRangeException("startPosition");
        }

        this.closeStream = closeStream;
        startOffset = startPosition;
        // A stream that is already a StreamWrapper is used as is, so closeStream only reaches a
        // wrapper that is created here.
        this.stream = stream instanceof StreamWrapper
                ? stream
                : StreamWrapperFactory.getInstance().wrap(stream, false, closeStream);
        // cacheKey ties the stored stream to the caller's stream; copy() reuses it.
        cacheKey = StreamCache.bind(this.stream, stream);
    }

    /**
     * Initializes a new instance of the {@link OffsetStream} class.
     * 
     * @param stream The stream.
     */
    public OffsetStream(SeekableStream stream) {
        this(stream, false);
    }

    /**
     * Initializes a new instance of the {@link OffsetStream} class.
     * 
     * @param stream The stream.
     * @param closeStream {@code true} to dispose the underlying stream together with this instance.
     */
    public OffsetStream(SeekableStream stream, boolean closeStream) {
        this(stream, closeStream, false);
    }

    /**
     * Initializes a new instance of the {@link OffsetStream} class starting at the current position of the stream.
     * 
     * @param stream The stream.
     * @param closeStream {@code true} to dispose the underlying stream together with this instance.
     * @param readOnly {@code true} to make the stream readonly.
     */
    OffsetStream(SeekableStream stream, boolean closeStream, boolean readOnly) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
    
        // Positions seen through this instance are measured from wherever the stream is positioned
        // at construction time.
        this.startOffset = stream.getPosition();
        this.closeStream = closeStream;
    
        this.stream = stream instanceof StreamWrapper
                ? stream
                : StreamWrapperFactory.getInstance().wrap(stream, readOnly, closeStream);
        cacheKey = StreamCache.bind(this.stream, stream);
    }

    /**
     * Creates a copy of the old offset stream instance and disables the dispose of the old instance.
     * 
     * @param source The object to copy.
     * @return A copy of the old instance.
     */
    public static OffsetStream transfer(OffsetStream source) {
        if (null == source) {
            return null;
        }

        // Ownership moves to the new instance. The old one is cleared before the new one is built,
        // so disposing the old instance leaves the shared stream open.
        boolean tmpCloseStream = source.closeStream;
        source.closeStream = false;

        // The new instance keeps source's start offset, so positions and length stay the same, even
        // for an offset at the stream's end, which the start-position constructor refuses.
        OffsetStream copy = new OffsetStream(source.stream, tmpCloseStream);
        copy.startOffset = source.startOffset;
        return copy;
    }

    /**
     * Writes a byte to the underlying stream.
     * 
     * @param value The byte to write to the stream.
     */
    public void writeByte(byte value) {
        ensureOpen();
        stream.writeByte(value);
    }

    /**
     * Reads a byte from the underlying stream.
     * 
     * @return The byte read.
     */
    public int readByte() {
        ensureOpen();
        return stream.readByte();
    }

    /**
     * Seeks the stream to the starting position.
     */
    public void seekToStart() {
        ensureOpen();
        stream.seek(startOffset, 0);
    }

    /**
     * Makes a copy of the current stream instance.
     * @return Returns a copy of the current stream instance.
     */
    @Override
    public Object copy() {
        ensureOpen();
        // No new OffsetStream is created; the current stream is bound again with the key saved at
        // construction.
        return StreamCache.bind(getStream(), cacheKey);
    }

    /**
     * Seeks the stream to the desired position.
     * 
     * @param position The stream position to seek in.
     */
    public void seekTo(long position) {
        ensureOpen();
        // Positions are relative to the start offset. With offset 100, seekTo(5) lands on absolute
        // 105.
        stream.setPosition(position + startOffset);
    }

    /**
     *  Returns the underlying stream. 
     */
    public SeekableStream getStream() {
        ensureOpen();
        return this.stream;
    }

    /**
     * Copies the stream to another stream.
     * 
     * @param destStream The desination stream.
     * @param bytesCount The number of bytes to copy.
     * @throws StreamIoException If a block cannot be read.
     */
    public void copyTo(OffsetStream destStream, long bytesCount) {
        // The whole stream past the start offset is loaded into memory first. This moves the
        // underlying position to the end and throws when that length is zero. Only the first
        // bytesCount bytes are copied, to destStream's current position.
        SeekableStream buffer = new MemoryStream(toByteArray());
        try {
            long bytesToCopy = bytesCount;
            byte[] bufferArr = new byte[BUFFER_SIZE];
            while (bytesToCopy > 0) {
                final int block = (int) MathUtil.min(BUFFER_SIZE, bytesToCopy);
                // A short read fails at once and is not retried. Asking for more bytes than
                // length() therefore throws.
                if (buffer.read(bufferArr, 0, block) != block) {
                    throw new StreamIoException(FontComparer.concat("Copy operation cannot complete. Cannot read ",
                            IntegerHelper.format(block), " bytes."));
                }
                bytesToCopy -= block;
                destStream.write(bufferArr, 0, block);
            }
        } finally {
            buffer.dispose();
        }
    }

    public byte[] toByteArray() {
        ensureOpen();
        return readRange(0, length());
    }

    /**
     * Flushes the underlying stream if it is writable.
     */
    protected final void flushBuffer() {
        // This skips ensureOpen so it can still run during disposal.
        if (stream.canWrite()) {
            stream.flush();
        }
    }

    /*
     * The underlying stream.
     */
    private SeekableStream stream;

    /*
     * The stream offset.
     */
    private long startOffset;

    /**
     * This buffer size for performing copy operations.
     */
    private static final int BUFFER_SIZE = 4 * 1024;

    /**
     * Flushes the stream.
     */
    public void flush() {
        ensureOpen();
        stream.flush();
    }

    private boolean closeStream;
    private final Object cacheKey;

    /**
     * Determine whether or not it is necessary to close the underlying stream.
     */
    public boolean isCloseStream() {
        ensureOpen();
        return closeStream;
    }

    /**
     * The length of the current stream.
     * 
     * @return the length of the current stream.
     */
    public long length() {
        ensureOpen();
        // For example, an underlying length of 1000 with offset 100 gives 900.
        return stream.getLength() - startOffset;
    }

    protected void onDispose() {
    }

    /**
     * Disposes the underlying stream when it is owned and not retained by a cache.
     */
    protected void disposeInternal() {
        if (closeStream) {
            final StreamCache cache = ElementUtil.tryCast(this.stream, StreamCache.class);
            // A retained cache keeps the stream alive, so flush, dispose and onDispose are all
            // skipped.
            if ((cache != null) && cache.isRetained()) {
                return;
            }

            // The stream is flushed before it is disposed so buffered writes reach the stream
            // first.
            flushBuffer();
            try {
                this.stream.dispose();
            } finally {
                // This runs even if dispose throws.
                onDispose();
            }
        }
    }

    /**
     * Releases the managed resources of the stream.
     */
    @Override
    protected void disposeManaged() {
        try {
            disposeInternal();
        } finally {
            // The superclass cleanup runs even when disposing the underlying stream fails.
            super.disposeManaged();
        }
    }

    public boolean isReadable() {
        ensureOpen();
        return stream.canRead();
    }

    /**
     * Returns the {@link InputStream} instance.
     * 
     * @return {@link InputStream} instance representing the current stream data.
     */
    public InputStream asInputStream() {
        return SeekableStream.toInputStream(getStream());
    }

    public boolean isSeekable() {
        ensureOpen();
        return stream.canSeek();
    }

    /**
     * Reads {@code bytes.length} bytes from the stream into the byte array.
     * The read operation starts at the current offset.
     * 
     * @param bytes The byte array to read the bytes into.
     * @return The number of bytes read.
     */
    public int read(byte[] bytes) {
        ensureOpen();
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        return stream.read(bytes, 0, bytes.length);
    }

    /**
     * Reads {@code bytesCount} bytes from the stream into the byte array.
     * The read operation starts at the current offset and starts writing into the specified offset of the byte array.
     * 
     * @param bytes The byte array to read the bytes into.
     * @param offset The byte array offset to place the read bytes into.
     * @param bytesCount The number of bytes to read.
     * @return The number of bytes read.
     */
    public int read(byte[] bytes, int offset, int bytesCount) {
        ensureOpen();
        return stream.read(bytes, offset, bytesCount);
    }

    public void setLength(long value) {
        ensureOpen();
        // For example, setLength(50) with offset 100 sets the underlying length to 150.
        stream.setLength(value + startOffset);
    }

    /**
     * Writes all the bytes from the array into the stream.
     * 
     * @param bytes The byte array.
     */
    public void write(byte[] bytes) {
        ensureOpen();
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes bytes from the byte array to the current stream.
     * The write operation starts at the {@code offset} of the byte array.
     * 
     * @param bytes The byte array.
     * @param offset The byte array starting offset.
     * @param count The number of bytes to write.
     */
    public void write(byte[] bytes, int offset, int count) {
        ensureOpen();
        stream.write(bytes, offset, count);
    }

    public long getPosition() {
        ensureOpen();
        // This is negative if the underlying stream sits before the start offset, which origins 1
        // and 2 of seek can cause.
        return stream.getPosition() - startOffset;
    }

    public boolean isWritable() {
        ensureOpen();
        return stream.canWrite();
    }

    public long seek(long offset, int origin) {
        ensureOpen();
        // Origin 0 is relative to the start offset; origins 1 and 2 are passed through unchanged.
        switch (origin) {
            case 0:
                stream.seek(offset + startOffset, 0);
                break;
            case 1:
                stream.seek(offset, 1);
                break;
            case 2:
                stream.seek(offset, 2);
                break;
        }
        return getPosition();
    }

    /**
     * Reads the range of bytes.
     * 
     * @param startByte The start byte index.
     * @param bytesCount The number of bytes to read.
     * @return The byte array of the desired range.
     */
    public byte[] readRange(long startByte, long bytesCount) {
        ensureOpen();
        if (startByte >= length() || startByte < 0) {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > length()) {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        // A zero bytesCount skips this check, so any in-bounds start with a count of 0 returns an
        // empty array.
        if (bytesCount + startByte > length() && bytesCount > 0) {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        if (stream.canSeek()) {
            seekTo(startByte);
        } else {
            // Without seeking, the stream must already sit at startByte.
            if (getPosition() != startByte) {
                throw new StreamIoException(
                        "Cannot seek to the desired position. The stream does not support seeking.");
            }
        }

        long restCount = bytesCount;
        byte[] result = new byte[(int) bytesCount];
        byte[] buffer = new byte[BUFFER_SIZE];
        int currentIndex = 0;

        while (restCount > 0) {
            // The bytes are read in 4096-byte blocks. For example, 10000 bytes are read as 4096,
            // 4096 and 1808.
            final int block = (int) MathUtil.min(BUFFER_SIZE, restCount);
            if (stream.read(buffer, 0, block) != block) {
                throw new StreamIoException(FontComparer.concat("Copy operation cannot complete. Cannot read ",
                        IntegerHelper.format(block), " bytes."));
            }

            System.arraycopy(buffer, 0, result, currentIndex, block);
            currentIndex += block;

            restCount -= block;
        }

        return result;
    }
}
