/*
 * Checks AllFileActivity, which lists document and archive files found on storage. Each test
 * writes files under Docs, with set modification times, before start() creates the activity. The
 * test covers default and chosen sort orders, format filters, preview, share, rename, delete, and
 * extracting a password-protected zip. Row actions go through Screens.tap, and dialogs are driven
 * by dialog() and commit(), which idle the main looper so that posted work settles before reading
 * results. names() renders the whole list as one string, so each order is checked in a single
 * assertion.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.pf.DocumentPreviewActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.pf.WordReadView;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AllFileActivityTest {
    /**
     * One hour in milliseconds, used as the step between file times so that date order is
     * unambiguous.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Base modification time in milliseconds. Files get this plus multiples of HOUR.
     */
    private static final long NOV_2023 = 1_700_000_000_000L;
    private final File docs = new File(Environment.getExternalStorageDirectory(), "Docs");
    private AllFileActivity activity;
    private RecyclerView list;

    /**
     * Setting the modification time makes date ordering independent of write speed.
     */
    private File write(String name, int size, long modified) throws Exception {
        File file = Screens.write(docs, name, size);
        file.setLastModified(modified);
        return file;
    }

    /**
     * Adds the file to Docs/pack.zip, encrypted with AES under the password "pw". The entry keeps
     * the file's name.
     */
    private void encrypt(File file) throws Exception {
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        new ZipFile(new File(docs, "pack.zip"), "pw".toCharArray()).addFile(file, parameters);
    }

    private void start() {
        activity = Robolectric.setupActivity(AllFileActivity.class);
        list = activity.findViewById(R.id.rv_file);
    }

    /**
     * Joins the shown names with single spaces in adapter order, such as "a.pdf b.doc".
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : " ").append(text(list, i, R.id.tv_name));
        }
        return names.toString();
    }

    /**
     * Taps the row's view and returns the dialog it opens.
     */
    private Dialog dialog(int row, int id) {
        tap(list, row, id);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Commits the dialog with the text typed, and returns the error it shows.
     */
    private static String commit(Dialog dialog, String input) {
        ((EditText) dialog.findViewById(R.id.et_new_name)).setText(input);
        dialog.findViewById(R.id.tv_commit).performClick();
        idle();
        // After a rejected input the dialog stays open, so its error view can be read.
        return ((TextView) dialog.findViewById(R.id.tv_error_message)).getText().toString();
    }

    /**
     * Opens the sort or filter popup and taps its choice.
     */
    private void choose(int button, int choice) {
        activity.findViewById(button).performClick();
        // The popup is fetched right after the click, and idled before its choice is tapped.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        idle();
        popup.getContentView().findViewById(choice).performClick();
        // Picking a choice must dismiss the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void listsDocumentsAndPreviewsSharesRenamesDeletesAndExtracts() throws Exception {
        File report = write("report.pdf", 300, NOV_2023);
        write("notes.txt", 10, NOV_2023 + 2 * HOUR);
        encrypt(report);
        new File(docs, "pack.zip").setLastModified(NOV_2023 + HOUR);
        start();
        // The default order is newest modified first: notes is the base time plus 2 h, pack.zip
        // plus 1 h, report the base time.
        assertEquals("notes.txt pack.zip report.pdf", names());
        assertEquals("300B", text(list, 2, R.id.tv_size));

        // Tapping the body of the PDF row starts DocumentPreviewActivity, which is then built from
        // that intent.
        tap(list, 2, R.id.layout_constraint);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        ActivityController<DocumentPreviewActivity> previewing = Robolectric.buildActivity(DocumentPreviewActivity.class, preview).setup();
        DocumentPreviewActivity previewActivity = previewing.get();
        assertEquals("report.pdf", ((TextView) previewActivity.findViewById(R.id.tv_file_name)).getText().toString());
        ArrayList<View> shown = new ArrayList<>();
        // The reader area must show exactly one view whose text contains the Docs path.
        previewActivity.findViewById(R.id.fl_reader).findViewsWithText(shown, docs.getPath(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        previewing.destroy();
        // After the preview is destroyed, the static readerView field is read by reflection and
        // must be null.
        Field reader = WordReadView.class.getDeclaredField("readerView");
        reader.setAccessible(true);
        assertNull(reader.get(null));

        tap(list, 2, R.id.iv_share);
        // The started intent wraps the real share intent in EXTRA_INTENT. Its stream URI must come
        // from the app's FileProvider authority.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.phigrim.jtbtv.FileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Swiping reveals the row's rename and delete controls.
        tap(list, 0, R.id.iv_swipe);
        // Only the base name is typed. The .txt extension is kept, giving minutes.txt.
        commit(dialog(0, R.id.tv_rename), "minutes");
        assertTrue(new File(docs, "minutes.txt").exists());
        assertEquals("minutes.txt pack.zip report.pdf", names());

        tap(list, 2, R.id.iv_swipe);
        dialog(2, R.id.tv_delete).findViewById(R.id.tv_commit).performClick();
        assertFalse(report.exists());
        assertEquals("minutes.txt pack.zip", names());

        // Tapping the zip row asks for the password. Extraction writes Docs/pack/report.pdf at its
        // original 300 bytes, and the list picks up that file, so subfolders are listed too.
        commit(dialog(1, R.id.layout_constraint), "pw");
        assertEquals("解压成功", toast());
        assertEquals(300, new File(docs, "pack/report.pdf").length());
        assertEquals("minutes.txt pack.zip report.pdf", names());
    }

    @Test
    public void sortsByNameIgnoringCaseBySizeLargestFirstAndByDateNewestFirst() throws Exception {
        write("Beta.txt", 5, NOV_2023);
        write("alpha.pdf", 50, NOV_2023 + HOUR);
        write("gamma.doc", 20, NOV_2023 + 2 * HOUR);
        start();
        choose(R.id.tv_sort, R.id.tvSortByname);
        // Name order ignores case, so Beta falls between alpha and gamma.
        assertEquals("alpha.pdf Beta.txt gamma.doc", names());
        choose(R.id.tv_sort, R.id.tvSortBysize);
        // Largest first: 50, 20, then 5 bytes.
        assertEquals("alpha.pdf gamma.doc Beta.txt", names());
        choose(R.id.tv_sort, R.id.tvSortBydate);
        // Newest first: gamma (+2 h), alpha (+1 h), then Beta.
        assertEquals("gamma.doc alpha.pdf Beta.txt", names());
    }

    @Test
    public void filtersByFormatGroupInAnyCase() throws Exception {
        for (String name : new String[]{"a.pdf", "b.doc", "c.DOCX", "d.xls", "e.zip", "f.rar", "g.png"}) {
            write(name, 1, NOV_2023);
        }
        start();
        // All files share one time, so sorting by name first makes the filtered order predictable.
        choose(R.id.tv_sort, R.id.tvSortByname);
        choose(R.id.tv_filter, R.id.tvWordFormat);
        // The uppercase DOCX still counts as a Word format.
        assertEquals("b.doc c.DOCX", names());
        choose(R.id.tv_filter, R.id.tvZipFormat);
        assertEquals("e.zip f.rar", names());
        choose(R.id.tv_filter, R.id.tvAllFormat);
        // "All" lists every document and archive but not g.png.
        assertEquals("a.pdf b.doc c.DOCX d.xls e.zip f.rar", names());
    }

    @Test
    public void renameRefusesEmptyNamesAndClashes() throws Exception {
        File a = write("a.txt", 1, NOV_2023 + HOUR);
        write("b.txt", 1, NOV_2023);
        start();
        Dialog rename = dialog(0, R.id.tv_rename);
        // A name of only whitespace is rejected as empty.
        assertEquals("文件名字不能为空!", commit(rename, " "));
        // "b" clashes because the .txt extension is added, giving the existing b.txt.
        assertEquals("文件名已存在！", commit(rename, "b"));
        // After both errors the dialog stays open, and a.txt has not been renamed.
        assertTrue(rename.isShowing() && a.exists());
    }

    @Test
    public void passwordDialogRefusesEmptyAndWrongPasswords() throws Exception {
        encrypt(write("a.txt", 10, NOV_2023));
        start();
        // a.txt and pack.zip have the same time, so the zip filter makes pack.zip row 0.
        choose(R.id.tv_filter, R.id.tvZipFormat);
        Dialog password = dialog(0, R.id.layout_constraint);
        assertEquals("密码不能为空", commit(password, ""));
        assertEquals("密码错误，请重新输入", commit(password, "wrong"));
        assertTrue(password.isShowing());
        // Failed attempts create no extraction folder.
        assertFalse(new File(docs, "pack").exists());
    }
}
