/*
 * Evaluates logical OR of two children, converting each result through ExpressionParser.isTruthy.
 */
package app.expr.node.ops;

import expression.eval.engine.runtime.parse.builder.ExpressionParser;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class OrNode extends BinaryNode {

    public OrNode() {
        super(BinaryOperator.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {

        // With ||, a truthy left result returns true without evaluating the right child.
        return ExpressionParser.isTruthy(left.evaluate(data))
                || ExpressionParser.isTruthy(right.evaluate(data));
    }

    @Override
    public String toString() {
        return toExpressionString();
    }
}
