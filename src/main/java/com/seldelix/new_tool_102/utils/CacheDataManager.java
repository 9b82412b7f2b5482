/*
 * Works on two folders: the internal cache and, when the device has one, the external cache.
 * getTotalCacheSize adds their byte lengths and formats the sum, and clearAllCache empties both.
 */
package com.seldelix.new_tool_102.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * Measures and clears the app's internal and external cache folders.
 */
public class CacheDataManager {
    /**
     * The size of both cache folders with one decimal, for example "1.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is not available, so that folder
        // is then left out instead of measured.
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }

    public static void clearAllCache(Context context) {
        // Deletes what is inside the folder, but the folder itself stays.
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }
}
