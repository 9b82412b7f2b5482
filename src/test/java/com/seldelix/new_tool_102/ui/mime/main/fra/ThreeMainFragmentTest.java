/*
 * Robolectric tests for the page that MainActivity shows under the rb_three tab. They cover three
 * behaviours: the ic_ys picker dialog starts the image or audio screen with a "type" extra, a
 * recent-files row's popup deletes both the file and the row, and refusing the storage prompt
 * leaves the request view showing with a toast. Each test launches through AppStart and opens the
 * page. It then clicks real views and reads dialogs, popups, started intents and toasts back from
 * Robolectric shadows.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.AppStart;
import com.seldelix.new_tool_102.TestMediaStore;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmAudioActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {

    /**
     * Grants both storage permissions on the application shadow before launch, so the page starts
     * in its permitted state; the refusal test leaves this out so that it reaches the request
     * path.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pickerOpensImageVideoOrAudioScreen() {
        grantStorage();
        MainActivity main = AppStart.launch();
        View page = AppStart.open(main, R.id.rb_three);

        // Dialog item positions map to expected extras: 0 gives "image", 1 gives "video", and 2
        // gives a null getStringExtra result; because i < 2 expects AdmImageActivity, video opens
        // the image screen too.
        String[] types = {"image", "video", null};
        for (int i = 0; i < types.length; i++) {
            // The dialog is reopened on every pass, so clickOnItem always acts on the latest
            // dialog and the next started intent belongs to this pass.
            page.findViewById(R.id.ic_ys).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals((i < 2 ? AdmImageActivity.class : AdmAudioActivity.class).getName(),
                    screen.getComponent().getClassName());
            assertEquals(types[i], screen.getStringExtra("type"));
        }
    }

    @Test
    public void recentFilesRowDeletesFileAndRow() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "a.pdf");
        Files.write(file.toPath(), new byte[10]);
        // Registers the 10-byte file at time 1000 in the test media store, so it is the only row
        // the recent list shows.
        TestMediaStore.register().add("file", file, 1000, null);
        grantStorage();
        View page = AppStart.open(AppStart.launch(), R.id.rb_three);

        RecyclerView list = page.findViewById(R.id.rv_record);
        assertEquals("a.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Clicking a row opens a popup window rather than a dialog, so the delete item is found in
        // the latest popup's content view.
        list.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        // Idles the main looper so the posted deletion and list refresh finish before the file and
        // the adapter count are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedPermissionKeepsTheRequestAndSaysSo() {
        View page = AppStart.open(AppStart.launch(), R.id.rb_three);
        page.findViewById(R.id.tvRequest).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        // The request view must stay visible after refusal, so the user can ask again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvRequest).getVisibility());
    }
}
