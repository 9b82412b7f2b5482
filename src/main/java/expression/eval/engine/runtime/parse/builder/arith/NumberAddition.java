package expression.eval.engine.runtime.parse.builder.arith;

import app.expr.eval.parse.engine.parser.arithmetic.NumberArithmetic;

public class NumberAddition {

    public static Number add(Number first, Number second) {
        switch (NumberArithmetic.widerType(first, second)) {
            case NumberArithmetic.INT:
                return first.intValue() + second.intValue();
            case NumberArithmetic.LONG:
                return first.longValue() + second.longValue();
            case NumberArithmetic.FLOAT:
                return first.floatValue() + second.floatValue();
            default:
                return first.doubleValue() + second.doubleValue();
        }
    }
}
