// Stand-in for the com.kathline.library file picker (not served by any registry): the listeners an
// app registers with the picker.
package com.kathline.library.listener;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kathline.library.common.ZFileType;
import com.kathline.library.type.TxtType;
import com.kathline.library.util.ZFileHelp;

import java.io.File;
import java.util.Locale;

public final class ZFileListener {
    private ZFileListener() {
    }

    /**
     * Tells the browser how to show each file; an app extends it to change a type.
     */
    public static class ZFileTypeListener {
        private static final ZFileType IMAGE = new ZFileType() {
            @Override
            public void loadingFile(String url, ImageView imageView) {
                Glide.with(imageView).load(new File(url)).centerCrop().into(imageView);
            }
        };
        private static final ZFileType OTHER = new ZFileType() {
            @Override
            public void loadingFile(String url, ImageView imageView) {
                imageView.setImageDrawable(new ColorDrawable(0xFF8A8F99));
            }
        };

        public ZFileType getFileType(String path) {
            switch (ZFileHelp.getFileTypeBySuffix(path).toLowerCase(Locale.ROOT)) {
                case "txt":
                    return new TxtType();
                case "jpg":
                case "jpeg":
                case "png":
                case "gif":
                case "webp":
                case "bmp":
                    return IMAGE;
                default:
                    return OTHER;
            }
        }
    }
}
