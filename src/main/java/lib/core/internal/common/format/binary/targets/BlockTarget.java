/*
 * Reads a slice from start to end into a run of child blocks. At each step it lines the position
 * up on an even offset, peeks at the four-byte tag, goes back, and lets createBlock build and read
 * that block, then stores the blocks as its children.
 */
package lib.core.internal.common.format.binary.targets;

import lib.core.internal.common.collections.BlockList;
import lib.core.internal.common.format.binary.blocks.BinaryBlock;
import lib.core.internal.common.format.binary.blocks.ContainerBlock;
import lib.core.internal.common.format.binary.slices.Slice;

/**
 * The blocks of a lazy block's body.
 */
public class BlockTarget extends ContainerBlock {
    public void read(Slice slice) {
        BlockList<BinaryBlock> blocks = new BlockList<>();
        // Each created block has to move the slice past itself, or the loop would never end.
        while (slice.getPosition() < slice.getLength()) {
            // child blocks start on even offsets, as in a container
            if (slice.getPosition() % 2 == 1) {
                slice.setPosition(slice.getPosition() + 1);
                // A single padding byte at the very end ends the loop instead of being read as a
                // tag.
                if (slice.getPosition() >= slice.getLength())
                    break;
            }
            int type = BinaryBlock.typeIdOf(slice.readString(4));
            // Goes back over the tag so the new block reads its body starting at its own tag.
            slice.setPosition(slice.getPosition() - 4L);
            blocks.add(BinaryBlock.createBlock(slice, getContext(), this, type));
        }
        // Replaces any earlier children with exactly the blocks read from this slice.
        setChildren(blocks.toArray(new BinaryBlock[0]));
    }
}
