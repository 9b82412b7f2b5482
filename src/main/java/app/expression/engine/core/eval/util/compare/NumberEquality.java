/*
 * Decides whether two numbers are numerically equal across Java's boxed integer and floating
 * types, returning a primitive boolean. test routes Integer, Short and Byte through int, and Long,
 * Float and Double through their own type. Each helper then matches the type of second and
 * compares with ==, so numeric promotion chooses the common type. Unlike GreaterThan and LessThan,
 * first must already be a Number, so strings are not accepted here. Other Number subclasses throw
 * UnsupportedOperationException, and null on either side throws NullPointerException from
 * getClass().
 */
package app.expression.engine.core.eval.util.compare;

public class NumberEquality {
    private static boolean equalsInt(int first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            // Example: 2 and 2.0 are compared as 2.0 == 2.0 and give true, while 2 and 2L are
            // compared as longs.
            return first == second.intValue();

        } else if (second instanceof Long) {
            return first == second.longValue();

        } else if (second instanceof Float) {
            return first == second.floatValue();

        } else if (second instanceof Double) {
            return first == second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    private static boolean equalsDouble(double first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first == second.intValue();

        } else if (second instanceof Long) {
            return first == second.longValue();

        } else if (second instanceof Float) {
            return first == second.floatValue();

        } else if (second instanceof Double) {
            // == on doubles follows IEEE rules: NaN never equals itself, while 0.0 and -0.0 are
            // equal.
            return first == second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }


    }

    private static boolean equalsFloat(float first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first == second.intValue();

        } else if (second instanceof Long) {
            return first == second.longValue();

        } else if (second instanceof Float) {
            // A float against a Float stays in float; against a Double the float is widened first,
            // so 0.1f and 0.1 are not equal.
            return first == second.floatValue();

        } else if (second instanceof Double) {
            return first == second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static boolean test(Number first, Number second) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return equalsInt(first.intValue(), second);

        } else if (first instanceof Long) {
            return equalsLong(first.longValue(), second);

        } else if (first instanceof Float) {
            return equalsFloat(first.floatValue(), second);

        } else if (first instanceof Double) {
            return equalsDouble(first.doubleValue(), second);

        } else {
            throw new UnsupportedOperationException(first.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    private static boolean equalsLong(long first, Number second) {
        if (second instanceof Integer || second instanceof Short || second instanceof Byte) {
            return first == second.intValue();

        } else if (second instanceof Long) {
            return first == second.longValue();

        } else if (second instanceof Float) {
            return first == second.floatValue();

        } else if (second instanceof Double) {
            return first == second.doubleValue();

        } else {
            throw new UnsupportedOperationException(second.getClass().getName() + "This type of addition operation is not supported");
        }
    }

}
