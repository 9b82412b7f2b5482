package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.TestMediaStore;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdmAudioActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    private static ContentValues song(String title, String artist, long duration) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("title_key", title.toLowerCase());
        values.put("artist", artist);
        values.put("duration", duration);
        return values;
    }

    @Test
    public void listsAudioByTitleAndCopiesZipsMovesAndDeletesTheTappedOne() throws Exception {
        TestMediaStore store = mediaStore();
        File zulu = write(new File(root, "Music"), "a.wav", 10);
        File alpha = write(new File(root, "Music"), "b.mp3", 10);
        store.add("audio", zulu, 2, song("Zulu", null, 1000));
        store.add("audio", alpha, 1, song("Alpha", "Singer", 185000));
        new File(root, "Out").mkdirs();
        AdmAudioActivity activity = Robolectric.setupActivity(AdmAudioActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("音频", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("b.mp3", text(list, 0, R.id.ad_name));
        assertEquals("Singer", text(list, 0, R.id.ad_artist));
        assertEquals("3:05", text(list, 0, R.id.ad_duration));
        assertEquals("未知", text(list, 1, R.id.ad_artist));

        tapRow(list, 0);
        activity.findViewById(R.id.ivCopy).performClick();
        chooseFolder("Out");
        assertTrue(new File(root, "Out/b.mp3").exists() && alpha.exists());

        tapRow(list, 1);
        activity.findViewById(R.id.ivZip).performClick();
        chooseFolder("Out");
        assertEquals("a.wav", new ZipFile(new File(root, "Out/a.zip")).getFileHeaders().get(0).getFileName());

        tapRow(list, 1);
        activity.findViewById(R.id.ivMove).performClick();
        chooseFolder("Out");
        assertTrue(new File(root, "Out/a.wav").exists());
        assertFalse(zulu.exists());

        tapRow(list, 0);
        activity.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !alpha.exists());
    }
}
