/*
 * Turns one child block into the child blocks of a given class, using the child's own lookup.
 */
package lib.core.internal.common.format.binary.blocks;

/**
 * Converts a child of a container into the blocks of a type it is or holds.
 */
public class ChildConverter {
    public ChildConverter(ContainerBlock container) {
    }

    /**
     * The result comes straight from getChildrenOfType on the child.
     */
    public BinaryBlock[] convert(BinaryBlock child, Class<?> type) {
        return child.getChildrenOfType(type);
    }
}
