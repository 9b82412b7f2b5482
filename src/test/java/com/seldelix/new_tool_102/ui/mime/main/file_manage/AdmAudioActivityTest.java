/*
 * Seeds TestMediaStore's audio table with two files and runs AdmAudioActivity on it. The test
 * checks the displayed name, artist and duration, then the copy, zip, move and delete actions on a
 * tapped row. Loading and deleting happen off the main thread, so it waits with waitFor. Each
 * action goes through act: tap the row, press the action, then confirm the dialog, which leaves
 * the result in the storage root.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.TestMediaStore;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdmAudioActivityTest {
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Builds the extra audio columns the list reads. title_key is the lowercased title.
     */
    private static ContentValues song(String title, String artist, long duration) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("title_key", title.toLowerCase());
        values.put("artist", artist);
        values.put("duration", duration);
        return values;
    }

    /**
     * Tapping the row selects it. The action button is looked up on the activity, not on the row,
     * and confirm() answers the dialog that follows.
     */
    private static void act(AdmAudioActivity activity, RecyclerView list, int row, int action) {
        tap(list, row, View.NO_ID);
        activity.findViewById(action).performClick();
        confirm();
    }

    @Test
    public void listsAudioByTitleAndCopiesZipsMovesAndDeletesTheTappedOne() throws Exception {
        TestMediaStore store = TestMediaStore.register();
        File zulu = write(new File(root, "Music"), "a.wav", 10);
        File alpha = write(new File(root, "Music"), "b.mp3", 10);
        // Zulu has no artist, which is shown as the placeholder checked at row 1.
        store.add("audio", zulu, 2, song("Zulu", null, 1000));
        store.add("audio", alpha, 1, song("Alpha", "Singer", 185000));
        AdmAudioActivity activity = Robolectric.setupActivity(AdmAudioActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("音频", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Alpha lists before Zulu, so row 0 is b.mp3.
        assertEquals("b.mp3", text(list, 0, R.id.ad_name));
        assertEquals("Singer", text(list, 0, R.id.ad_artist));
        // 185000 ms is 185 s, which is 3 min 5 s, shown as "3:05".
        assertEquals("3:05", text(list, 0, R.id.ad_duration));
        assertEquals("未知", text(list, 1, R.id.ad_artist));

        act(activity, list, 0, R.id.ivCopy);
        // A copy leaves the original in Music.
        assertTrue(new File(root, "b.mp3").exists() && alpha.exists());
        act(activity, list, 1, R.id.ivZip);
        // The archive is named after the file without its extension, so a.wav gives a.zip in the
        // root, holding a single entry, a.wav.
        assertEquals("a.wav", new ZipFile(new File(root, "a.zip")).getFileHeaders().get(0).getFileName());
        act(activity, list, 1, R.id.ivMove);
        assertTrue(new File(root, "a.wav").exists());
        // Unlike copy, move removes the source file.
        assertFalse(zulu.exists());
        act(activity, list, 0, R.id.ivDelete);
        // The delete goes through TestMediaStore.delete, which removes the file. The list then
        // reloads off the main thread, so the test waits for both.
        waitFor(() -> !alpha.exists() && list.getAdapter().getItemCount() == 1);
        assertEquals("a.wav", text(list, 0, R.id.ad_name));
    }
}
