/*
 * Packs a list of file paths into one zip archive with zip4j and shows the user a short toast
 * saying whether it worked.
 */
package com.seldelix.new_tool_102.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Packs files into a zip archive.
 */
public class ZipUtil {
    /**
     * Packs the files into one archive in the folder, named after the first file: "a.mp3" gives
     * "a.zip". An archive of that name already there gets the files added. A toast tells the
     * outcome.
     */
    public static void zipFile(Context context, List<String> paths, String folder) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        // Only the first path names the archive, and an empty list throws
        // IndexOutOfBoundsException here. For example, paths "/s/a.mp3" and "/s/b.txt" with folder
        // "/out" give "/out/a.zip".
        File target = new File(folder, FileUtils.getFileNameNoExtension(paths.get(0)) + ".zip");
        try {
            // Runs on the calling thread and returns only after every file has been written.
            new ZipFile(target).addFiles(files);
            Toast.makeText(context, "压缩成功", Toast.LENGTH_SHORT).show();
        } catch (ZipException e) {
            e.printStackTrace();
            Toast.makeText(context, "压缩失败", Toast.LENGTH_SHORT).show();
        }
    }
}
