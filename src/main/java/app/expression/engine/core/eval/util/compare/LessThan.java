/*
 * Evaluates first < second across mixed numeric types and returns the boxed Boolean as Object.
 * test dispatches on the runtime class of first: Integer, Short and Byte go down the int path,
 * Long, Float and Double keep their own type, and a String is parsed with Float.parseFloat. The
 * chosen helper then dispatches on the class of second, and Java's binary numeric promotion
 * decides the type compared. Number subclasses outside these six, and strings that do not parse,
 * raise UnsupportedOperationException.
 */
package app.expression.engine.core.eval.util.compare;

public class LessThan {

    private static Object lessThanInt(int first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first < second.intValue();

        } else if (second instanceof Long) {
            return first < second.longValue();

        } else if (second instanceof Float) {
            return first < second.floatValue();

        } else if (second instanceof Double) {
            return first < second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    /**
     * A double compared with any supported type is compared as double, so 1.5 against 2 gives
     * true; NaN on either side makes the result false.
     */
    private static Object lessThanDouble(double first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first < second.intValue();

        } else if (second instanceof Long) {
            return first < second.longValue();

        } else if (second instanceof Float) {
            return first < second.floatValue();

        } else if (second instanceof Double) {
            return first < second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    private static Object lessThanFloat(float first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first < second.intValue();

        } else if (second instanceof Long) {
            return first < second.longValue();

        } else if (second instanceof Float) {
            return first < second.floatValue();

        } else if (second instanceof Double) {
            return first < second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    /**
     * A null first or second ends in a getClass() call on null, so it throws NullPointerException
     * rather than UnsupportedOperationException.
     */
    public static Object test(Object first, Number second) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return lessThanInt(((Number) first).intValue(), second);

        } else if (first instanceof Long) {
            return lessThanLong((long) first, second);

        } else if (first instanceof Float) {
            return lessThanFloat((Float) first, second);
        } else if (first instanceof Double) {
            return lessThanDouble((Double) first, second);

        } else if (first instanceof String) {
            // Example: "-0.5" parses to -0.5f; against Integer 0 the int is promoted to float, and
            // the result is true.
            try {
                float f = Float.parseFloat((String) first);
                return lessThanFloat(f, second);

            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(first.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            throw new UnsupportedOperationException(first.getClass().getName() + "This type of addition operation is not supported");
        }
    }


    /**
     * A long compared with a Float or Double is first promoted to that floating type.
     */
    private static Object lessThanLong(long first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first < second.intValue();

        } else if (second instanceof Long) {
            return first < second.longValue();

        } else if (second instanceof Float) {
            return first < second.floatValue();

        } else if (second instanceof Double) {
            return first < second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }


}
