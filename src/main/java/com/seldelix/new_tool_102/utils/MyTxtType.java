/*
 * Text-file preview type that inherits TxtType but loads no thumbnail into the ImageView.
 */
package com.seldelix.new_tool_102.utils;

import android.widget.ImageView;

import com.kathline.library.type.TxtType;

public class MyTxtType extends TxtType {
    @Override
    public void loadingFile(String url, ImageView imageView) {
        // 不加载文本文件的预览图
    }
}
