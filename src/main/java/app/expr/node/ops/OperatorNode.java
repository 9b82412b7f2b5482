/*
 * Node holding a bare BinaryOperator that prints the operator's symbol and reports the operator as
 * its result type, but has no operands and cannot be evaluated.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import app.expr.eval.parse.engine.token.BinaryOperator;
import expression.eval.parse.token.Token;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements ExpressionNode {
    private final BinaryOperator operator;

    public OperatorNode(BinaryOperator operator) {
        this.operator = operator;
    }

    @Override
    public String toExpressionString() {
        return operator.getSymbol();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // Always throws, since an OperatorNode carries no operands to compute with.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

    @Override
    public Token getResultType() {
        return operator;
    }
}
