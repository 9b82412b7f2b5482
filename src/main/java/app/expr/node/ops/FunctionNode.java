/*
 * Node wrapping a Delimiter that prints the delimiter's symbol and reports the delimiter itself as
 * its result type, but cannot be evaluated.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import expression.eval.parse.token.Delimiter;
import expression.eval.parse.token.Token;

import java.util.Map;

import org.json.JSONObject;

public class FunctionNode implements ExpressionNode {
    private Delimiter delimiter;

    public FunctionNode(Delimiter delimiter) {
        this.delimiter = delimiter;
    }


    @Override
    public String toExpressionString() {
        return delimiter.getSymbol();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // Evaluating always throws, so this node must not remain in a tree that gets evaluated.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public Token getResultType() {
        return delimiter;
    }
}
