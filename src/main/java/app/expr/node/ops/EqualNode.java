/*
 * Equality node that evaluates both children and handles null itself: two nulls are equal, a
 * single null is unequal, two Numbers go through NumberEquality, and anything else uses equals.
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.NumberEquality;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {

    public EqualNode() {
        super(BinaryOperator.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        Object rightVal = right.evaluate(data);
        if (leftVal == null && rightVal == null) {
            return true;
        }
        if (leftVal == null && rightVal != null) {
            return false;
        }
        if (leftVal != null && rightVal == null) {
            return false;
        }
        // Numbers go through NumberEquality because equals alone reports Integer 1 and Long 1 as
        // different.
        if (leftVal instanceof Number && rightVal instanceof Number) {
            return NumberEquality.test((Number) leftVal, (Number) rightVal);
        }
        return leftVal.equals(rightVal);
    }
}
