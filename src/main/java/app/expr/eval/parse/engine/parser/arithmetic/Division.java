/*
 * Divides two boxed numbers in the type ParserBase.widerType picks. Integer and Long division
 * truncates toward zero and throws ArithmeticException on a zero divisor, while Float and Double
 * give infinity or NaN.
 */
package app.expr.eval.parse.engine.parser.arithmetic;

public class Division {

    public static Number divide(Number first, Number second) {
        switch (ParserBase.widerType(first, second)) {
            case ParserBase.INT:
                return first.intValue() / second.intValue();
            case ParserBase.LONG:
                return first.longValue() / second.longValue();
            case ParserBase.FLOAT:
                return first.floatValue() / second.floatValue();
            default:
                return first.doubleValue() / second.doubleValue();
        }
    }
}
