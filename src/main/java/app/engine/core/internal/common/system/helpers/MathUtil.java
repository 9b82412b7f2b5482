/*
 * Static wrappers over java.lang.Math for the absolute value of a double and the minimum of two
 * longs.
 */
package app.engine.core.internal.common.system.helpers;

public final class MathUtil {
    private MathUtil() {
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static long min(long first, long second) {
        return Math.min(first, second);
    }
}
