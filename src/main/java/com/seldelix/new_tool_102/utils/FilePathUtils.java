/*
 * Gives the app's working folders and makes sure each one exists before it is returned.
 */
package com.seldelix.new_tool_102.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders the app works in.
 */
public class FilePathUtils {
    /**
     * The document reader's working folder, in the app's cache, so clearing the cache empties it.
     */
    public static File getSaveTempDir() {
        File dir = new File(Utils.getApp().getCacheDir(), "temp");
        // Creates the folder when it is missing and leaves an existing one as it is, so callers
        // can write into it at once.
        FileUtils.createOrExistsDir(dir);
        return dir;
    }
}
