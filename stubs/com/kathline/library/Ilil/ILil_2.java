// Stand-in for the com.kathline.library file picker (not served by any registry): its file query
// helper. It walks the storage for files with the given extensions and hands them back.
package com.kathline.library.Ilil;

import android.content.Context;
import android.os.Environment;

import com.kathline.library.content.ZFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ILil_2 {
    private final IL1Iii_2.ILil_2 callback;

    public ILil_2(Context context, IL1Iii_2.ILil_2 callback) {
        this.callback = callback;
    }

    /**
     * Hands back every file on the storage, hidden folders aside, whose extension (with or
     * without its dot, in any case) is one of the given.
     */
    public void iI丨LLL1(String[] extensions) {
        List<String> wanted = new ArrayList<>();
        for (String extension : extensions) {
            wanted.add(extension.replaceFirst("^\\.", "").toLowerCase(Locale.ROOT));
        }
        List<ZFileBean> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), wanted, found);
        callback.ILil(found);
    }

    private static void collect(File folder, List<String> extensions, List<ZFileBean> found) {
        File[] children = folder.listFiles(file -> !file.isHidden());
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, extensions, found);
            } else {
                String name = child.getName();
                int dot = name.lastIndexOf('.');
                if (dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    found.add(new ZFileBean(child));
                }
            }
        }
    }
}
