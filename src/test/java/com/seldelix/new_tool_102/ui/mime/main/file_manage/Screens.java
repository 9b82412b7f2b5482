package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_tool_102.TestMediaStore;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: files made on storage, waiting for work off the main thread, reading
 * rows and choosing a folder in the folder dialog.
 */
final class Screens {
    private Screens() {
    }

    /**
     * Gives the store's image and video tables the column that MediaStore.Images.Media.query
     * sorts by when no order is given, as the device's tables have it.
     */
    static TestMediaStore mediaStore() throws ReflectiveOperationException {
        TestMediaStore store = TestMediaStore.register();
        Field db = TestMediaStore.class.getDeclaredField("db");
        db.setAccessible(true);
        for (String table : new String[]{"images", "video"}) {
            ((SQLiteDatabase) db.get(store)).execSQL("ALTER TABLE " + table + " ADD COLUMN bucket_display_name TEXT");
        }
        return store;
    }

    static File write(File folder, String name, int size) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for work the screens do on IO threads.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the row's text as shown, after the list is laid out and its bindings have run.
     */
    static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static void tapRow(RecyclerView list, int row) {
        tap(list, row, View.NO_ID);
    }

    /**
     * Taps the row's view by id, or the row itself for View.NO_ID.
     */
    static void tap(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == View.NO_ID ? item : item.findViewById(id)).performClick();
    }

    /**
     * The latest toast's text, also for AndroidUtilCode's toasts, which show it in their own view.
     */
    static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Walks the folder dialog from the storage root into the folder by name and confirms it.
     */
    static void chooseFolder(String name) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView folders = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if (name.equals(folders.getAdapter().getItem(i))) {
                folders.performItemClick(null, i, i);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
