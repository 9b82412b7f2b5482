/*
 * Evaluates first > second across mixed numeric types and returns a boxed Boolean as Object. test
 * picks a helper by the runtime type of first: Integer, Short and Byte go through int, Long, Float
 * and Double keep their own type, and a String is parsed with Float.parseFloat. Each helper then
 * branches on the type of second in the same way, and Java's numeric promotion picks the wider
 * type for the comparison. Any other Number subclass, such as BigDecimal, and any String that does
 * not parse, throw UnsupportedOperationException.
 */
package app.expression.engine.core.eval.util.compare;

public class GreaterThan {

    /**
     * An int compared with a Long is compared as long, with a Float as float and with a Double as
     * double; e.g. 3 against 2.5 gives true.
     */
    private static Object greaterThanInt(int first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first > second.intValue();

        } else if (second instanceof Long) {
            return first > second.longValue();

        } else if (second instanceof Float) {
            return first > second.floatValue();

        } else if (second instanceof Double) {
            return first > second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    private static Object greaterThanDouble(double first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first > second.intValue();

        } else if (second instanceof Long) {
            return first > second.longValue();

        } else if (second instanceof Float) {
            return first > second.floatValue();

        } else if (second instanceof Double) {
            return first > second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    private static Object greaterThanFloat(float first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first > second.intValue();

        } else if (second instanceof Long) {
            return first > second.longValue();

        } else if (second instanceof Float) {
            return first > second.floatValue();

        } else if (second instanceof Double) {
            return first > second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    /**
     * A null first falls to the last branch, whose getClass() call throws NullPointerException; a
     * null second does the same inside the chosen helper.
     */
    public static Object test(Object first, Number second) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return greaterThanInt(((Number) first).intValue(), second);

        } else if (first instanceof Long) {
            // The cast unboxes through Long, which this branch has just confirmed.
            return greaterThanLong((long) first, second);

        } else if (first instanceof Float) {
            return greaterThanFloat((Float) first, second);
        } else if (first instanceof Double) {
            return greaterThanDouble((Double) first, second);

        } else if (first instanceof String) {
            // Example: "10" parses to 10.0f; against 9L the long is promoted to float, and the
            // result is true.
            try {
                float f = Float.parseFloat((String) first);
                return greaterThanFloat(f, second);

            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(first.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            throw new UnsupportedOperationException(first.getClass().getName() + "This type of addition operation is not supported");
        }
    }


    private static Object greaterThanLong(long first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first > second.intValue();

        } else if (second instanceof Long) {
            return first > second.longValue();

        } else if (second instanceof Float) {
            return first > second.floatValue();

        } else if (second instanceof Double) {
            return first > second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }
}
