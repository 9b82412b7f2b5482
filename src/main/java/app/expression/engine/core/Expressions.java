/*
 * Holds the expression engine's exception type. Its message joins text and source with a colon, so
 * "Bad token" with source "1+" gives "Bad token:1+".
 */
package app.expression.engine.core;

public final class Expressions {
    private Expressions() {
    }

    /**
     * Thrown for text the parsers cannot read; the message ends with the offending source.
     */
    public static class ExpressionSyntaxException extends IllegalArgumentException {
        public ExpressionSyntaxException(String message, String source) {
            super(message + ":" + source);
        }
    }
}
