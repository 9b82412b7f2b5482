/*
 * Compares left > right through GreaterThan.test, returning null if either operand is null; the
 * left result passes uncast while the right must be a Number.
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.GreaterThan;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterThanNode extends BinaryNode {

    public GreaterThanNode() {
        super(BinaryOperator.GT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        // The right child is not evaluated when the left yields null.
        if (leftVal == null) {
            return null;
        }
        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }
        return GreaterThan.test(leftVal, (Number) rightVal);
    }
}
