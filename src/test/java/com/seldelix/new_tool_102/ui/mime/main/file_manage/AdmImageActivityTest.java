/*
 * Runs AdmImageActivity over TestMediaStore. The "type" extra picks the collection: "image" lists
 * the images table, and "video" lists only the video table. The first test checks order, name,
 * size and thumbnail, then copy, zip, move and delete on tapped rows. The second test seeds an
 * image alongside a video, to show that the video screen ignores it and deletes from its own
 * table. Rows load off the main thread, so start() waits for the expected count.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.TestMediaStore;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdmImageActivityTest {
    private final File root = Environment.getExternalStorageDirectory();
    private final File dcim = new File(root, "DCIM");

    /**
     * The activity reads "type" from its starting intent. The wait is needed because the adapter
     * fills in asynchronously.
     */
    private RecyclerView start(String type, int rows) throws Exception {
        RecyclerView list = Robolectric.buildActivity(AdmImageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdmImageActivity.class).putExtra("type", type)).setup().get().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Tapping a row must reveal the llContent action panel. The action is looked up inside that
     * panel, and the dialog that follows is confirmed.
     */
    private static void act(RecyclerView list, int row, int action) {
        tap(list, row, View.NO_ID);
        View panel = list.getRootView().findViewById(R.id.llContent);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(action).performClick();
        confirm();
    }

    @Test
    public void listsImagesAndCopiesZipsMovesAndDeletesTheTappedOne() throws Exception {
        TestMediaStore store = TestMediaStore.register();
        File old = write(dcim, "old.png", 2048);
        File last = write(dcim, "last.png", 10);
        store.add("images", old, 1, null);
        store.add("images", last, 2, null);
        RecyclerView list = start("image", 2);
        // last.png has date_added 2 and old.png has 1, so the newest addition is listed first.
        assertEquals("last.png", text(list, 0, R.id.tv_name));
        // 2048 bytes are shown as "2KB".
        assertEquals("2KB", text(list, 1, R.id.tv_size));
        // Thumbnails load asynchronously, so the test waits until row 1's image has a drawable.
        waitFor(() -> ((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image)).getDrawable() != null);

        act(list, 1, R.id.ivCopy);
        assertTrue(new File(root, "old.png").exists() && old.exists());
        act(list, 0, R.id.ivZip);
        assertEquals("压缩成功", toast());
        assertEquals("last.png", new ZipFile(new File(root, "last.zip")).getFileHeaders().get(0).getFileName());
        // Row 0 is still last.png, since copy and zip left the list unchanged. Moving puts it in
        // the root and removes it from DCIM.
        act(list, 0, R.id.ivMove);
        assertTrue(new File(root, "last.png").exists());
        assertFalse(last.exists());
        // Row 1 is old.png. Deleting it through the provider removes the file, and the list
        // reloads to a single row.
        act(list, 1, R.id.ivDelete);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(old.exists());
    }

    @Test
    public void videoTypeListsTheVideosAndDeletesFromTheirTable() throws Exception {
        TestMediaStore store = TestMediaStore.register();
        // An image with the same date_added as the video, which must not show up on the video
        // screen.
        store.add("images", write(dcim, "photo.png", 10), 1, null);
        File clip = write(dcim, "clip.mp4", 10);
        store.add("video", clip, 1, null);
        RecyclerView list = start("video", 1);
        assertEquals("视频", ((TextView) list.getRootView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("clip.mp4", text(list, 0, R.id.tv_name));
        act(list, 0, R.id.ivDelete);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The delete reached the video table, since TestMediaStore only removes files for rows in
        // the table it deletes from.
        assertFalse(clip.exists());
    }
}
