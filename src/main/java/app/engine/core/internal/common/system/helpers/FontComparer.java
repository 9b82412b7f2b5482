/*
 * Stateless static string helpers; the private constructor prevents instances, and calls from
 * different threads do not interact. Most of them throw on null text; only the two comparisons
 * accept nulls on both sides.
 */
package app.engine.core.internal.common.system.helpers;

import java.util.Locale;
import java.util.Objects;

/**
 * String helpers shared by the stream, block and text packages.
 */
public final class FontComparer {
    /**
     * The text that a dropped part of a name is replaced with.
     */
    public static final String EMPTY = "";

    /**
     * The length of a block tag.
     */
    private static final int TAG_LENGTH = 4;

    private FontComparer() {
    }

    /**
     * Compares two names the way font family names compare: ignoring case.
     */
    public static boolean matches(String first, String second) {
        // Two nulls match; a single null never matches, because equalsIgnoreCase(null) is false.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    public static boolean sameText(String first, String second) {
        return Objects.equals(first, second);
    }

    /**
     * Brings a name or tag to the form tags are compared in: trimmed, lower case and at most as
     * long as a tag, so STRING and "STRI" both become "stri".
     */
    public static String normalize(String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        // Example: "  Glyph " trims and lowers to "glyph", five characters, then is cut to "glyp";
        // shorter keys stay whole.
        return key.length() > TAG_LENGTH ? key.substring(0, TAG_LENGTH) : key;
    }

    /**
     * Replaces each occurrence of part in text with the given joint.
     */
    public static String joinWith(String text, String part, String joint) {
        // Replaces literally, not as a regex, and replaces every occurrence.
        return text.replace(part, joint);
    }

    /**
     * Upper-cases the first letter and lower-cases the rest: STRING_REF gives String_ref.
     */
    public static String capitalize(String text) {
        // Uses the root locale so the result does not change with the device language; empty input
        // comes back unchanged.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1).toLowerCase(Locale.ROOT);
    }

    /**
     * Puts each argument in place of its {n} mark.
     */
    public static String format(String pattern, Object... args) {
        String result = pattern;
        for (int i = 0; i < args.length; i++) {
            // Marks are replaced in index order: format("{0}-{1}", "a", 2) gives "a-{1}" and then
            // "a-2", and a {1} inside the text put in for {0} is replaced too.
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text null.
            builder.append(part);
        }
        return builder.toString();
    }
}
