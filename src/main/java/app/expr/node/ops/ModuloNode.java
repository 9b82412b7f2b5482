/*
 * Computes the remainder of the left operand by the right through ParserBase.modulo, returning
 * null if either side evaluates to null.
 */
package app.expr.node.ops;

import app.expr.eval.parse.engine.parser.arithmetic.ParserBase;
import app.expr.eval.parse.engine.token.BinaryOperator;

import java.util.Map;

import org.json.JSONObject;

public class ModuloNode extends BinaryNode {

    public ModuloNode() {
        super(BinaryOperator.MOD);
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
        // Any non-null operand reaching here must be a Number, or the cast throws
        // ClassCastException.
        return ParserBase.modulo((Number) leftVal, (Number) rightVal);
    }
}
