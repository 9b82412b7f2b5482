/*
 * Turns colour text into an ARGB int and never throws.
 */
package dynamic.view.render.core.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * "#RRGGBB", "#AARRGGBB" or a colour name; anything else gives transparent (0).
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }
}
