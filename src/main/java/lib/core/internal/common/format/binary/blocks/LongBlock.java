/*
 * Holds a sized block whose body is skipped during parsing, keeping only the position where that
 * body starts.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.context.Pending;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;

public class LongBlock extends BinaryBlock {
    public LongBlock() {
    }

    public LongBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    @Override
    protected final void readBody(DataReader dataReader) {
        this.start = dataReader.getPosition();
        // Advancing by getSize() leaves the reader at the next block's header, which the container
        // loop relies on.
        dataReader.setPosition(dataReader.getPosition() + getSize());
    }

    @Override
    public int getType() {
        return BlockType.LONG;
    }

    private long start;

    private Pending pending;

    @Override
    protected final void verifyState() {
        if (pending != null) {
            throw null;
        }

        super.verifyState();
    }
}
