/*
 * Computes left >= right as the negation of LessThan.test, returning null when either operand
 * evaluates to null; only the right operand is cast to Number.
 */
package app.expr.node.ops;

import app.expression.engine.core.eval.util.compare.LessThan;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class GreaterOrEqualNode extends BinaryNode {

    public GreaterOrEqualNode() {
        super(BinaryOperator.GT_EQ);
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
        // For 5 >= 5, LessThan reports false and the negation yields true.
        return !(Boolean) LessThan.test(leftVal, (Number) rightVal);
    }
}
