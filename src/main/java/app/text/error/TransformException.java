/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package app.text.error;

/**
 * 变换矩阵异常
 */
public class TransformException extends RuntimeException {

    public TransformException(String message) {
        super(message);
    }
}
