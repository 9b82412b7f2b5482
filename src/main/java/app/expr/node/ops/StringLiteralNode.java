/*
 * Constant node for a string literal that returns its stored text unchanged on evaluation.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteralNode implements ExpressionNode {
    private final String value;

    public StringLiteralNode(String symbol) {
        this.value = symbol;
    }

    @Override   //(e.g. "'some string'")
    public String toExpressionString() {
        // The stored value holds the text without quotes, so a node built from some string
        // evaluates to some string and prints 'some string'.
        return "'" + value + "'";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return value;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public Token getResultType() {
        return TokenType.STRING;
    }
}
