/*
 * Holds a fixed array of values and hands them out by position.
 */
package lib.core.internal.common.format.binary.text;

/**
 * Values read in order, taken by index.
 */
public class ParserBase {
    private final Object[] values;

    public ParserBase(Object[] values) {
        // Keeps the given array itself, so later changes to that array show up here.
        this.values = values;
    }

    public Object get(int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return values[index];
    }
}
