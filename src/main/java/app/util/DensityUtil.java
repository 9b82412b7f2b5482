/*
 * Converts between dp and pixels using the display density of the context's resources, and turns
 * dimension text into pixels according to its suffix.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest dp, so -30.4 px at density 1 gives -30.
     */
    public static int toDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * "12px" stays in pixels; "12dp", "12dip" and a bare "12" are dp converted to pixels.
     * Empty or unparsable text gives 0.
     */
    public static float parseDimension(Context context, String value) {
        // Checked before trimming, so blank text such as "  " gets past here, then fails to parse,
        // and the catch turns it into 0.
        if (TextUtils.isEmpty(value)) return 0;
        String v = value.trim();
        try {
            if (v.endsWith("px")) {
                // Drops the two-letter suffix: "12px" parses "12" and returns 12 without scaling.
                return Float.parseFloat(v.substring(0, v.length() - 2));
            }
            if (v.endsWith("dip")) {
                v = v.substring(0, v.length() - 3);
            } else if (v.endsWith("dp")) {
                v = v.substring(0, v.length() - 2);
            }
            // At density 2, "12dp", "12dip" and "12" all become 12 * 2 = 24 pixels.
            return dpToPx(context, Float.parseFloat(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
