/*
 * Tests for BinaryBlock.createBlock, which reads a block from a DataReader. A block is a
 * four-character ASCII tag, a big-endian 4-byte size, then the body; tags such as "empt" and
 * "list" are read with no size field. Container bodies are read child by child, and a child of odd
 * size is followed by a pad byte so the next one starts on an even offset. Unknown tags become raw
 * blocks, while negative sizes and unsupported tags throw InvalidBlockException. Lazy blocks skip
 * their body until getTarget parses it once and caches the result.
 */
package lib.core.internal.common.format.binary.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.errors.InvalidBlockException;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.targets.BlockTarget;
import lib.core.internal.common.format.binary.types.BlockType;
import org.junit.Test;

public class BinaryBlockTest {
    private static byte[] tag(String tag) {
        return tag.getBytes(StandardCharsets.US_ASCII);
    }

    /** A sized block: tag, big-endian size, body. */
    private static byte[] block(String tag, int size, byte[]... body) {
        return join(tag(tag), ByteBuffer.allocate(4).putInt(size).array(), join(body));
    }

    /**
     * Takes the size field from the joined body length; the other overload lets a test write a
     * size that does not match.
     */
    private static byte[] block(String tag, byte[]... body) {
        return block(tag, join(body).length, body);
    }

    private static byte[] text(String tag, String value) {
        return block(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static BinaryBlock read(int type, byte[] file) {
        // Each read starts at offset 0 with a fresh FontContext and no parent block.
        return BinaryBlock.createBlock(new DataReader(file), new FontContext(), null, type);
    }

    @Test
    public void readsContainerChildrenInOrderOnEvenOffsets() {
        // "hello" makes the first child odd-sized; the pad byte after it is not in its size.
        byte[] file = block("ROOT", join(text("STRI", "hello"), new byte[1], block("xxxx", new byte[2]),
                tag("empt"), tag("list")));

        ContainerBlock root = (ContainerBlock) read(BlockType.CONTAINER, file);

        BinaryBlock[] children = root.getChildren();
        assertEquals(4, children.length);
        assertEquals("hello", ((StringBlock) children[0]).getValue());
        // The unknown tag "xxxx" becomes a RawBlock whose size is its 2-byte body.
        assertTrue(children[1] instanceof RawBlock);
        assertEquals(2, children[1].getSize());
        assertTrue(children[2] instanceof EmptyBlock);
        assertTrue(children[3] instanceof ListBlock);
        assertSame(root, children[3].getParent());
        // Offsets in toString are absolute file offsets; a string block's text prints no length or
        // count.
        assertEquals("N:Container; L:32; O:0; C:4", root.toString());
        assertEquals("N:String; O:8;", children[0].toString());
        assertEquals("N:Empty; L:0; O:32; C:0", children[2].toString());
        assertEquals(file.length, root.getReader().getPosition());

        // A last child's pad byte counts in its container's size: the parent's next block stays the parent's.
        ContainerBlock padded = (ContainerBlock) read(BlockType.CONTAINER,
                block("FILE", block("cont", text("stri", "abc"), new byte[1]), text("stri", "zz")));
        assertEquals(2, padded.getChildren().length);
        assertEquals(1, ((ContainerBlock) padded.getChildren()[0]).getChildren().length);
        assertEquals("zz", ((StringBlock) padded.getChildren()[1]).getValue());
    }

    @Test
    public void collectsStringsThroughNestedContainers() {
        // "long" with an 8-byte body reads as a LongBlock; the strings a, b and c sit at three
        // depths.
        byte[] file = block("ROOT", join(text("stri", "a"), new byte[1], block("cont", join(text("long", "12345678"),
                text("stri", "b"), new byte[1], block("cont", text("stri", "c"))))));

        ContainerBlock root = (ContainerBlock) read(BlockType.CONTAINER, file);

        StringBlock[] strings = root.getStringChildren();
        assertEquals(3, strings.length);
        assertEquals("a", strings[0].getValue());
        assertEquals("b", strings[1].getValue());
        assertEquals("c", strings[2].getValue());
        LongBlock[] longs = root.getChildrenOfType(LongBlock.class);
        assertEquals(1, longs.length);
        // With no raw blocks the result is an empty array, not null.
        assertEquals(0, root.<RawBlock>getChildrenOfType(RawBlock.class).length);
    }

    @Test
    public void readsLazyBodyOnlyWhenAskedAndKeepsNoContainers() {
        byte[] file = block("lazy", join(text("stri", "ab"), tag("empt"), block("cont", text("stri", "c"))));

        LazyBlock lazy = (LazyBlock) read(BlockType.LAZY, file);
        // Reading a lazy block moves the reader past its whole body without parsing it.
        assertEquals(file.length, lazy.getReader().getPosition());

        BlockTarget target = lazy.getTarget();
        // getTarget parses once and returns the same cached target afterwards.
        assertSame(target, lazy.getTarget());
        BinaryBlock[] children = target.getChildren();
        // Of the three body blocks, only the string is kept; the empty and container blocks are
        // not among the target's children.
        assertEquals(1, children.length);
        assertEquals("ab", ((StringBlock) children[0]).getValue());

        // Children after an odd-sized one start past its pad byte.
        LazyBlock padded = (LazyBlock) read(BlockType.LAZY,
                block("lazy", join(text("stri", "abc"), new byte[1], text("stri", "de"))));
        assertEquals("de", ((StringBlock) padded.getTarget().getChildren()[1]).getValue());

        // A broken body is found only when the target is read.
        LazyBlock broken = (LazyBlock) read(BlockType.LAZY, block("lazy", block("stri", -1)));
        assertThrows(InvalidBlockException.class, broken::getTarget);
    }

    @Test
    public void rejectsNegativeSizeAndUnsupportedBlocks() {
        assertThrows(InvalidBlockException.class, () -> read(BlockType.CONTAINER, block("ROOT", -1)));
        // The "unsu" child is rejected, whereas the unknown "xxxx" earlier became a raw block.
        assertThrows(InvalidBlockException.class, () -> read(BlockType.CONTAINER, block("ROOT", block("unsu"))));
    }

    @Test
    public void mapsTagsToTypesAndNamesToDescriptions() {
        assertEquals(BlockType.STRING, BinaryBlock.typeIdOf("STRI"));
        // The trailing space is part of the four-character tag "int ".
        assertEquals(BlockType.INT, BinaryBlock.typeIdOf("int "));
        assertEquals(BlockType.UNKNOWN, BinaryBlock.typeIdOf("abcd"));
        // An "sref" block with an empty body still reads, and keeps its tag.
        BinaryBlock ref = read(BlockType.STRING_REF, block("sref"));
        assertEquals("String:ref", ref.describe());
        assertEquals("sref", ref.getTag());
    }
}
