/*
 * Builds a list of recently added files from the shared MediaStore Files table on external
 * storage. Rows come newest first by DATE_ADDED and become FileProcessingRecordEntity objects
 * holding the absolute path and file name, capped at the caller's limit.
 */
package com.seldelix.new_tool_102.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentFilesHelper {
    public static List<FileProcessingRecordEntity> getRecentFiles(Context context, int recentMax) {
        List<FileProcessingRecordEntity> recentFiles = new ArrayList<>();
        Uri queryUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED};
        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
        // A null selection queries every external file row; a null cursor leaves the returned list
        // empty.
        Cursor cursor = context.getContentResolver().query(queryUri, projection, null, null, sortOrder);
        if (cursor != null) {
            int filePathColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int count = 0;
            // The cap is checked on each pass, so a recentMax of 3 yields at most three entries,
            // and 0 or less yields none.
            while (cursor.moveToNext() && count < recentMax) {
                String filePath = cursor.getString(filePathColumn);
                File recentFile = new File(filePath);
                String recentFileName = recentFile.getName();
                FileProcessingRecordEntity fileProcessingRecordEntity = new FileProcessingRecordEntity();
                fileProcessingRecordEntity.setPath(recentFile.getAbsolutePath());
                fileProcessingRecordEntity.setName(recentFileName);
                // The create time is taken when this method runs, not from the DATE_ADDED column.
                fileProcessingRecordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                recentFiles.add(fileProcessingRecordEntity);
                count++;
            }
            cursor.close();
        }
        return recentFiles;
    }
}
