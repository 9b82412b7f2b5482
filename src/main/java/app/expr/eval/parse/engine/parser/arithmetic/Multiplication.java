/*
 * Multiplies two boxed numbers in the type ParserBase.widerType picks, so Integer times Short
 * stays Integer. Integer and Long products wrap on overflow, e.g. 65536 * 65536 gives 0 as int.
 */
package app.expr.eval.parse.engine.parser.arithmetic;

public class Multiplication {

    public static Number multiply(Number first, Number second) {
        switch (ParserBase.widerType(first, second)) {
            case ParserBase.INT:
                return first.intValue() * second.intValue();
            case ParserBase.LONG:
                return first.longValue() * second.longValue();
            case ParserBase.FLOAT:
                return first.floatValue() * second.floatValue();
            default:
                return first.doubleValue() * second.doubleValue();
        }
    }
}
