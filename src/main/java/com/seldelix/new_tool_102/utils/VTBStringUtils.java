/*
 * Static helpers for formatting byte counts as size strings, hiding the soft keyboard, removing
 * media from the MediaStore and reading picker paths. The two delete methods find a MediaStore row
 * by its file path and remove it, directly or, in deleteImage2 on Android 11 and above, through a
 * system confirmation. Where a row is removed directly, they send a media scan broadcast for the
 * path. Both size formatters share the 1024-based KB, MB and GB constants.
 */
package com.seldelix.new_tool_102.utils;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VTBStringUtils {

    //1kb等于多少字节
    private static final int KB = 1024;
    //1mb等于多少字节
    private static final int MB = 1024 * 1024;
    //1GB等于多少字节
    private static final int GB = 1024 * 1024 * 1024;

    /**
     * 转文件大小
     *
     * @param totalBytes 文件大小/B
     * @return 文件大小
     */
    public static String bytes2kb(long totalBytes) {
        // The pattern keeps one decimal place, and the value is divided by the largest unit that
        // fits: 1536 bytes gives 1536/1024 = 1.5, printed as 1.5KB, while 512 bytes falls through
        // to 512B.
        DecimalFormat format = new DecimalFormat("###.0");
        if (totalBytes / GB >= 1) {
            return format.format((double) totalBytes / GB) + "GB";
        } else if (totalBytes / MB >= 1) {
            return format.format((double) totalBytes / MB) + "MB";
        } else if (totalBytes / KB >= 1) {
            return format.format((double) totalBytes / KB) + "KB";
        } else {
            return totalBytes + "B";
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Context ctx) {
        // ctx must be an Activity because of the casts below, and hiding uses the focused view's
        // window token.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With no focused view there is no window token to hide from, so the method returns
            // without doing anything.
            if (((Activity) ctx).getCurrentFocus() == null) {
                return;
            }
            imm.hideSoftInputFromWindow(((Activity) ctx).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 删除图片
     *
     * @param path
     */
    public static void deleteImage(Context context, String path) {
        //删除文件
        ContentResolver resolver = context.getContentResolver();
        //文件路径查询条件
        String where = MediaStore.Images.Media.DATA + "=?";
        //按路径查询图片
        Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, where, new String[]{path}, null);
        // Only the first matching image row is deleted, and its ID is the single projected column,
        // index 0.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            context.getContentResolver().delete(uri, null, null);
        } else {
            cursor.close();
            // When no image row matches, the same path is looked up in the video table, so this
            // method also removes videos.
            cursor = MediaStore.Images.Media.query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, where, new String[]{path}, null);
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                context.getContentResolver().delete(uri, null, null);
            }
        }
        // Closes whichever cursor is current: the image cursor on a match, or the video cursor
        // after the first one was closed above.
        cursor.close();

        //刷新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast is sent whether or not a row was deleted, asking the media scanner to
        // re-read the path.
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * Looks up only the Images table by exact DATA path. If nothing matches, no delete or
     * broadcast happens, and the cursor is closed in the finally block on every path.
     */
    public static void deleteImage2(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        //文件路径查询条件
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{path};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = resolver.query(queryUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                Uri deleteUri = ContentUris.withAppendedId(queryUri, id);
                // From Android 11 on, deletion needs user confirmation through a system dialog.
                // The outcome arrives in the Activity's result callback with request code 1001, so
                // context must be an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //android 11以上适配
                    List<Uri> uriList = new ArrayList<Uri>();
                    uriList.add(deleteUri);
                    try {
                        // The delete request covers only the one URI found; if sending the intent
                        // fails, the error is printed and the row is not deleted.
                        PendingIntent pendingIntent = MediaStore.createDeleteRequest(resolver, uriList);
                        ((Activity) context).startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        sendIntentException.printStackTrace();
                    }
                } else {
                    // Before Android 11 the row is deleted directly, and the gallery is refreshed
                    // only when a row was removed.
                    if (resolver.delete(deleteUri, null, null) > 0) {
                        //刷新相册
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(path)));
                        context.sendBroadcast(intent);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Picks the largest unit by integer division. GB and MB show up to two decimals, so 1572864
     * bytes gives 1.5MB, while KB is a whole number, so 1536 bytes gives 1KB.
     */
    public static String getFileSize(long fileLenth) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (fileLenth / GB > 0) {
            return df.format(fileLenth / (float) GB) + "GB";
        } else if (fileLenth / MB > 0) {
            return df.format(fileLenth / (float) MB) + "MB";
        } else if (fileLenth / KB > 0) {
            return (fileLenth / KB) + "KB";
        } else {
            return fileLenth + "B";
        }

    }

    /**
     * Builds a new map from each permission name to its Chinese explanation text, and both storage
     * permissions share the same text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位,开启用户热点进行文件传输\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        return map;
    }

    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        String path;
        // If the stored string is a content Uri, it is parsed and resolved through
        // PictureFileUtils; otherwise the string is used unchanged.
        if (PictureMimeType.isContent(media.getPath())) {
            path = PictureFileUtils.getPath(context, Uri.parse(media.getPath()));
        } else {
            path = media.getPath();
        }
        return path;
    }
}
