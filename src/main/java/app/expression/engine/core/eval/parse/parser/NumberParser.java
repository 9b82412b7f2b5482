package app.expression.engine.core.eval.parse.parser;

import app.expr.eval.parse.engine.token.BinaryOperator;
import expr.ExpressionNode;
import app.expr.node.ops.FunctionCall;
import app.expr.node.ops.NumberNode;
import app.expression.engine.core.eval.util.CharClassifier;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Numeric resolver, representing immediate data in an expression
 *
 */
public class NumberParser extends ParserBase {

    /**
     * A '-' is a sign only when the stack is empty or its top has an operator result type
     * and is not a closed function call.
     * Otherwise it is left to be read as minus, so "3-2" subtracts.
     */
    private boolean isNumberStart(String source, int pos, Deque<ExpressionNode> stack) {
        if ('-' == charAt(pos, source)) {
            // a '-' right after an operand, a closed call among them, is a minus operator, not a sign
            if (stack.peek() != null && (!BinaryOperator.isOperatorType(stack.peek().getResultType())
                    || stack.peek() instanceof FunctionCall && !((FunctionCall) stack.peek()).isOpen())) {
                return false;
            }
            // A sign must be followed by a digit, so "-x" and "-.5" throw.
            if (!CharClassifier.isDigit(charAt(pos + 1, source))) {
                throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + source.substring(0, pos));
            }
            return true;
        } else return CharClassifier.isDigit(charAt(pos, source));
    }

    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {

        if (!isNumberStart(source, pos, stack)) {
            return next.parseAt(source, pos, stack);
        }


        // At most one dot is allowed. "1.5" is read whole, "1." keeps its trailing dot, and
        // "1.2.3" throws.
        boolean dotAppeared = false;
        int start = pos;

        // The sign is skipped so the loop sees only digits and dots, but the literal still
        // includes it.
        if (charAt(pos, source) == '-') {
            pos++;
        }
        while (true) {
            char ch = charAt(pos, source);
            if (CharClassifier.isDigit(ch) || (!dotAppeared && ch == '.')) {
                pos++;
                if (ch == '.') {
                    dotAppeared = true;
                }
            } else if (ch == '.') {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + source.substring(start, pos));
            } else {
                break;
            }
        }
        String literal = source.substring(start, pos);
        stack.push(new NumberNode(literal));

        return pos;

    }

}
