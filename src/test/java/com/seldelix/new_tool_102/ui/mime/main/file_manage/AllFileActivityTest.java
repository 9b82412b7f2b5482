package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import static com.seldelix.new_tool_102.ui.mime.main.file_manage.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.pf.DocumentPreviewActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AllFileActivityTest {
    private static final long HOUR = 3_600_000L;
    private static final long NOV_2023 = 1_700_000_000_000L;
    private final File docs = new File(Environment.getExternalStorageDirectory(), "Docs");

    private File write(String name, int size, long modified) throws Exception {
        File file = Screens.write(docs, name, size);
        file.setLastModified(modified);
        return file;
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : " ").append(text(list, i, R.id.tv_name));
        }
        return names.toString();
    }

    @Test
    public void listsDocumentsAndPreviewsSharesRenamesDeletesAndExtracts() throws Exception {
        File report = write("report.pdf", 300, NOV_2023);
        write("notes.txt", 10, NOV_2023 + 2 * HOUR);
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        new ZipFile(new File(docs, "pack.zip"), "pw".toCharArray()).addFile(report, parameters);
        new File(docs, "pack.zip").setLastModified(NOV_2023 + HOUR);
        AllFileActivity activity = Robolectric.setupActivity(AllFileActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_file);
        assertEquals("notes.txt pack.zip report.pdf", names(list));
        assertEquals("300.000B", text(list, 2, R.id.tv_size));

        tap(list, 2, R.id.layout_constraint);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(report.getPath(), preview.getStringExtra("path"));
        DocumentPreviewActivity previewActivity = Robolectric.buildActivity(DocumentPreviewActivity.class, preview).setup().get();
        assertEquals("report.pdf", ((TextView) previewActivity.findViewById(R.id.tv_file_name)).getText().toString());
        ArrayList<View> shown = new ArrayList<>();
        previewActivity.findViewById(R.id.fl_reader).findViewsWithText(shown, report.getName(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());

        tap(list, 2, R.id.iv_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.phigrim.jtbtv.FileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        tap(list, 0, R.id.tv_rename);
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_new_name)).setText("minutes");
        rename.findViewById(R.id.tv_commit).performClick();
        assertTrue(new File(docs, "minutes.txt").exists());
        assertEquals("minutes.txt pack.zip report.pdf", names(list));

        tap(list, 2, R.id.tv_delete);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertFalse(report.exists());
        assertEquals("minutes.txt pack.zip", names(list));

        tap(list, 1, R.id.layout_constraint);
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_new_name)).setText("pw");
        password.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("解压成功", toast());
        assertEquals(300, new File(docs, "pack/report.pdf").length());
        assertEquals("minutes.txt pack.zip report.pdf", names(list));
    }
}
