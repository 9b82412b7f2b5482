/*
 * Drives the app under Robolectric from launch to its main screen. launch and agree start
 * LauncherActivity, accept the consent AlertDialog if one is showing, then build MainActivity from
 * the intent the launcher started. open clicks a tab button and returns the view of the fragment
 * the ViewPager2 then shows. The start test prints the visible texts and draws a PNG for the
 * consent screen and each tab. Each step idles the main looper so posted work finishes before
 * anything is read.
 */
package com.seldelix.new_tool_102;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_tool_102.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the app as its host does, agrees to the consent dialog, reaches the main
 * screen, prints what each tab shows and writes a PNG of each screen to target/screens/.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Launches LauncherActivity, agrees to its consent dialog and starts the screen it opens.
     */
    public static MainActivity launch() {
        return agree(Robolectric.setupActivity(LauncherActivity.class));
    }

    private static MainActivity agree(LauncherActivity launcher) {
        // Only a first launch asks; a later one goes on by itself.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            // Idling after the click runs the work the click posted, including the start of the
            // next activity.
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The intent recorded as started by the launcher is the one MainActivity is built from,
        // and setup takes it through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Taps a tab button and returns the page it shows.
     */
    public static View open(MainActivity main, int button) {
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags its fragments "f" plus the item id. With the default ids equal
        // to positions, the current item finds the shown page, and requireView throws if that
        // fragment has no view.
        int page = ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem();
        return main.getSupportFragmentManager().findFragmentByTag("f" + page).requireView();
    }

    @Test
    public void start() throws IOException {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The consent dialog's decor view is read directly, so this test needs the dialog to be
        // shown on this launch.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        print("launcher", consent);
        draw("launcher", consent);
        MainActivity main = agree(launcher);
        String[] tabs = {"one", "two", "three", "my"};
        // Entries pair with tabs by index.
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            print("tab " + tabs[i], open(main, buttons[i]));
            // The whole window is drawn, not only the page, so the tab bar appears too.
            draw("tab_" + tabs[i], main.getWindow().getDecorView());
        }
    }

    private static void print(String name, View screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        // Prints "[name]" followed by " | text" for each visible non-empty text.
        System.out.println("[" + name + "]" + texts);
    }

    private static void draw(String name, View screen) throws IOException {
        // The bitmap takes the view's laid-out size, and Bitmap.createBitmap throws if the width
        // or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews, including empty buttons since they extend TextView, add nothing.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so texts appear in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
