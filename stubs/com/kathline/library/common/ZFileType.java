// Stand-in for the com.kathline.library file picker (not served by any registry): how the browser
// shows one kind of file.
package com.kathline.library.common;

import android.widget.ImageView;

public abstract class ZFileType {
    /**
     * Shows the file at url in the row's image view.
     */
    public abstract void loadingFile(String url, ImageView imageView);
}
