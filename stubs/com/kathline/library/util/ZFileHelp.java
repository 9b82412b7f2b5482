// Stand-in for the com.kathline.library file picker (not served by any registry): holds the
// browser's configuration and type listener, and starts the browser.
package com.kathline.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.listener.ZFileListener;
import com.kathline.library.ui.ZFileListActivity;

import java.io.File;

public class ZFileHelp {
    private static final ZFileHelp INSTANCE = new ZFileHelp();
    private ZFileConfiguration configuration = new ZFileConfiguration();
    private ZFileListener.ZFileTypeListener fileTypeListener = new ZFileListener.ZFileTypeListener();

    public static ZFileHelp getInstance() {
        return INSTANCE;
    }

    /**
     * The text after the last dot of the file name, as written; "" when it has none.
     */
    public static String getFileTypeBySuffix(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public ZFileHelp setFileTypeListener(ZFileListener.ZFileTypeListener fileTypeListener) {
        this.fileTypeListener = fileTypeListener;
        return this;
    }

    public ZFileListener.ZFileTypeListener getFileTypeListener() {
        return fileTypeListener;
    }

    public ZFileHelp setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public ZFileConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Opens the browser over the configured folder.
     */
    public void start(Context context) {
        Intent intent = new Intent(context, ZFileListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
