/*
 * Resizable in-memory byte stream that takes the caller's array as its initial contents. It keeps
 * a logical length apart from the array's capacity, and a position that may lie past that length.
 * Writes past the end grow the array; dispose only turns off the can* flags.
 */
package app.engine.core.internal.io;

import java.util.Arrays;

/**
 * A stream over bytes in memory that grows as it is written past its end.
 */
public class MemoryStream extends SeekableStream {
    private byte[] data;

    private int length;

    private long position;

    private boolean open = true;

    public MemoryStream(byte[] data) {
        // Keeps the caller's array, not a copy, until a grow replaces it; a null array throws
        // here.
        this.data = data;
        this.length = data.length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
    }

    @Override
    public long seek(long offset, int origin) {
        // Origin 1 counts from the position, 2 from the length, and any other value from the
        // start; e.g. with length 10, seek(-3, 2) gives 7.
        position = offset + (origin == 1 ? position : origin == 2 ? length : 0);
        return position;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void setLength(long length) {
        if (length > data.length) {
            // Growing copies into an array of exactly the new length, padded with zeros after the
            // old data.
            data = Arrays.copyOf(data, (int) length);
        } else {
            // Shrinking keeps the capacity and zeroes the tail, so a later grow exposes zeros, not
            // old bytes.
            Arrays.fill(data, (int) length, data.length, (byte) 0);
        }
        this.length = (int) length;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // Example: length 10, position 8 and count 5 give 2 bytes; at or past the end the result
        // is 0.
        int read = (int) Math.min(count, length - position);
        if (read <= 0) {
            return 0;
        }
        System.arraycopy(data, (int) position, buffer, offset, read);
        position += read;
        return read;
    }

    @Override
    public int readByte() {
        // Masks to 0..255 so that a stored byte -1 is not mistaken for the end marker.
        return position < length ? data[(int) position++] & 0xFF : -1;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // Extends first so the copy below fits; each grow resizes to the exact new size, so many
        // small writes reallocate often.
        if (position + count > length) {
            setLength(position + count);
        }
        System.arraycopy(buffer, offset, data, (int) position, count);
        position += count;
    }

    @Override
    public void writeByte(byte value) {
        // Goes through write so that single bytes grow the stream the same way.
        write(new byte[] {value}, 0, 1);
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean canRead() {
        return open;
    }

    @Override
    public boolean canWrite() {
        return open;
    }

    @Override
    public boolean canSeek() {
        return open;
    }

    @Override
    public void dispose() {
        open = false;
    }
}
