/*
 * Parses trimmed decimal text into an int or a long. For null, malformed or out-of-range text it
 * returns the caller's default instead of throwing.
 */
package app.util;

public class ValueUtil {

    /**
     * Null or unparsable text gives defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            // " 42 " gives 42, while "42.0" or "3000000000" give the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
