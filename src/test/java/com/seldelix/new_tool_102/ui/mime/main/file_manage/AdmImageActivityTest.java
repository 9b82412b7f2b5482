package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdmImageActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    private AdmImageActivity start(String type) {
        return Robolectric.buildActivity(AdmImageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdmImageActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void listsImagesAndCopiesZipsMovesAndDeletesTheTappedOne() throws Exception {
        TestMediaStore store = mediaStore();
        File old = write(new File(root, "DCIM"), "old.png", 2048);
        File last = write(new File(root, "DCIM"), "last.png", 10);
        store.add("images", old, 1, null);
        store.add("images", last, 2, null);
        new File(root, "Out").mkdirs();
        AdmImageActivity activity = start("image");
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("last.png", text(list, 0, R.id.tv_name));
        assertEquals("2KB", text(list, 1, R.id.tv_size));
        waitFor(() -> ((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image)).getDrawable() != null);

        tapRow(list, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llContent).getVisibility());
        activity.findViewById(R.id.ivCopy).performClick();
        chooseFolder("Out");
        assertTrue(new File(root, "Out/old.png").exists() && old.exists());

        tapRow(list, 0);
        activity.findViewById(R.id.ivZip).performClick();
        chooseFolder("Out");
        assertEquals("压缩成功", toast());
        assertEquals("last.png", new ZipFile(new File(root, "Out/last.zip")).getFileHeaders().get(0).getFileName());

        tapRow(list, 0);
        activity.findViewById(R.id.ivMove).performClick();
        chooseFolder("Out");
        assertTrue(new File(root, "Out/last.png").exists());
        assertFalse(last.exists());

        tapRow(list, 1);
        activity.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(old.exists());
    }

    @Test
    public void videoTypeListsTheVideosAndDeletesFromTheirTable() throws Exception {
        TestMediaStore store = mediaStore();
        store.add("images", write(new File(root, "DCIM"), "photo.png", 10), 1, null);
        File clip = write(new File(root, "Movies"), "clip.mp4", 10);
        store.add("video", clip, 1, null);
        AdmImageActivity activity = start("video");
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("视频", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("clip.mp4", text(list, 0, R.id.tv_name));

        tapRow(list, 0);
        activity.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(clip.exists());
    }
}
