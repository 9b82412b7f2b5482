/*
 * Multiplies the two children's numeric results through Multiplication.multiply, yielding null
 * when either evaluates to null.
 */
package app.expr.node.ops;

import app.expr.eval.parse.engine.parser.arithmetic.Multiplication;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class MultiplyNode extends BinaryNode {

    public MultiplyNode() {
        super(BinaryOperator.MULTI);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftVal = left.evaluate(data);
        if (leftVal == null) {
            // The left operand is checked first, so a null there skips the right child; non-null
            // results must be Numbers.
            return null;
        }
        Object rightVal = right.evaluate(data);
        if (rightVal == null) {
            return null;
        }
        return Multiplication.multiply((Number) leftVal, (Number) rightVal);
    }
}
