/*
 * Reuses the parenthesis logic with square brackets, so groups fold the same way, but a bracket
 * never closes a function call.
 */
package app.engine.core.expression.parser.rule.parsers;

import expression.eval.parse.token.Delimiter;

/**
 * Bracket parser: '[' and ']' group a sub-expression as parentheses do. Indexes inside a name,
 * as in "a.b[0]", are read by IdentifierParser.
 *
 */
public class BracketParser extends ParenthesisParser {
    public BracketParser() {
        super(Delimiter.LEFT_BRACKET, Delimiter.RIGHT_BRACKET);
    }
}
