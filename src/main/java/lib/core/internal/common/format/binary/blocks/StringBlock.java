/*
 * Reads a block whose body is a single string of the header's size and exposes it through
 * getValue.
 */
package lib.core.internal.common.format.binary.blocks;

import lib.core.internal.common.context.FontContext;
import lib.core.internal.common.format.binary.reader.DataReader;
import lib.core.internal.common.format.binary.types.BlockType;

public class StringBlock extends BinaryBlock {
    /**
     * No reading takes place, so value stays null.
     */
    StringBlock() {
    }

    public StringBlock(DataReader dataReader, BinaryBlock parent, FontContext fontContext) {
        super(dataReader, parent, fontContext);
    }

    @Override
    protected final void readBody(DataReader dataReader) {
        // value is assigned during the super constructor and has no initializer, so it keeps what
        // is read here.
        this.value = dataReader.readString(getSize());
    }

    @Override
    public int getType() {
        return BlockType.STRING;
    }

    private String value;

    public String getValue() {
        return this.value;
    }
}
