/*
 * Marks a type the parser refuses. Building one from a reader reads its tag and size, then always
 * throws InvalidBlockException, which propagates out of createBlock and the enclosing container's
 * read.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.errors.InvalidBlockException;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;

public class UnsupportedBlock extends BinaryBlock {
    public UnsupportedBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    @Override
    protected final void readBody(DataReader dataReader) {
        // With a null reader this is never called, so construction succeeds.
        throw new InvalidBlockException();
    }

    @Override
    public int getType() {
        return BlockType.UNSUPPORTED;
    }
}
