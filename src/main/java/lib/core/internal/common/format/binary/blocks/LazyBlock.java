/*
 * Defers decoding of a block body. Parsing only notes where the body starts and skips past it. The
 * first getTarget call then decodes a BlockTarget from a slice of that range and caches it.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.slices.Slice;
import lib.core.internal.common.format.binary.targets.BlockTarget;
import lib.core.internal.common.format.binary.types.BlockType;

public class LazyBlock extends BinaryBlock {
    private long start;

    private BlockTarget target;

    public LazyBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    private BlockTarget readTarget() {
        // Uses the reader kept from construction, so the recorded range must still be readable
        // from it; the slice is closed even when reading fails.
        Slice slice = getReader().slice(start, getSize());
        try {
            BlockTarget target = new BlockTarget();
            target.read(slice);
            return target;
        } finally {
            if (slice != null) {
                slice.close();
            }
        }
    }

    @Override
    protected final void readBody(DataReader dataReader) {
        // Skipping getSize() bytes leaves the reader at the next block's header for the enclosing
        // container loop.
        start = dataReader.getPosition();
        dataReader.setPosition(dataReader.getPosition() + getSize());
    }

    @Override
    public int getType() {
        return BlockType.LAZY;
    }

    public BlockTarget getTarget() {
        // If readTarget throws, target stays null and the next call tries again.
        if (this.target == null) {
            this.target = readTarget();
        }

        return this.target;
    }
}
