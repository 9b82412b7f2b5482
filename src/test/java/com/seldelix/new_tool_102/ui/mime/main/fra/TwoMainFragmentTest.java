/*
 * Robolectric tests for the page under the rb_two tab. The storage card shows used and total space
 * from StatFs, and the recent-files list shows the newest 20 media-store entries once storage
 * permission is granted. Each row's popup menu shows the file's path, shares the file through a
 * FileProvider URI, or deletes the file. The ic_wx and ic_qq buttons open the ZFileListActivity
 * browser on fixed received-files folders. Permission is granted either on the application shadow
 * before launch or by replaying the recorded request through onRequestPermissionsResult.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kathline.library.ui.ZFileListActivity;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.AppStart;
import com.seldelix.new_tool_102.TestMediaStore;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    /**
     * Resolves a path under the emulated external storage root, where the page and the browser
     * look for files.
     */
    private static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row, then clicks the given item in the popup that opens. It returns the content
     * of whichever popup is latest after that click, because an item such as tv_xx opens a second
     * popup holding tv_path.
     */
    private static View menu(View row, int item) {
        row.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsUsedAndTotalStorageWithPercent() {
        // 64 GB in 4 KB blocks, 16 GB of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16777216, 4194304, 4194304);
        // Trace: used is (16777216 - 4194304) * 4096 bytes = 48 GB of 64 GB, so 48 / 64 gives 75
        // %.
        View page = AppStart.open(AppStart.launch(), R.id.rb_two);

        // Used space is printed with one decimal and total space as a whole number.
        assertEquals("48.0GB/64GB", text(page, R.id.tv_storage_space));
        assertEquals("75%", text(page, R.id.tv_storage_space_num));
        assertEquals(75, ((ProgressBar) page.findViewById(R.id.progress_circular)).getProgress());
    }

    @Test
    public void recentFilesAfterPermissionWithRowMenu() throws IOException {
        TestMediaStore store = TestMediaStore.register();
        // Writes 22 files of 2560 bytes each with times 1000 to 1021, so f21 is the newest and f0
        // and f1 fall outside the 20-row cap.
        for (int i = 0; i < 22; i++) {
            File file = storage("f" + i + ".txt");
            Files.write(file.toPath(), new byte[2560]);
            store.add("file", file, 1000 + i, null);
        }
        MainActivity main = AppStart.launch();
        View page = AppStart.open(main, R.id.rb_two);
        page.findViewById(R.id.tvRequest).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric never answers a permission request by itself, so the test grants the
        // recorded permissions and then delivers the result with the recorded request code.
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // the newest 20 of 22, newest first, each with its time and size
        RecyclerView list = page.findViewById(R.id.rv_record);
        assertEquals(20, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("f21.txt", text(row, R.id.tv_name));
        // The time text is a yyyy-MM-dd date, then anything, then three spaces and the size; 2560
        // bytes / 1024 = 2.5KB.
        assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d .*   2\\.5KB"));

        File newest = storage("f21.txt");
        assertEquals("路径：" + newest.getPath(), text(menu(row, R.id.tv_xx), R.id.tv_path));
        menu(row, R.id.tv_share);
        // Share starts a chooser, so the file URI sits in the EXTRA_STREAM of the intent wrapped
        // in EXTRA_INTENT.
        Uri shared = shadowOf(main).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.phigrim.jtbtv.FileProvider", shared.getAuthority());
        menu(row, R.id.tv_delete);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newest.exists());
        // Deleting the top row removes only that row: 20 rows become 19 and f20 becomes the
        // newest.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals("f20.txt", text(list.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void wechatAndQqOpenTheirReceivedFilesWithoutTextThumbnails() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the first folder is created and given a file; the second folder is expected only as
        // a path.
        File wechat = storage("Android/data/com.tencent.mm/MicroMsg/Download");
        wechat.mkdirs();
        Files.write(new File(wechat, "note.txt").toPath(), "hi".getBytes());
        MainActivity main = AppStart.launch();
        View page = AppStart.open(main, R.id.rb_two);

        String[] folders = {wechat.getPath(), storage("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv").getPath()};
        int[] buttons = {R.id.ic_wx, R.id.ic_qq};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            // Builds the started intent into a real browser activity, so its layout and list rows
            // can be inspected.
            ZFileListActivity browser = Robolectric.buildActivity(ZFileListActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // The browser's root view holds the folder-path TextView at child 0 and the file
            // ListView at child 1.
            ViewGroup screen = (ViewGroup) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(folders[i], ((TextView) screen.getChildAt(0)).getText().toString());
            // Rows are checked only for the first folder, the only one holding a file.
            if (i == 0) {
                ListView rows = (ListView) screen.getChildAt(1);
                ImageView icon = (ImageView) ((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(0);
                // the browser's placeholder stays: the app's text type draws no thumbnail
                assertEquals(0xFFE3E5EA, ((ColorDrawable) icon.getDrawable()).getColor());
            }
        }
    }
}
