/*
 * Formats an int as plain decimal text, with a leading minus sign for negative values.
 */
package app.engine.core.internal.common.system.helpers;

public final class IntegerHelper {
    private IntegerHelper() {
    }

    public static String format(int value) {
        return Integer.toString(value);
    }
}
