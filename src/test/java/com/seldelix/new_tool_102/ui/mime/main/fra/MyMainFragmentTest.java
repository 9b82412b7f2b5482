/*
 * Checks the "my" tab that MainActivity shows behind rb_my. Its cache row shows the cache size and
 * clears it. Its other rows open feedback, about, agreement and privacy pages. Its recommendation
 * switch keeps its state across launches. Pages are reached through AppStart, and any activity a
 * row starts is read back with shadowOf(main).
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.AppStart;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    @Test
    public void clearsCacheAndOpensItsPages() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.bin");
        // 6000 bytes are 6000 / 1024 ≈ 5.86 KB, shown as "5.9KB".
        Files.write(cached.toPath(), new byte[6000]);
        MainActivity main = AppStart.launch();
        View page = AppStart.open(main, R.id.rb_my);
        TextView size = page.findViewById(R.id.tv_cache_size);
        assertEquals("5.9KB", size.getText().toString());

        // Clearing may be posted, so the looper is idled before checking the file, the size text
        // and the toast.
        page.findViewById(R.id.ll_mine_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0.0B", size.getText().toString());
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());

        int[] rows = {R.id.ll_mine_message, R.id.ll_mine_about_us, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi};
        Class<?>[] pages = {FeedbackActivity.class, AboutActivity.class,
                UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class};
        // The feedback and about rows start their pages without a "type" extra.
        String[] types = {null, null, "agreement", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), opened.getComponent().getClassName());
            assertEquals(types[i], opened.getStringExtra("type"));
            if (pages[i] == AboutActivity.class) {
                ViewGroup about = (ViewGroup) Robolectric.buildActivity(AboutActivity.class, opened).setup().get()
                        .findViewById(android.R.id.content);
                // Reads the about screen's text from the second child of the content root's first
                // child. It is passed as the assertion message, so a failure shows what was
                // displayed.
                String shown = ((TextView) ((ViewGroup) about.getChildAt(0)).getChildAt(1)).getText().toString();
                assertTrue(shown, shown.endsWith(" 1.0"));
            }
        }
    }

    @Test
    public void recommendSwitchIsKept() {
        CompoundButton recommend = AppStart.open(AppStart.launch(), R.id.rb_my).findViewById(R.id.st_gxh);
        assertTrue(recommend.isChecked());
        // Clicking toggles the switch off.
        recommend.performClick();

        // A fresh launch reads the switch as off, which shows the change was stored, not just held
        // by the view.
        recommend = AppStart.open(AppStart.launch(), R.id.rb_my).findViewById(R.id.st_gxh);
        assertFalse(recommend.isChecked());
    }
}
