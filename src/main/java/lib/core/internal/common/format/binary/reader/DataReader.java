/*
 * Reads from an in-memory byte array through one moving position. Every read starts at the
 * position and moves it past what it read, and setPosition lets blocks jump ahead or go back, for
 * example to peek at a tag. slice copies a range into a separate reader, so its position does not
 * touch this one.
 */
package lib.core.internal.common.format.binary.reader;

import lib.core.internal.common.format.binary.slices.Slice;

import java.nio.charset.StandardCharsets;

/**
 * Reads a block file held in memory: tags and text as UTF-8, numbers big-endian.
 */
public class DataReader {
    protected byte[] data;

    /**
     * Starts at 0. It is a long, but reads cast it to int to index the array.
     */
    private long position;

    public DataReader(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getLength() {
        return data.length;
    }

    /**
     * count is a number of bytes, not characters, so one multi-byte UTF-8 character uses several
     * of them.
     */
    public String readString(int count) {
        String text = new String(data, (int) position, count, StandardCharsets.UTF_8);
        position += count;
        return text;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Each byte is masked to 0..255 and shifted in from the right. Example: bytes 00 00 01
            // 02 give (1 << 8) | 2 = 258.
            value = (value << 8) | (data[(int) position++] & 0xFF);
        }
        return value;
    }

    /**
     * Returns a reader of its own over size bytes from start, leaving this reader where it is.
     */
    public Slice slice(long start, int size) {
        // Copies the bytes, so changes to the slice's data do not affect this reader.
        byte[] bytes = new byte[size];
        System.arraycopy(data, (int) start, bytes, 0, size);
        return new Slice(bytes);
    }
}
