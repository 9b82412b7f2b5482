/*
 * Base argument error; as an IllegalArgumentException it stays unchecked and can be caught as one.
 */
package app.engine.core.internal.common.system.exceptions;

public class ArgumentException extends IllegalArgumentException {
    public ArgumentException(String message) {
        super(message);
    }
}
