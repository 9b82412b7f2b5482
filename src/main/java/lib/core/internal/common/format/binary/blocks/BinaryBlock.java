/*
 * Parses one tagged block of a binary stream and builds the tree of blocks beneath it. The
 * constructor records the reader position as the block offset, reads a 4-byte tag, reads a size
 * unless the type counts as a container, then hands the reader to the subclass readBody.
 * createBlock maps a type number to a subclass, typeIdOf turns a tag into that number, and
 * getChildrenOfType walks the finished tree to pick out blocks of one class. Each block keeps its
 * reader, parent and context, so later reads go back to the same reader.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.format.binary.errors.InvalidBlockException;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;
import app.engine.core.internal.common.system.helpers.FontComparer;
import lib.core.internal.common.format.binary.text.ParserBase;
import app.engine.core.internal.common.system.types.ElementUtil;
import lib.core.internal.common.constants.ConstantUtil;
import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.buffers.FontBuffer;
import lib.core.internal.common.collections.BlockList;

import java.lang.reflect.Array;

public abstract class BinaryBlock extends FontBuffer {

    private DataReader reader;

    private BinaryBlock parent;

    private FontContext context;

    /**
     * Reader position of the block's tag; when a size is read, the block spans offset to offset +
     * 8 + size.
     */
    private long offset;

    private String tag;

    public abstract int getType();

    /**
     * Body length taken from the header; stays 0 for types accepted by isContainer and for blocks
     * built without a reader.
     */
    private int size;

    /**
     * Leaves every field at its default, so offset and size are 0 and tag, reader, parent and
     * context are null.
     */
    public BinaryBlock() {
    }

    protected BinaryBlock(DataReader dataReader, BinaryBlock parent, FontContext context) {
        this.reader = dataReader;

        this.parent = parent;
        this.context = context;

        // With a null reader nothing is read and readBody is never called.
        if (dataReader != null) {
            this.offset = dataReader.getPosition();

            this.tag = dataReader.readString(4);

            // isContainer calls the overridden getType while the object is still being
            // constructed, so getType must return a constant and not depend on subclass fields.
            if (!isContainer()) {
                int blockSize = dataReader.readInt();
                // A negative size rejects the block before any body bytes are read.
                if (blockSize < 0) {
                    throw new InvalidBlockException();
                }
                this.size = blockSize;
            }

            // This runs before subclass field initializers, so a subclass field set in readBody
            // must have no initializer, or that initializer overwrites the value afterwards.
            readBody(dataReader);
        }
    }

    /**
     * Dispatches on the type number, and any number not listed falls through to RawBlock. Each
     * block reads its own header, so the reader must be positioned on the tag.
     */
    public static BinaryBlock createBlock(DataReader dataReader, FontContext context, BinaryBlock parent, int type) {
        return type == BlockType.CONTAINER ? new ContainerBlock(dataReader, parent, context)
                : type == BlockType.FONT ? new FontBlock(dataReader, parent, context)
                : type == BlockType.LIST ? new ListBlock(dataReader, parent, context)
                : type == BlockType.TABLE ? new TableBlock(dataReader, parent, context)
                : type == BlockType.EMPTY ? new EmptyBlock(dataReader, parent, context) :
                type == BlockType.VALUE ? new ValueBlock(dataReader, parent, context)
                        : type == BlockType.BYTE ? new ByteBlock(dataReader, parent, context)
                        : type == BlockType.SHORT ? new ShortBlock(dataReader, parent, context)
                        : type == BlockType.INT ? new IntBlock(dataReader, parent, context)
                        : type == BlockType.DOUBLE ? new DoubleBlock(dataReader, parent, context)
                        : type == BlockType.COLOR ? new ColorBlock(dataReader, parent, context)
                        : type == BlockType.STRING_REF ? new StringRefBlock(dataReader, parent, context)
                        : type == BlockType.NAME ? new NameBlock(dataReader, parent, context)
                        : type == BlockType.LAZY ? new LazyBlock(dataReader, parent, context)
                        : type == BlockType.ARRAY ? new ArrayBlock(dataReader, parent, context)
                        : type == BlockType.LONG ? new LongBlock(dataReader, parent, context)
                        : type == BlockType.SPAN ? new SpanBlock(dataReader, parent, context)
                        : type == BlockType.RANGE ? new RangeBlock(dataReader, parent, context)
                        : type == BlockType.MAP ? new MapBlock(dataReader, parent, context)
                        : type == BlockType.STRING ? new StringBlock(dataReader, parent, context)
                        : type == BlockType.NUMBER ? new NumberBlock(dataReader, parent, context)
                        : type == BlockType.BITMAP ? new BitmapBlock(dataReader, parent, context)
                        : type == BlockType.UNSUPPORTED ? new UnsupportedBlock(dataReader, parent, context)
                        : new RawBlock(dataReader, parent, context);
    }

    /**
     * Depth-first search. A block that already matches is returned alone, without its children
     * being searched. Otherwise a ContainerBlock's children are searched in order and their
     * matches are concatenated, and any other block yields an empty array. The returned array's
     * runtime element type is the requested class.
     */
    private <T extends BinaryBlock> T[] collectBlocks(BinaryBlock block, Class<?> type) {
        if (ElementUtil.isInstance(block, type)) {
            T[] result = (T[]) Array.newInstance(type, 1);
            result[0] = (T) block;
            return result;
        } else {
            Object blockArray;
            if (!(block instanceof ContainerBlock)) {
                blockArray = Array.newInstance(type, 0);
            } else {
                BlockList<T> blockList = new BlockList<>();
                for (BinaryBlock innerBlock : ((ContainerBlock) block).getChildren()) {
                    blockList.addAll(this.collectBlocks(innerBlock, type));
                }

                blockArray = blockList.toArray((T[]) Array.newInstance(type, 0));
            }

            return (T[]) blockArray;
        }
    }

    /**
     * Scans BlockType's constants in declaration order, so the first match wins; no match gives
     * BlockType.UNKNOWN.
     */
    public static int typeIdOf(String name) {
        String tag = FontComparer.normalize(name);
        String[] names = ConstantUtil.constantNames(ElementUtil.typeOf(BlockType.class));
        ParserBase values = ConstantUtil.constantValues(ElementUtil.typeOf(BlockType.class));
        // finds the type constant whose normalized name, with its "form_" part replaced, matches the tag
        for (int i = 0; i < names.length; i++) {
            Long value = (Long) values.get(i);

            if (FontComparer.sameText(FontComparer.joinWith(FontComparer.normalize(names[i]), "form_", FontComparer.EMPTY), tag)) {
                return value.intValue();
            }
        }

        return BlockType.UNKNOWN;
    }

    public FontContext getContext() {
        return context;
    }

    /**
     * Types counted here carry no size in their header. CONTAINER itself is not among them, so a
     * plain ContainerBlock does read a size.
     */
    public boolean isContainer() {
        return getType() == BlockType.LIST || getType() == BlockType.TABLE || getType() == BlockType.EMPTY || getType() == BlockType.FONT;
    }

    public long getOffset() {
        return offset;
    }

    public BinaryBlock getParent() {
        return parent;
    }

    /**
     * Builds the label from the name of the BlockType constant that getType returns.
     */
    public String describe() {
        return FontComparer.joinWith(FontComparer.capitalize(ConstantUtil.nameOf(BlockType.class, getType())), "_", ":");
    }

    public DataReader getReader() {
        return reader;
    }

    protected abstract void readBody(DataReader dataReader);

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return FontComparer.format("N:{0}; O:{1};", describe(), offset);
    }

    public int getSize() {
        return size;
    }

    /**
     * If this block is itself of childType, the result holds only this block.
     */
    public <TItem extends BinaryBlock> TItem[] getChildrenOfType(Class<?> childType) {
        return collectBlocks(this, childType);
    }
}
