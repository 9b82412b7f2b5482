/*
 * Argument error naming the parameter, e.g. "cacheSize is out of range.", or "name: detail" with
 * the two-argument form.
 */
package app.engine.core.internal.common.system.exceptions;

public class ArgumentOutOfRangeException extends ArgumentException {
    public ArgumentOutOfRangeException(String paramName) {
        super(paramName + " is out of range.");
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(paramName + ": " + message);
    }
}
