/*
 * Unchecked state error for calls the object's current state forbids, such as writing to a
 * read-only stream.
 */
package app.engine.core.internal.common.system.exceptions;

public class InvalidOperationException extends IllegalStateException {
    public InvalidOperationException(String message) {
        super(message);
    }
}
