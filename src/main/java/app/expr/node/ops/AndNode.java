/*
 * Evaluates logical AND of two child nodes, turning each result into a boolean through
 * ExpressionParser.isTruthy.
 */
package app.expr.node.ops;

import expression.eval.engine.runtime.parse.builder.ExpressionParser;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class AndNode extends BinaryNode {

    public AndNode() {
        super(BinaryOperator.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // With &&, a left result that is not truthy returns false without evaluating the right
        // child.
        return ExpressionParser.isTruthy(left.evaluate(data))
                && ExpressionParser.isTruthy(right.evaluate(data));
    }

    @Override
    public String toString() {
        return toExpressionString();
    }
}
