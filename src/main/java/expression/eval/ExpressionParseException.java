/*
 * Unchecked error for expression text that cannot be parsed, with the cause attached.
 */
package expression.eval;

public class ExpressionParseException extends RuntimeException {
	public ExpressionParseException(String expression, Throwable cause) {
		super("Unable to parse expression:" + expression, cause);
	}
}
