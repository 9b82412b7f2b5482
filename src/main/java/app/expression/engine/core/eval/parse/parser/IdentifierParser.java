/*
 * Reads a name that starts with a letter and pushes it as a KeywordNode when LiteralToken knows
 * the name, otherwise as a VariableNode. Input that does not start with a letter goes to the next
 * step untouched.
 */
package app.expression.engine.core.eval.parse.parser;

import expression.eval.parse.token.LiteralToken;
import expr.ExpressionNode;
import app.expr.node.ops.KeywordNode;
import app.expr.node.ops.VariableNode;
import app.expression.engine.core.eval.util.CharClassifier;
import app.engine.core.expression.parser.rule.parsers.ParserBase;
import app.expression.engine.core.eval.parse.ParseStep;

import java.util.Deque;

/**
 * Identifier resolver, representing variables or keywords
 *
 */
public class IdentifierParser extends ParserBase {

    private int readIdentifier(String source, int pos, Deque<ExpressionNode> stack) {
        int start = pos;
        char ch;

        while (true) {
            ch = charAt(pos, source);
            // Besides letters and digits the name may hold '.', '[', ']', '_' and '-', so
            // "user.tags[0]" is read as one name, and so is "a-b".
            if (CharClassifier.isLetter(ch) || CharClassifier.isDigit(ch)
                    || '.' == ch || '[' == ch || ']' == ch || '_' == ch || '-' == ch) {
                pos++;
            } else break;
        }
        String variableName = source.substring(start, pos);

        // A non-null lookup marks a keyword; either node keeps the exact text that was scanned.
        if (LiteralToken.fromName(variableName) != null) {
            stack.push(new KeywordNode(variableName));
        } else {
            stack.push(new VariableNode(variableName));
        }
        // Returns the index of the first character not taken, e.g. 7 for "flag_on + 1" at pos 0.
        return pos;
    }

    @Override
    public int parse(String source, int pos, Deque<ExpressionNode> stack, ParseStep next) {
        if (!CharClassifier.isLetter(charAt(pos, source))) {
            return next.parseAt(source, pos, stack);
        }
        return readIdentifier(source, pos, stack);
    }
}
