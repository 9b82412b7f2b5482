/*
 * Subclasses push and pop nodes on a shared deque, which is how the output of one parser becomes
 * input for another.
 */
package app.engine.core.expression.parser.rule.parsers;

import expr.ExpressionNode;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * One link of the parser chain. parse reads a token at pos and returns the position just past
 * it, or hands the input on to next.
 */
public abstract class ParserBase {

    public abstract int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next);

    /**
     * Past the end it returns '\0', which no parser accepts, so the loops reading with it stop.
     */
    protected char charAt(int pos, String source) {
        // This lets callers ask for any position, even past the end of the source, without a
        // bounds check.
        return pos < source.length() ? source.charAt(pos) : '\0';
    }
}
