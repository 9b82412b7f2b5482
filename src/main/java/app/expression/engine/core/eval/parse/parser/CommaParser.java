/*
 * Recognizes the separator between function arguments. A ',' at pos becomes a comma FunctionNode
 * on the stack and consumes one character; any other character goes to the next step with pos
 * unchanged.
 */
package app.expression.engine.core.eval.parse.parser;

import expr.ExpressionNode;
import app.expr.node.ops.FunctionNode;
import expression.eval.parse.token.Delimiter;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Comma parser, representing a symbol of a function argument separation
 *
 */
public class CommaParser extends ParserBase {
    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        if (',' != charAt(pos, source)) {
            return next.parseAt(source, pos, stack);
        }
        stack.push(new FunctionNode(Delimiter.COMMA));
        // Returns the index just after the comma, e.g. 4 for "f(1,2)" at pos 3.
        return ++pos;
    }
}
