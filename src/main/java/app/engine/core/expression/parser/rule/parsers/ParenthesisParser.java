/*
 * Parser-chain link for one kind of grouping symbol. An opening symbol pushes a marker node; a
 * closing symbol pops back to the nearest marker or open call and replaces the popped span with
 * one parsed node. Any other character is handed to the next step. For a call, the span is split
 * at commas and each piece becomes one argument.
 */
package app.engine.core.expression.parser.rule.parsers;

import expr.ExpressionNode;
import app.expr.node.ops.FunctionCall;
import app.expr.node.ops.FunctionNode;
import expression.eval.engine.runtime.parse.builder.ExpressionParser;
import expression.eval.parse.token.Delimiter;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * Parenthesis parser. '(' opens a group; ')' folds the nodes back to the nearest '(' into one
 * sub-expression, or, when the call that FunctionNameParser pushed comes first, into its arguments.
 *
 */
public class ParenthesisParser extends ParserBase {
    private final Delimiter open;
    private final Delimiter close;

    public ParenthesisParser() {
        this(Delimiter.LEFT_PAREN, Delimiter.RIGHT_PAREN);
    }

    ParenthesisParser(Delimiter open, Delimiter close) {
        this.open = open;
        this.close = close;
    }

    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        char ch = charAt(pos, source);
        if (ch == open.getSymbol().charAt(0)) {
            // The marker is a FunctionNode whose result type is the opening delimiter, which is
            // how fold finds it again.
            stack.push(new FunctionNode(open));
        } else if (ch == close.getSymbol().charAt(0)) {
            fold(source, pos, stack);
        } else {
            return next.parseAt(source, pos, stack);
        }
        // Both symbols are one character long, so the position advances by exactly one.
        return ++pos;
    }

    // An unmatched closing symbol empties the stack, and pop throws.
    private void fold(String source, int pos, Deque<ExpressionNode> stack) {
        List<ExpressionNode> enclosed = new LinkedList<>();
        ExpressionNode node;
        // Nodes are prepended so that enclosed keeps source order: with c, b, a on top of the
        // marker, enclosed becomes [a, b, c].
        while ((node = stack.pop()).getResultType() != open && !isOpenCall(node)) {
            enclosed.add(0, node);
        }
        if (node.getResultType() == open) {
            // The marker itself is dropped; only the parsed group goes back on the stack.
            stack.push(ExpressionParser.parse(enclosed, source, pos));
            return;
        }
        // Each argument between commas is folded on its own; "f()" has none.
        List<ExpressionNode> args = new ArrayList<>();
        // Example: for enclosed [x, ',', y], the comma at i=1 closes [x] and from becomes 2, then
        // the end at i=3 closes [y], giving two arguments.
        for (int from = 0, i = 0; !enclosed.isEmpty() && i <= enclosed.size(); i++) {
            if (i == enclosed.size() || enclosed.get(i).getResultType() == Delimiter.COMMA) {
                args.add(ExpressionParser.parse(enclosed.subList(from, i), source, pos));
                from = i + 1;
            }
        }
        ((FunctionCall) node).setArgs(args.toArray(new ExpressionNode[0]));
        // The same call node goes back on the stack, now holding its arguments.
        stack.push(node);
    }

    private boolean isOpenCall(ExpressionNode node) {
        return open == Delimiter.LEFT_PAREN && node instanceof FunctionCall && ((FunctionCall) node).isOpen();
    }
}
