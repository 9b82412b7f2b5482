/*
 * Confirmation dialog that deletes one stored path from storage. A caller constructs it, may set
 * an OnDeleteListener, then calls setup or setFile to store the path and build the view, and then
 * shows it. onClick runs the deletion when the user confirms.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.DialogDeleteFileBinding;

import java.io.File;

public class DeleteFileDialog extends Dialog implements View.OnClickListener {

    private DialogDeleteFileBinding binding;
    private OnDeleteListener listener;
    private String filePath;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public DeleteFileDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public DeleteFileDialog setFile(File file) {
        return setup(file.getPath());
    }

    /**
     * Must run before show, because it creates the binding and content; each call inflates a fresh
     * layout. The width is 80% of the screen, e.g. 864 px on a 1080 px screen, and the height
     * wraps the content.
     */
    public DeleteFileDialog setup(String filePath) {
        this.filePath = filePath;
        binding = DialogDeleteFileBinding.inflate(LayoutInflater.from(getContext()), null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        binding.setOnCLickListener(this);
        return this;
    }

    @Override
    public void onClick(View view) {
        ClickUtils.applyPressedViewAlpha(view);
        switch (view.getId()) {
            case R.id.tv_commit:
                // The listener receives the result even when deletion fails, and the dialog closes
                // either way.
                boolean succeed = FileUtils.delete(filePath);
                if (listener != null) {
                    listener.onDeleted(succeed);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    public interface OnDeleteListener {
        void onDeleted(boolean succeed);
    }

}
