// Stand-in for the com.kathline.library file picker (not served by any registry): one file as the
// picker lists it, with its date and size as shown.
package com.kathline.library.content;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZFileBean {
    private final String fileName;
    private final String filePath;
    private final String date;
    private final String size;

    public ZFileBean(File file) {
        fileName = file.getName();
        filePath = file.getPath();
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified()));
        size = ConvertUtils.byte2FitMemorySize(file.length(), 1);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }
}
