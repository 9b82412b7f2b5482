/*
 * An unchecked exception with a fixed message, so callers do not need to declare it.
 */
package lib.core.internal.common.format.binary.errors;

/**
 * Thrown when a block cannot be read.
 */
public class InvalidBlockException extends RuntimeException {
    public InvalidBlockException() {
        super("The block is invalid.");
    }
}
