/*
 * Constant node for the keywords true, false and null, matched case-insensitively when built;
 * evaluation ignores the data and returns the stored Boolean or null.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements ExpressionNode {
    private final Object value;

    /**
     * Any other symbol throws IllegalArgumentException, so only these three words, in any letter
     * case, are accepted; "TRUE" yields Boolean true.
     */
    public KeywordNode(String symbol) {
        if (symbol.equalsIgnoreCase("true")) {
            this.value = true;
        } else if (symbol.equalsIgnoreCase("false")) {
            this.value = false;
        } else if (symbol.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toExpressionString() {
        // Printing normalizes case: a node built from "True" prints "true", and the null keyword
        // prints "NULL".
        if (value != null) {
            return value.toString();
        } else {
            return "NULL";
        }
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return value;
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }

    @Override
    public Token getResultType() {
        return TokenType.CONSTANT;
    }
}
