/*
 * Gives callers the file browser helper with the app's own file-type listener already set on it.
 */
package com.seldelix.new_tool_102.utils;

import com.kathline.library.util.ZFileHelp;

/**
 * Hands out the file browser with the app's own file types registered.
 */
public class MyFileContent {
    public static ZFileHelp getZFileHelp() {
        // Each call sets a new MyFileTypeListener on the instance that getInstance returns.
        return ZFileHelp.getInstance().setFileTypeListener(new MyFileTypeListener());
    }
}
