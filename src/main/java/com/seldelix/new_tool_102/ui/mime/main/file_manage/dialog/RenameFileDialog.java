/*
 * Renames a file inside its own directory while keeping its extension. setup or setFile stores the
 * path, builds the view and pre-fills the name field with the current base name. On commit,
 * onClick validates the typed name, builds the target path, renames the file through FileUtils and
 * reports the new File to the OnRenameListener.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.DialogRenameBinding;

import java.io.File;

public class RenameFileDialog extends Dialog implements View.OnClickListener {

    private DialogRenameBinding binding;
    private OnRenameListener listener;
    private String filePath;

    public void setListener(OnRenameListener listener) {
        this.listener = listener;
    }

    public RenameFileDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public RenameFileDialog setFile(File file) {
        return setup(file.getPath());
    }

    public RenameFileDialog setup(String filePath) {
        this.filePath = filePath;
        binding = DialogRenameBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        binding.setOnCLickListener(this);
        // Shows only the base name, e.g. photo for /sdcard/photo.jpg, because the extension is
        // appended again on commit.
        binding.etNewName.setText(FileUtils.getFileNameNoExtension(filePath));
        return this;
    }

    @Override
    public void onClick(View view) {
        ClickUtils.applyPressedViewAlpha(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                Editable editable = binding.etNewName.getText();
                if (!FileUtils.isFileExists(filePath)) {
                    binding.tvErrorMessage.setText("原文件不存在！");
                    return;
                }
                // Rejects an empty field and names made only of whitespace; each early return
                // keeps the dialog open so the user can correct the name.
                if (ObjectUtils.isEmpty(editable) || StringUtils.isTrimEmpty(editable.toString()) ||
                        StringUtils.isSpace(editable.toString())) {
                    binding.tvErrorMessage.setText("文件名字不能为空!");
                    return;
                }
                // 新文件名（保留原扩展名）和新文件
                String newName = editable + (FileUtils.getFileExtension(filePath).isEmpty() ? "" : "." + FileUtils.getFileExtension(filePath));
                // The original extension is added back, so typing notes for /sdcard/report.pdf
                // gives notes.pdf in /sdcard. A file with no extension gets the typed text
                // unchanged.
                File newFile = new File(FileUtils.getDirName(filePath), newName);
                // A clash counts only when the match is a different file; the same path, as when
                // the name is left unchanged, is let through.
                if (FileUtils.isFileExists(newFile) && !StringUtils.equals(newFile.getPath(), filePath)) {
                    binding.tvErrorMessage.setText("文件名已存在！");
                    return;
                }

                // The listener is told only on success; a failure shows a toast instead, and both
                // cases close the dialog.
                if (FileUtils.rename(filePath, newName)) {
                    if (listener != null) {
                        listener.reNameSucceed(newFile);
                    }
                } else {
                    ToastUtils.showShort("文件重命名异常");
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    public interface OnRenameListener {
        void reNameSucceed(File file);
    }

}
