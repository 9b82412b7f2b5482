/*
 * Checks ZipMakeActivity, which lists archives found on storage. Each row's more-menu shows
 * details, shares, extracts, or deletes the archive. With read permission the list fills at
 * startup. Without it, a request button has to be pressed first. Extraction needs two
 * confirmations, runs off the main thread, announces its result in a toast, and is recorded in the
 * app's file_manage.db database.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.make_zip;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ZipMakeActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    @Test
    public void listsArchivesAndShowsDetailsSharesExtractsAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission before the activity starts lets it list archives at creation.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File zip = new File(root, "Docs/a.zip");
        // The archive holds one 5-byte a.txt.
        new ZipFile(zip).addFile(write(new File(root, "Docs"), "a.txt", 5));
        ZipMakeActivity activity = Robolectric.setupActivity(ZipMakeActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_zip);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("a.zip", text(list, 0, R.id.tv_name));
        // Sizes show as a byte count with ".0B", so a 130-byte file ends in " 130.0B".
        assertTrue(text(list, 0, R.id.tv_01).endsWith(" " + zip.length() + ".0B"));

        menu(activity, list, R.id.tv_xx);
        TextView path = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_path);
        // The details popup shows the label followed by the archive's full path.
        assertEquals("路径：" + zip.getPath(), path.getText().toString());

        menu(activity, list, R.id.tv_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.phigrim.jtbtv.FileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        menu(activity, list, R.id.tv_zip);
        // The first confirm answers the confirmation, and the second accepts the folder dialog at
        // the storage root. Extraction therefore lands in root/a, named after the archive.
        confirm();
        confirm();
        // Extraction finishes off the main thread, so the test waits for its toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("解压成功", toast());
        assertEquals(5, new File(root, "a/a.txt").length());
        // Opened read-only, straight from the app's database file, to check that one row of type
        // "unzip" records this archive's path in its bean column.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("file_manage.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor records = db.rawQuery("SELECT type, bean FROM ZipRecordEntity", null)) {
            assertTrue(records.moveToFirst());
            assertEquals("unzip", records.getString(0));
            assertTrue(records.getString(1).contains(zip.getPath()));
        }

        menu(activity, list, R.id.tv_delete);
        assertFalse(zip.exists());
        // Deleting removes both the file and its row.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutReadPermissionListsOnlyAfterTheRequestButtonAndAnUnreadableArchiveFails() throws Exception {
        // Ten zero bytes named .rar are listed as an archive but cannot be extracted.
        write(new File(root, "Docs"), "b.rar", 10);
        ZipMakeActivity activity = Robolectric.setupActivity(ZipMakeActivity.class);
        View request = activity.findViewById(R.id.tvRequest);
        RecyclerView list = activity.findViewById(R.id.rv_zip);
        assertEquals(View.VISIBLE, request.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        // In the test environment, one press hides the button and lists the archive with no
        // further prompts.
        request.performClick();
        assertEquals(View.INVISIBLE, request.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());

        menu(activity, list, R.id.tv_zip);
        // The same two confirmations as a successful extraction, so the failure comes from the
        // archive itself.
        confirm();
        confirm();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("解压失败", toast());
    }

    /**
     * Opens the row's menu and taps its item.
     */
    private static void menu(ZipMakeActivity activity, RecyclerView list, int item) {
        // Always opens the menu of row 0.
        tap(list, 0, R.id.iv_more);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        // Tapping a menu item must dismiss the popup.
        assertFalse(popup.isShowing());
    }
}
