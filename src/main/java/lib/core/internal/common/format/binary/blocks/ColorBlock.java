/*
 * A colour block whose body is skipped without reading the colour values, and which reports
 * BlockType.COLOR.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;

public class ColorBlock extends BinaryBlock {
    public ColorBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    @Override
    protected final void readBody(DataReader dataReader) {
        // Moves getSize() bytes on, so the reader ends at the end of this block's body.
        dataReader.setPosition(dataReader.getPosition() + getSize());
    }

    @Override
    public int getType() {
        return BlockType.COLOR;
    }
}
