/*
 * Compares left < right through LessThan.test, returning null when either side evaluates to null;
 * only the right operand is cast to Number before the call.
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.LessThan;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class LessThanNode extends BinaryNode {

    public LessThanNode() {
        super(BinaryOperator.LT);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        if (leftVal == null) {
            // Returning here leaves the right child unevaluated.
            return null;
        }
        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }
        return LessThan.test(leftVal, (Number) rightVal);
    }
}
