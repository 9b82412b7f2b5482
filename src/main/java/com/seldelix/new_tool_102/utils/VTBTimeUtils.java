/*
 * Turns times into the millisecond values the records keep, and turns those values back into text
 * for the lists.
 */
package com.seldelix.new_tool_102.utils;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Times as the records keep them (milliseconds) and as the lists show them.
 */
public class VTBTimeUtils {
    public static long currentDateParserLong() {
        // Milliseconds since the epoch, which is the value formatDateTime expects.
        return System.currentTimeMillis();
    }

    /**
     * For example "2024-05-01 13:45:00".
     */
    public static String formatDateTime(long millis) {
        // Uses TimeUtils' default pattern, which gives the shape shown above.
        return TimeUtils.millis2String(millis);
    }
}
