/*
 * Reads a single-quoted string literal and pushes its text, without the quotes, as a
 * StringLiteralNode; other input goes to the next step. The first quote after the opening one
 * always closes the literal.
 */
package app.expression.engine.core.eval.parse.parser;

import app.expression.engine.core.Expressions.ExpressionSyntaxException;
import expr.ExpressionNode;
import app.expr.node.ops.StringLiteralNode;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * String literal node resolver, representing a string literal surrounded by 'X'
 *
 */
public class QuotedStringParser extends ParserBase {
    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        if ('\'' != charAt(pos, source)) {
            return next.parseAt(source, pos, stack);
        }
        // start is the first character inside the quotes; "'ab'+1" at pos 0 gives start 1, stops
        // at 3, pushes "ab" and returns 4.
        int start = ++pos;
        int size = source.length();
        while (pos < size && charAt(pos, source) != '\'') {
            pos++;
        }

        if (charAt(pos, source) != '\'') {
            // --start backs up onto the opening quote, so the message shows the unclosed literal
            // from its beginning.
            throw new ExpressionSyntaxException("String expression not surrounded by '", source.substring(--start));
        } else {
            String strValue = source.substring(start, pos);
            stack.push(new StringLiteralNode(strValue));
            pos++;
        }
        return pos;
    }

}
