// Stand-in for the com.kathline.library file picker (not served by any registry): text files, shown
// with a blue text mark.
package com.kathline.library.type;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.kathline.library.common.ZFileType;

public class TxtType extends ZFileType {
    @Override
    public void loadingFile(String url, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(0xFF3D7BE0));
    }
}
