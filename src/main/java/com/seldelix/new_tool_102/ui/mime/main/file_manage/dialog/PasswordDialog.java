/*
 * Asks for the password of a file and verifies it before handing it on. After setup or setFile
 * stores the path and builds the view, pressing commit first checks that the file still exists and
 * that something was typed. It then runs PasswordChecker on the path and text. A passing result
 * reaches the OnPasswordListener and closes the dialog. Errors are written into the error text
 * view and leave the dialog open.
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

import archive.password.core.check.PasswordChecker;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.DialogInputpasswordBinding;

import java.io.File;

public class PasswordDialog extends Dialog implements View.OnClickListener {

    private DialogInputpasswordBinding binding;
    private OnPasswordListener listener;
    private String filePath;

    public PasswordDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
    }

    public void setListener(OnPasswordListener listener) {
        this.listener = listener;
    }


    public PasswordDialog setFile(File file) {
        return setup(file.getPath());
    }

    /**
     * Must run before show, since it creates the binding that onClick reads; the width is 80% of
     * the screen width and the height wraps the content.
     */
    public PasswordDialog setup(String filePath) {
        this.filePath = filePath;
        binding = DialogInputpasswordBinding.inflate(LayoutInflater.from(getContext()), null, false);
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
                // The password is read from the etNewName field of this layout.
                Editable editable = binding.etNewName.getText();
                if (!FileUtils.isFileExists(filePath)) {
                    binding.tvErrorMessage.setText("原文件不存在！");
                } else if (ObjectUtils.isEmpty(editable)) {
                    binding.tvErrorMessage.setText("密码不能为空");
                } else { //判断密码是否正确
                    // A new checker is made for each attempt; init must receive the path and typed
                    // text before check returns its result code.
                    PasswordChecker verifyPassword = new PasswordChecker();
                    verifyPassword.init(filePath, editable.toString());
                    int result = verifyPassword.check();
                    LogUtils.d(result);
                    // Only NOT_ENCRYPTED and PASSWORD_RIGHT pass the password on and close the
                    // dialog. Any other code but PASSWORD_WRONG leaves it open with no new message.
                    if (result == PasswordChecker.PASSWORD_WRONG) {
                        binding.tvErrorMessage.setText("密码错误，请重新输入");
                    } else if (result == PasswordChecker.NOT_ENCRYPTED || result == PasswordChecker.PASSWORD_RIGHT) { //密码判断正确
                        if (listener != null) {
                            listener.onPasswordConfirmed(filePath, editable.toString());
                        }
                        dismiss();
                    }
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Any other view whose click is routed here throws, so the layout must bind only
            // tv_commit and tv_cancel to this listener.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    public interface OnPasswordListener {
        /**
         * Receives the same path the dialog was set up with and the password exactly as typed,
         * untrimmed.
         */
        void onPasswordConfirmed(String srcPath, String password);
    }

}
