/*
 * Gives each block type a fixed int id. Blocks report one of these ids from getType, and they are
 * all static final ints, which is the only kind of constant ConstantUtil reads.
 */
package lib.core.internal.common.format.binary.types;

/**
 * The block types. A block's tag is its type's name cut to four letters (see
 * BinaryBlock.typeIdOf), so the tag "stri" names STRING, the first of the two that share it.
 */
public final class BlockType {
    /**
     * From 0 to 22 the ids run without gaps, and each name maps to exactly one id.
     */
    public static final int CONTAINER = 0;
    public static final int FONT = 1;
    public static final int LIST = 2;
    public static final int TABLE = 3;
    public static final int EMPTY = 4;
    public static final int VALUE = 5;
    public static final int BYTE = 6;
    public static final int SHORT = 7;
    public static final int INT = 8;
    public static final int DOUBLE = 9;
    public static final int COLOR = 10;
    /**
     * Shares the tag "stri" with STRING_REF; STRING is declared first.
     */
    public static final int STRING = 11;
    public static final int STRING_REF = 12;
    public static final int NAME = 13;
    public static final int LAZY = 14;
    public static final int ARRAY = 15;
    public static final int LONG = 16;
    public static final int SPAN = 17;
    public static final int RANGE = 18;
    public static final int MAP = 19;
    public static final int NUMBER = 20;
    public static final int BITMAP = 21;
    public static final int UNSUPPORTED = 22;
    /**
     * Sits outside the 0..22 range, and RawBlock reports it for tags that have no type.
     */
    public static final int UNKNOWN = -1;

    /**
     * The private constructor stops the class from being instantiated, since it only holds ids.
     */
    private BlockType() {
    }
}
