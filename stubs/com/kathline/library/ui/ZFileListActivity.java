// Stand-in for the com.kathline.library file picker (not served by any registry): the file browser
// screen. It lists the configured folder, folders first; a folder opens in place and Back goes up
// again; each file's image is drawn by the type the registered listener gives it.
package com.kathline.library.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kathline.library.listener.ZFileListener;
import com.kathline.library.util.ZFileHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ZFileListActivity extends AppCompatActivity {
    private static final int FOLDER_COLOR = 0xFFF5B400;
    private static final int PLACEHOLDER_COLOR = 0xFFE3E5EA;
    private final List<File> files = new ArrayList<>();
    private File root;
    private File folder;
    private TextView pathView;
    private BaseAdapter adapter;

    /**
     * The folder a configured path names: the received-files folder of WeChat or QQ for their
     * keys, the storage root when none is given.
     */
    private static File resolve(String filePath) {
        File storage = Environment.getExternalStorageDirectory();
        if (filePath == null || filePath.isEmpty()) {
            return storage;
        }
        switch (filePath) {
            case "ZFILE_WECHAT_FILE_PATH":
                return new File(storage, "Android/data/com.tencent.mm/MicroMsg/Download");
            case "ZFILE_QQ_FILE_PATH":
                return new File(storage, "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            default:
                return new File(filePath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZFileListener.ZFileTypeListener typeListener = ZFileHelp.getInstance().getFileTypeListener();
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        int iconSize = Math.round(40 * density);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        pathView.setPadding(padding, padding, padding, padding);
        page.addView(pathView);
        ListView listView = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public File getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(ZFileListActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(padding, padding / 2, padding, padding / 2);
                    row.addView(new ImageView(ZFileListActivity.this), new LinearLayout.LayoutParams(iconSize, iconSize));
                    TextView name = new TextView(ZFileListActivity.this);
                    name.setPadding(padding, 0, 0, 0);
                    row.addView(name);
                }
                File file = getItem(position);
                ImageView icon = (ImageView) row.getChildAt(0);
                ((TextView) row.getChildAt(1)).setText(file.getName());
                if (file.isDirectory()) {
                    icon.setImageDrawable(new ColorDrawable(FOLDER_COLOR));
                } else {
                    icon.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
                    typeListener.getFileType(file.getPath()).loadingFile(file.getPath(), icon);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (files.get(position).isDirectory()) {
                show(files.get(position));
            }
        });
        page.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);

        root = resolve(ZFileHelp.getInstance().getConfiguration().getFilePath());
        show(root);
    }

    private void show(File folder) {
        this.folder = folder;
        pathView.setText(folder.getPath());
        files.clear();
        File[] children = folder.listFiles(file -> !file.isHidden());
        if (children != null) {
            Arrays.sort(children, Comparator.comparing((File file) -> !file.isDirectory())
                    .thenComparing(file -> file.getName().toLowerCase()));
            files.addAll(Arrays.asList(children));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (!folder.equals(root) && folder.getParentFile() != null) {
            show(folder.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
