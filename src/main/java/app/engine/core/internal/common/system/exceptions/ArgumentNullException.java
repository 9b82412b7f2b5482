/*
 * Argument error whose message names the parameter, e.g. "stream is null.".
 */
package app.engine.core.internal.common.system.exceptions;

public class ArgumentNullException extends ArgumentException {
    public ArgumentNullException(String paramName) {
        super(paramName + " is null.");
    }
}
