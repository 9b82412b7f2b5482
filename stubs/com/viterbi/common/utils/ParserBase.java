// Stand-in for the com.viterbi.common base framework (not served by any registry): its debug log.
package com.viterbi.common.utils;

import android.util.Log;

public class ParserBase {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
