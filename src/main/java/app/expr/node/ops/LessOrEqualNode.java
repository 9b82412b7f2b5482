/*
 * Computes left <= right as the negation of GreaterThan.test, with a null operand making the
 * result null.
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.GreaterThan;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class LessOrEqualNode extends BinaryNode {

    public LessOrEqualNode() {
        super(BinaryOperator.LT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        if (leftVal == null) {
            return null;
        }
        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }
        // For 3 <= 3, GreaterThan reports false and the negation gives true; the right operand
        // must be a Number for the cast.
        return !(Boolean) GreaterThan.test(leftVal, (Number) rightVal);
    }
}
