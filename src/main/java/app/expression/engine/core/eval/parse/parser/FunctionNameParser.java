/*
 * Reads a run of letters and digits that ends in '(' and pushes it as a FunctionCall named by that
 * run, consuming the '(' as well. If the run ends in anything else, nothing is consumed and the
 * next step gets the original position.
 */
package app.expression.engine.core.eval.parse.parser;

import expr.ExpressionNode;
import app.expr.node.ops.FunctionCall;
import app.expression.engine.core.eval.util.CharClassifier;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Function name parser, representing a function name followed by '('
 *
 */
public class FunctionNameParser extends ParserBase {
    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {

        int start = pos;
        // Example: "max(a,b)" at pos 0 scans m, a, x, meets '(' at 3, pushes FunctionCall("max")
        // and returns 4; a '(' at pos itself pushes a call with an empty name.
        while (true) {
            char ch = charAt(pos, source);
            if (CharClassifier.isLetter(ch) || CharClassifier.isDigit(ch)) {
                pos++;
            } else if ('(' == ch) {
                String literal = source.substring(start, pos);
                stack.push(new FunctionCall(literal));
                pos++;
                break;
            } else {
                // Passing start rather than pos undoes the scan, so "abc+1" reaches the next step
                // still at 'a'.
                return next.parseAt(source, start, stack);
            }
        }
        return pos;
    }
}
