/*
 * Reads a binary operator at pos and pushes an OperatorNode for it, trying the two-character
 * symbol first and falling back to the single character. Characters that CharClassifier does not
 * class as operators go to the next step.
 */
package app.expression.engine.core.eval.parse.parser;

import app.expr.eval.parse.engine.token.BinaryOperator;
import expr.ExpressionNode;
import app.expr.node.ops.OperatorNode;
import app.expression.engine.core.eval.util.CharClassifier;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Binary operation parser, representing a special symbol
 *
 */
public class OperatorParser extends ParserBase {
    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        if (!CharClassifier.isOperator(charAt(pos, source))) {
            return next.parseAt(source, pos, stack);
        }
        // The post-increment leaves pos on the second character, so ops is the pair at the
        // original pos and pos+1.
        String ops = new String(new char[]{charAt(pos++, source), charAt(pos, source)});

        if (BinaryOperator.fromSymbol(ops) != null) {
            BinaryOperator operator = BinaryOperator.fromSymbol(ops);
            stack.push(new OperatorNode(operator));
            // A pair matched, so the result is the original pos plus 2, e.g. 3 for "a>=b" at pos
            // 1.
            return ++pos;
        }

        // No pair matched: step back to the first character and try it alone, so "a>b" at 1 yields
        // ">" and returns 2.
        ops = String.valueOf(charAt(--pos, source));
        if (BinaryOperator.fromSymbol(ops) != null) {
            BinaryOperator operator = BinaryOperator.fromSymbol(ops);
            stack.push(new OperatorNode(operator));

        } else {
            throw new IllegalArgumentException("Unrecognized:" + ops + "examine:" + source.substring(0, pos));
        }

        return ++pos;
    }
}
