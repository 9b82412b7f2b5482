/*
 * Keeps every found file in files and derives the shown list from it in showFiles. That happens
 * whenever the view model's sortType or filterFormat changes, and after a load, rename or delete.
 * The sort and filter popups only set those LiveData values, and the observers then redraw. Rows
 * open by extension: archives go through openArchive and extract, which reloads storage on
 * success, while other files start DocumentPreviewActivity with their path. Rename and delete
 * change files in place, so no new scan is needed.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kathline.library.Ilil.IL1Iii_2;
import com.kathline.library.Ilil.ILil_2;
import com.kathline.library.content.ZFileBean;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.common.FileExtensions;
import com.seldelix.new_tool_102.databinding.ActivityAllFileBinding;
import com.seldelix.new_tool_102.databinding.PopupwindowFilterBinding;
import com.seldelix.new_tool_102.databinding.PopupwindowSortBinding;
import com.seldelix.new_tool_102.ui.mime.adapter.FileRecycleAdapter;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.dialog.DeleteFileDialog;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.dialog.PasswordDialog;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.dialog.RenameFileDialog;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.pf.DocumentPreviewActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.pf.TabThreeViewModel;
import com.seldelix.new_tool_102.utils.DocumentUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ShareHelper;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the documents and archives on storage, sorted and filtered through TabThreeViewModel. A
 * row opens its preview, or extracts an archive beside itself; a row also shares, renames or
 * deletes its file.
 */
public class AllFileActivity extends BaseActivity<ActivityAllFileBinding, BasePresenter> {
    /**
     * Values stored in viewModel.sortType; showFiles sorts by date for any value other than name
     * or size.
     */
    public static final int SORT_DATE = 0;
    public static final int SORT_NAME = 1;
    public static final int SORT_SIZE = 2;
    /**
     * The unfiltered result of the last load; showFiles only reads it and never changes it.
     */
    private final List<File> files = new ArrayList<>();
    private FileRecycleAdapter adapter;
    private TabThreeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_all_file);
    }

    @Override
    public void initView() {
        binding.include.setFileName("文档");
        adapter = new FileRecycleAdapter(mContext);
        binding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvFile.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(TabThreeViewModel.class);
        // Both values are set before observing, because showFiles unboxes sortType and would fail
        // on a null value. The observers also fire once with these values before loadFiles has
        // filled the list, so the list is first drawn empty.
        viewModel.sortType.setValue(SORT_DATE);
        viewModel.filterFormat.setValue(DocumentUtils.ALL_FORMAT);
        viewModel.sortType.observe(this, sortType -> showFiles());
        viewModel.filterFormat.observe(this, filterFormat -> showFiles());
        loadFiles();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickListener((view, position, item) -> openFile(item));
        adapter.setOnItemShareClickListener((view, i, item) ->
                ShareHelper.shareFile(mContext, "com.phigrim.jtbtv.FileProvider", item.getPath()));
        adapter.setOnItemReNameClickListener((view, i, item) -> {
            RenameFileDialog dialog = new RenameFileDialog(mContext).setFile(item);
            dialog.setListener(file -> {
                // The renamed file replaces the old one at its index, found by File.equals on the
                // path, and keeps that slot until showFiles re-sorts.
                files.set(files.indexOf(item), file);
                showFiles();
            });
            dialog.show();
        });
        adapter.setOnItemDeleteClickListener((view, i, item) -> {
            DeleteFileDialog dialog = new DeleteFileDialog(mContext).setFile(item);
            // Only a reported success removes the row; on failure the list stays as it was.
            dialog.setListener(succeed -> {
                if (succeed) {
                    files.remove(item);
                    showFiles();
                }
            });
            dialog.show();
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_sort:
                showSortPopup(view);
                break;
            case R.id.tv_filter:
                showFilterPopup(view);
                break;
        }
    }

    /**
     * Finds every file of ALL_FORMAT on storage; showFiles then picks and orders them.
     */
    private void loadFiles() {
        new ILil_2(mContext, new IL1Iii_2.ILil_2() {
            @Override
            public void ILil(List<ZFileBean> list) {
                // The callback's list replaces files whole, so each reload shows storage as the
                // scan now reports it.
                files.clear();
                for (ZFileBean bean : list) {
                    files.add(new File(bean.getFilePath()));
                }
                showFiles();
            }
        }).iI丨LLL1(DocumentUtils.ALL_FORMAT);
    }

    /**
     * Keeps the files whose extension, in any case, is in filterFormat, and orders them newest,
     * A to Z or largest first by sortType.
     */
    private void showFiles() {
        // filterFormat holds one of DocumentUtils' format arrays. It is compared against a
        // lowercased extension, so its entries must be lowercase to match.
        List<String> formats = Arrays.asList(viewModel.filterFormat.getValue());
        int sortType = viewModel.sortType.getValue();
        List<File> shown = new ArrayList<>();
        for (File file : files) {
            // For "Report.PDF" the extension "PDF" becomes "pdf", which matches a filter
            // containing "pdf"; a file with no extension gives an empty string.
            if (formats.contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
                shown.add(file);
            }
        }
        Collections.sort(shown, (a, b) -> {
            switch (sortType) {
                case SORT_NAME:
                    return a.getName().compareToIgnoreCase(b.getName());
                case SORT_SIZE:
                    // b comes before a for descending order, so sizes 10, 30 and 20 bytes come out
                    // as 30, 20, 10; the date case does the same with lastModified.
                    return Long.compare(b.length(), a.length());
                default:
                    return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // The adapter gets a new list each time, so files itself is never reordered.
        adapter.setData(shown);
    }

    private void openFile(File file) {
        // The choice rests only on the extension, lowercased the same way as in showFiles.
        if (Arrays.asList(FileExtensions.ARCHIVE_EXTENSIONS).contains(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT))) {
            openArchive(file);
        } else {
            Intent intent = new Intent(mContext, DocumentPreviewActivity.class);
            // The key is the preview activity's own constant, so both sides read the same extra.
            intent.putExtra(DocumentPreviewActivity.KEY_PATH, file.getPath());
            startActivity(intent);
        }
    }

    /**
     * An encrypted archive asks its password first. A file zip4j cannot read throws, and the
     * adapter reports it as damaged.
     */
    private void openArchive(File file) {
        try {
            if (new ZipFile(file).isEncrypted()) {
                PasswordDialog dialog = new PasswordDialog(mContext).setFile(file);
                // PasswordDialog calls back with a path and a password, the same pair that extract
                // takes.
                dialog.setListener(this::extract);
                dialog.show();
            } else {
                extract(file.getPath(), "");
            }
        } catch (ZipException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Extracts beside the archive, into a folder named after it: "/sdcard/a.zip" into "/sdcard/a".
     */
    private void extract(String srcPath, String password) {
        try {
            // extractAll returns once extraction is done, so the toast and the reload follow a
            // finished extraction.
            new ZipFile(srcPath, password.toCharArray()).extractAll(FileUtils.getDirName(srcPath) + FileUtils.getFileNameNoExtension(srcPath));
            ToastUtils.showShort("解压成功");
            // Rescanning storage lets the extracted files appear in the list.
            loadFiles();
        } catch (ZipException e) {
            e.printStackTrace();
            // A failure shows a toast and leaves the list untouched.
            ToastUtils.showShort("解压失败");
        }
    }

    private void showSortPopup(View anchor) {
        PopupwindowSortBinding sortBinding = PopupwindowSortBinding.inflate(getLayoutInflater());
        PopupWindow popup = showPopup(sortBinding.getRoot(), anchor);
        sortBinding.setOnClickListener(v -> {
            int id = v.getId();
            // Any other id maps to SORT_DATE. setValue fires the observer, which redraws the list
            // before the popup is dismissed.
            viewModel.sortType.setValue(id == R.id.tvSortByname ? SORT_NAME : id == R.id.tvSortBysize ? SORT_SIZE : SORT_DATE);
            popup.dismiss();
        });
    }

    private void showFilterPopup(View anchor) {
        PopupwindowFilterBinding filterBinding = PopupwindowFilterBinding.inflate(getLayoutInflater());
        PopupWindow popup = showPopup(filterBinding.getRoot(), anchor);
        filterBinding.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.tvPDFFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.PDF_FORMAT);
                    break;
                case R.id.tvWordFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.WORD_FORMAT);
                    break;
                case R.id.tvExcelFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.EXCEL_FORMAT);
                    break;
                case R.id.tvPPTFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.PPT_FORMAT);
                    break;
                case R.id.tvTxtFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.TXT_FORMAT);
                    break;
                case R.id.tvZipFormat:
                    viewModel.filterFormat.setValue(DocumentUtils.ZIP_FORMAT);
                    break;
                default:
                    // Covers tvAllFormat and any view without its own case.
                    viewModel.filterFormat.setValue(DocumentUtils.ALL_FORMAT);
                    break;
            }
            popup.dismiss();
        });
    }

    private PopupWindow showPopup(View view, View anchor) {
        // Focusable, so a touch outside the popup or Back closes it without a choice, leaving sort
        // and filter as they were.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
