/*
 * A container block that reads its children as ContainerBlock does and reports BlockType.TABLE.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;

public class TableBlock extends ContainerBlock {
    public TableBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    @Override
    public int getType() {
        // Only the type id sets it apart from other containers.
        return BlockType.TABLE;
    }
}
