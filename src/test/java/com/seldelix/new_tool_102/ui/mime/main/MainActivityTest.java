/*
 * Checks that MainActivity's bottom tab buttons select the matching ViewPager2 page. It also
 * checks that back must be pressed twice in quick succession to finish the activity: a lone press
 * only shows a toast.
 */
package com.seldelix.new_tool_102.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabButtonsSwitchPages() {
        MainActivity main = AppStart.launch();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // The order ends with rb_one, so page 0 is reached from page 3 rather than being a page
        // the pager might already be on.
        int[] buttons = {R.id.rb_two, R.id.rb_three, R.id.rb_my, R.id.rb_one};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The page change can be posted, so the looper is idled before reading the current
            // item.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        MainActivity main = AppStart.launch();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The app reads the wall clock, which Robolectric leaves running.
        Thread.sleep(2100);
        // More than two seconds have passed since the first press, so this press counts as a first
        // press again and shows the toast instead of finishing.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Pressed right after the previous one, so it falls inside the window and finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
