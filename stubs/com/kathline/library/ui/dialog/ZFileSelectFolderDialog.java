// Stand-in for the com.kathline.library file picker (not served by any registry): a dialog that
// walks the storage's folders from its root; confirming hands the folder shown to the listener.
package com.kathline.library.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZFileSelectFolderDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String UP = "..";
    private final List<File> folders = new ArrayList<>();
    private lu4e28Li1LL selectFolderListener;
    private File root;
    private File folder;
    private TextView pathView;
    private ArrayAdapter<String> adapter;

    public static ZFileSelectFolderDialog newInstance(String title) {
        ZFileSelectFolderDialog dialog = new ZFileSelectFolderDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    public void setSelectFolderListener(lu4e28Li1LL selectFolderListener) {
        this.selectFolderListener = selectFolderListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(requireContext());
        pathView.setPadding(padding, padding / 2, padding, padding / 2);
        content.addView(pathView);
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> show(folders.get(position)));
        content.addView(listView);

        root = Environment.getExternalStorageDirectory();
        show(root);
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(KEY_TITLE))
                .setView(content)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (selectFolderListener != null) {
                        selectFolderListener.invoke(folder.getPath());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Lists the folder's own folders, after a row leading back up unless it is the root.
     */
    private void show(File folder) {
        this.folder = folder;
        pathView.setText(folder.getPath());
        folders.clear();
        adapter.clear();
        if (!folder.equals(root)) {
            folders.add(folder.getParentFile());
            adapter.add(UP);
        }
        File[] children = folder.listFiles(file -> file.isDirectory() && !file.isHidden());
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                folders.add(child);
                adapter.add(child.getName());
            }
        }
    }

    public interface lu4e28Li1LL {
        void invoke(String path);
    }
}
