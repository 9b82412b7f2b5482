/*
 * Tests for OffsetStream, which shows an inner MemoryStream from a start offset onward as a stream
 * beginning at 0. By default the start is the inner stream's position at construction. Position,
 * seek, length and setLength are all shifted by that start. readRange and toByteArray read in
 * blocks and reject ranges outside the view, and a non-seekable inner stream can only be read
 * where it stands. Disposal closes the inner stream only when the view owns it and no copy retains
 * it; transfer moves that ownership to a new instance.
 */
package streams.offset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.engine.core.internal.common.system.exceptions.ArgumentException;
import app.engine.core.internal.common.system.exceptions.ArgumentOutOfRangeException;
import app.engine.core.internal.common.system.exceptions.InvalidOperationException;
import app.engine.core.internal.errors.StreamIoException;
import app.engine.core.internal.io.MemoryStream;
import org.junit.Test;

public class OffsetStreamTest {
    /**
     * Each byte equals its index, cast to byte, so any read can be checked against its position.
     */
    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    /**
     * Sets the inner position before wrapping, so the OffsetStream takes that position as its
     * start.
     */
    private static MemoryStream at(int position, byte[] data) {
        MemoryStream stream = new MemoryStream(data);
        stream.setPosition(position);
        return stream;
    }

    @Test
    public void positionsSeeksAndLengthAreRelativeToStart() {
        MemoryStream memory = at(4, bytes(10));
        OffsetStream stream = new OffsetStream(memory);

        assertEquals(0, stream.getPosition());
        // Start 4 of 10 inner bytes leaves a length of 6.
        assertEquals(6, stream.length());
        // Origins 0, 1 and 2 mean begin, current and end: 2; then 2 + 1 = 3; then 6 - 1 = 5, which
        // is inner index 9.
        assertEquals(2, stream.seek(2, 0));
        assertEquals(6, memory.getPosition());
        assertEquals(3, stream.seek(1, 1));
        assertEquals(5, stream.seek(-1, 2));
        assertEquals(9, stream.readByte());
        stream.seekTo(0);
        stream.writeByte((byte) 40);
        stream.write(new byte[] {41, 42});
        stream.flush();
        // Three bytes written from view 0 land at inner 4 to 6 and leave the position at 3.
        assertEquals(3, stream.getPosition());
        stream.setLength(8);
        // View length 8 plus start 4 sets the inner length to 12.
        assertEquals(12, memory.getLength());
        stream.seekToStart();
        byte[] read = new byte[4];
        assertEquals(4, stream.read(read));
        // The fourth byte is inner index 7, which the writes did not touch.
        assertArrayEquals(new byte[] {40, 41, 42, 7}, read);
    }

    @Test
    public void readsRangesInBlocks() {
        byte[] data = bytes(10000);
        // Start 100 of 10000 bytes leaves 9900, enough to span several read blocks.
        OffsetStream stream = new OffsetStream(at(100, data));

        byte[] all = stream.toByteArray();
        assertEquals(9900, all.length);
        assertEquals(data[9999], all[9899]);
        // View offset 5000 reads inner 5100 and 5101.
        assertArrayEquals(new byte[] {data[5100], data[5101]}, stream.readRange(5000, 2));
        assertEquals(0, stream.readRange(9899, 0).length);
    }

    @Test
    public void refusesRangesOutsideTheStream() {
        // Start 2 of 10 gives a view of length 8.
        OffsetStream stream = new OffsetStream(at(2, bytes(10)));

        assertThrows(ArgumentOutOfRangeException.class, () -> stream.readRange(8, 1));
        assertThrows(ArgumentOutOfRangeException.class, () -> stream.readRange(-1, 1));
        assertThrows(ArgumentOutOfRangeException.class, () -> stream.readRange(0, 9));
        // Offset 4 and count 5 are each in range, but 4 + 5 = 9 passes 8, so the error is an
        // ArgumentException rather than an out-of-range one.
        assertThrows(ArgumentException.class, () -> stream.readRange(4, 5));
        // A start equal to the inner length is accepted here by the constructor but fails on
        // toByteArray.
        assertThrows(ArgumentOutOfRangeException.class, () -> new OffsetStream(at(4, bytes(4))).toByteArray());
    }

    @Test
    public void readsNonSeekableStreamOnlyWhereItStands() {
        MemoryStream memory = new MemoryStream(bytes(10)) {
            @Override
            public boolean canSeek() {
                return false;
            }
        };
        OffsetStream stream = new OffsetStream(memory);

        // Offset 0 matches where the stream already stands, so no seek is needed; offset 5 would
        // need one and fails.
        assertArrayEquals(new byte[] {0, 1}, stream.readRange(0, 2));
        assertThrows(StreamIoException.class, () -> stream.readRange(5, 2));
    }

    @Test
    public void acceptsStartZeroOnEmptyStreamAndStartsInsideOthers() {
        // An explicit start of 0 is accepted on an empty stream, start 9 of 10 leaves length 1,
        // and start 10 or -1 is rejected.
        assertEquals(0, new OffsetStream(new MemoryStream(new byte[0]), 0, false).length());
        assertEquals(1, new OffsetStream(new MemoryStream(bytes(10)), 9, false).length());
        assertThrows(ArgumentOutOfRangeException.class, () -> new OffsetStream(new MemoryStream(bytes(10)), 10, false));
        assertThrows(ArgumentOutOfRangeException.class, () -> new OffsetStream(new MemoryStream(bytes(10)), -1, false));
    }

    @Test
    public void copiesToAnotherOffsetStream() {
        OffsetStream source = new OffsetStream(at(3, bytes(10)));
        MemoryStream target = new MemoryStream(new byte[0]);

        // The source starts at 3, so five bytes 3 to 7 are appended to the empty target, which
        // grows to hold them.
        source.copyTo(new OffsetStream(target), 5);

        // Rewinds the target so the new view's start is 0 and covers everything written.
        target.setPosition(0);
        assertArrayEquals(new byte[] {3, 4, 5, 6, 7}, new OffsetStream(target).toByteArray());
        // A count past the source's length fails on the short read.
        assertThrows(StreamIoException.class, () -> new OffsetStream(at(3, bytes(10))).copyTo(new OffsetStream(target), 8));
    }

    @Test
    public void disposesOnlyAnOwnedStreamThatNoCacheRetains() {
        MemoryStream borrowed = new MemoryStream(bytes(4));
        // The single-argument constructor does not own the stream, so disposing leaves it
        // readable.
        new OffsetStream(borrowed).dispose();
        assertTrue(borrowed.canRead());

        MemoryStream owned = new MemoryStream(bytes(4));
        OffsetStream stream = new OffsetStream(owned, true);
        stream.dispose();
        assertFalse(owned.canRead());
        // After disposal the view itself refuses use.
        assertThrows(InvalidOperationException.class, stream::getPosition);

        MemoryStream copied = new MemoryStream(bytes(4));
        OffsetStream retaining = new OffsetStream(copied, true);
        // copy() hands out the inner stream, and from then on disposing the owning view leaves it
        // open.
        assertEquals(copied, retaining.copy());
        retaining.dispose();
        assertTrue(copied.canRead());
    }

    @Test
    public void transferHandsOwnershipToTheNewInstance() {
        MemoryStream memory = at(2, bytes(6));
        OffsetStream first = new OffsetStream(memory, true);
        first.seekTo(1);

        // After transfer the first instance no longer closes the stream; the second keeps its
        // position 1, length 6 - 2 = 4, and the close flag.
        OffsetStream second = OffsetStream.transfer(first);
        first.dispose();
        assertTrue(memory.canRead());
        assertEquals(1, second.getPosition());
        assertEquals(4, second.length());
        assertTrue(second.isCloseStream());

        second.dispose();
        assertFalse(memory.canRead());
    }
}
