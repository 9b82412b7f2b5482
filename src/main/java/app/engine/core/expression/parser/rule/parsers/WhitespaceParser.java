/*
 * Consumes one whitespace character per call and pushes nothing, so a run of blanks takes several
 * passes through the chain.
 */
package app.engine.core.expression.parser.rule.parsers;

import expr.ExpressionNode;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Whitespace parser, skipping one blank character per pass
 *
 */
public class WhitespaceParser extends ParserBase {
    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        // Past the end charAt gives '\0', which is not whitespace, so end of input is handed on.
        if (!Character.isWhitespace(charAt(pos, source))) {
            return next.parseAt(source, pos, stack);
        }
        return ++pos;
    }
}
