/*
 * Divides the left child's numeric result by the right's through Division.divide, returning null
 * as soon as either operand evaluates to null.
 */
package app.expr.node.ops;

import app.expr.eval.parse.engine.parser.arithmetic.Division;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class DivisionNode extends BinaryNode {

    public DivisionNode() {
        super(BinaryOperator.DIVISION);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        // Returning before the right child is evaluated means a null left operand skips the right
        // side entirely; otherwise both results must be Numbers for the casts.
        if (leftVal == null) {
            return null;
        }
        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }
        return Division.divide((Number) leftVal, (Number) rightVal);
    }
}
