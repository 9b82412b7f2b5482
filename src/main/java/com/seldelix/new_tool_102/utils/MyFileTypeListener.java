/*
 * Maps a file path to the picker's preview handler, sending text-like suffixes to a handler that
 * skips thumbnails.
 */
package com.seldelix.new_tool_102.utils;

import com.kathline.library.common.ZFileType;
import com.kathline.library.listener.ZFileListener;
import com.kathline.library.util.ZFileHelp;

/**
 * 文件类型适配器，作用：返回对应文件类型的预览处理方式
 */
public class MyFileTypeListener extends ZFileListener.ZFileTypeListener {


    @Override
    public ZFileType getFileType(String path) {

        String fileTypeBySuffix = ZFileHelp.getFileTypeBySuffix(path);
        // The suffix string is matched exactly, so any other suffix goes to the superclass
        // mapping.
        switch (fileTypeBySuffix){
            case "txt":
            case "xml":
            case "json":
                return new MyTxtType();
            default:
                return super.getFileType(path);
        }

    }
}
