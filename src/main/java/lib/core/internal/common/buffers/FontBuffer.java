package lib.core.internal.common.buffers;

/**
 * The base of the blocks.
 */
public abstract class FontBuffer {
    /**
     * Checks that the buffer is in a state to be used; the base has nothing to check.
     */
    protected void verifyState() {
    }
}
