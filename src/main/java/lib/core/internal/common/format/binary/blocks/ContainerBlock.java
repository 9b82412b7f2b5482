/*
 * Reads a sized block whose body is a run of child blocks, each parsed through
 * BinaryBlock.createBlock until the body ends. children is filled during the super constructor and
 * replaced with an empty array when nothing was read, so the reading constructor never leaves
 * getChildren returning null. setChildren swaps in a new list but drops container blocks.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.format.binary.util.BlockUtil;
import app.engine.core.internal.common.system.types.ElementUtil;
import lib.core.internal.common.collections.BlockList;
import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.reader.DataReader;
import app.engine.core.internal.common.system.helpers.FontComparer;
import lib.core.internal.common.format.binary.types.BlockType;

public class ContainerBlock extends BinaryBlock {
    public ContainerBlock() {
    }

    private BinaryBlock[] children;

    public ContainerBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);

        // readBody runs inside super and leaves children null when the size is 0 or there is no
        // reader.
        if (this.children == null) {
            this.children = new BinaryBlock[0];
        }
    }

    public StringBlock[] getStringChildren() {
        return (StringBlock[]) BlockUtil.convert(this.getChildren(), new ChildConverter(this), StringBlock.class);
    }

    public BinaryBlock[] getChildren() {
        return children;
    }

    @Override
    protected void readBody(DataReader dataReader) {
        if (getSize() > 0) {
            BlockList<BinaryBlock> blockList = new BlockList<>();
            // The body ends at offset + size + 8, counting the 4-byte tag and the 4-byte size. For
            // offset 100 and size 20, reading stops at 128.
            while (dataReader.getPosition() < getOffset() + getSize() + 8) {
                // child blocks start on even offsets
                if (dataReader.getPosition() % 2 == 1) {
                    dataReader.setPosition(dataReader.getPosition() + 1);
                    if (dataReader.getPosition() >= getOffset() + getSize() + 8)
                        break;
                }

                // Peeks at the child's tag to choose its class, then rewinds 4 bytes so the child
                // constructor reads that tag itself.
                int type = BinaryBlock.typeIdOf(dataReader.readString(4));
                dataReader.setPosition(dataReader.getPosition() - 4L);

                BinaryBlock block = BinaryBlock.createBlock(dataReader, getContext(), this, type);
                if (block != null)
                    blockList.add(block);
            }

            this.children = blockList.toArray(new BinaryBlock[0]);
        }
    }

    @Override
    public int getType() {
        return BlockType.CONTAINER;
    }

    @Override
    public String toString() {
        return FontComparer.format("N:{0}; L:{1}; O:{2}; C:{3}", describe(), getSize(), getOffset(), getChildren().length);
    }

    /**
     * Any ContainerBlock, including subclasses such as EmptyBlock, is left out; the remaining
     * blocks keep their order.
     */
    public void setChildren(BinaryBlock[] blocks) {
        BlockList<BinaryBlock> blockList = new BlockList<>();
        for (BinaryBlock block : blocks) {
            if (!ElementUtil.isInstance(block, ContainerBlock.class))
                blockList.add(block);
        }

        this.children = blockList.toArray(new BinaryBlock[0]);
    }
}
