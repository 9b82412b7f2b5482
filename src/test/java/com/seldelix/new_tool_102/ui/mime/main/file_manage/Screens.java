/*
 * Test helpers for the file-management screens. They write files onto Robolectric's storage, run
 * the main looper, and poll until work done on other threads shows up. They also lay out a
 * RecyclerView so that its rows can be read or tapped, read the latest toast, and press the
 * positive button of the latest dialog. All of them run on the test thread and move the main
 * looper forward explicitly.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: files made on storage, waiting for work off the main thread, reading
 * and tapping rows, toasts and dialogs.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Creates the folder if needed, and writes a file of size zero bytes, replacing any file
     * already there.
     */
    public static File write(File folder, String name, int size) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for work the screens do on IO threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, idling between checks so that results posted
        // back to the main thread get delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Rechecks after the loop, so a timeout fails the test instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the row's text as shown, after the list is laid out and its bindings have run.
     */
    public static String text(RecyclerView list, int row, int id) {
        // measure(0, 0) passes unspecified sizes. The fixed 1080×1920 layout creates view holders
        // for the visible rows. A row outside that area has no holder, and the lookup below
        // throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Taps the row's view by id, or the row itself for View.NO_ID.
     */
    public static void tap(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Laid out the same way as in text(), so the row has a holder to click.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == View.NO_ID ? item : item.findViewById(id)).performClick();
    }

    /**
     * The latest toast's text, also for AndroidUtilCode's toasts, which show it in their own view.
     */
    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // Without a custom view, the text is the plain toast text.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps the positive button of the latest dialog: a confirmation, or the folder dialog, which
     * then hands on the storage root it opens at.
     */
    public static void confirm() {
        // Idles first, so the dialog opened by the preceding tap has been shown.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
