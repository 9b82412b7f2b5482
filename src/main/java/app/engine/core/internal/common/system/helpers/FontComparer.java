package app.engine.core.internal.common.system.helpers;

/**
 * String helpers shared by the stream, block and text packages.
 */
public final class FontComparer {
    private FontComparer() {
    }

    /**
     * Compares two names the way font family names compare: ignoring case.
     */
    public static boolean matches(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
