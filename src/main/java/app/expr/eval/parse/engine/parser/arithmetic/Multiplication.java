package app.expr.eval.parse.engine.parser.arithmetic;

public class Multiplication {

    public static Number multiply(Number first, Number second) {
        switch (NumberArithmetic.widerType(first, second)) {
            case NumberArithmetic.INT:
                return first.intValue() * second.intValue();
            case NumberArithmetic.LONG:
                return first.longValue() * second.longValue();
            case NumberArithmetic.FLOAT:
                return first.floatValue() * second.floatValue();
            default:
                return first.doubleValue() * second.doubleValue();
        }
    }
}
