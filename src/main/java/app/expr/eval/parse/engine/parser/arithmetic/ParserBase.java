/*
 * Ranks each boxed operand, and widerType's rank picks which primitive arithmetic Division,
 * Multiplication and modulo run. The rank constants rise with width, so Math.max always yields the
 * wider of the two.
 */
package app.expr.eval.parse.engine.parser.arithmetic;

/**
 * Arithmetic over the boxed numbers the compare classes accept. As in Java, the wider operand
 * decides the result type: Integer (also for Short and Byte), Long, Float, then Double.
 */
public class ParserBase {
    public static final int INT = 0;
    public static final int LONG = 1;
    public static final int FLOAT = 2;
    public static final int DOUBLE = 3;

    /**
     * For example, an Integer and a Long rank 0 and 1, so the result is LONG and the operation
     * runs on longValue().
     */
    public static int widerType(Number first, Number second) {
        return Math.max(typeOf(first), typeOf(second));
    }

    private static int typeOf(Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return INT;
        } else if (number instanceof Long) {
            return LONG;
        } else if (number instanceof Float) {
            return FLOAT;
        } else if (number instanceof Double) {
            return DOUBLE;
        }
        // Any other Number, such as BigDecimal, reaches this throw, and a null operand fails here
        // as well, on getClass().
        throw new UnsupportedOperationException(number.getClass().getName() + "This type of arithmetic operation is not supported");
    }

    /**
     * An Integer or Long remainder by zero throws ArithmeticException.
     */
    public static Number modulo(Number first, Number second) {
        switch (widerType(first, second)) {
            case INT:
                return first.intValue() % second.intValue();
            case LONG:
                return first.longValue() % second.longValue();
            case FLOAT:
                // Float and Double remainders by zero give NaN instead of throwing.
                return first.floatValue() % second.floatValue();
            default:
                return first.doubleValue() % second.doubleValue();
        }
    }
}
