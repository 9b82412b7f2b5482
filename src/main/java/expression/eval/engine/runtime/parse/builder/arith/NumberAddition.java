/*
 * Adds two numbers in the type that ParserBase.widerType picks for the pair, so the result's type
 * follows that choice.
 */
package expression.eval.engine.runtime.parse.builder.arith;

import app.expr.eval.parse.engine.parser.arithmetic.ParserBase;

public class NumberAddition {

    public static Number add(Number first, Number second) {
        switch (ParserBase.widerType(first, second)) {
            case ParserBase.INT:
                // Int and long sums wrap around on overflow: Integer.MAX_VALUE + 1 gives
                // Integer.MIN_VALUE.
                return first.intValue() + second.intValue();
            case ParserBase.LONG:
                return first.longValue() + second.longValue();
            case ParserBase.FLOAT:
                return first.floatValue() + second.floatValue();
            // Any other type falls through to double.
            default:
                return first.doubleValue() + second.doubleValue();
        }
    }
}
