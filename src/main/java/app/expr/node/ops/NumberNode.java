package app.expr.node.ops;

import expr.ExpressionNode;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

/**
 * Numeric literal stored as the narrowest fitting type.
 */
public class NumberNode implements ExpressionNode {
    private Number value;

    public NumberNode(String symbol) {
        // A literal containing a dot becomes a Double, so no digit a Float cannot hold is lost.
        if (symbol.indexOf('.') > -1) { //If number contains dot (.)  )
            this.value = Double.valueOf(symbol);
        } else {
            try {
                // A literal without a dot is tried as an Integer first. "3000000000" overflows int
                // and becomes a Long.
                this.value = Integer.valueOf(symbol);  //If number is an integer

            } catch (NumberFormatException ignored) {

                // A literal too large for a long, or one with an exponent but no dot such as
                // "1e5", throws NumberFormatException from here.
                this.value = Long.valueOf(symbol);     //If number is a long

            }
        }
    }

    @Override
    public String toExpressionString() {
        return value.toString();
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
        return TokenType.NUMBER;
    }

}
