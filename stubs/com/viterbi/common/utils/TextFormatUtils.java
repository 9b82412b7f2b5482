// Stand-in for the com.viterbi.common base framework (not served by any registry): makes a media
// store text fit to show.
package com.viterbi.common.utils;

import android.provider.MediaStore;
import android.text.TextUtils;

public class TextFormatUtils {
    /**
     * An empty value, or the media store's mark for an unknown one, shows as "未知".
     */
    public static String format(String text) {
        if (TextUtils.isEmpty(text) || MediaStore.UNKNOWN_STRING.equals(text)) {
            return "未知";
        }
        return text.trim();
    }
}
