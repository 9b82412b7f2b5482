/*
 * Holds the password dialog's input field, error text and two buttons, plus the bindable listener
 * both buttons share, and inflates the binding from dialog_inputpassword. Only tvCancel and
 * tvCommit receive the listener. etNewName and tvErrorMessage are plain view references, so
 * reading the input or showing an error is left to the code that holds this binding.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.phigrim.jtbtv.R;

/**
 * Base binding for the archive password dialog: the input, its error message and the two buttons.
 */
public abstract class DialogInputpasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etNewName;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCommit;

  @NonNull
  public final android.widget.TextView tvErrorMessage;

  @Bindable
  protected View.OnClickListener mOnCLickListener;

  protected DialogInputpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNewName,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCommit,
      android.widget.TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewName = etNewName;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvErrorMessage = tvErrorMessage;
  }

  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);

  /**
   * With attachToRoot true, the inflated root is added to root at once; with false, root only
   * lends its layout parameters.
   */
  @NonNull
  public static DialogInputpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogInputpasswordBinding>inflateInternal(inflater, R.layout.dialog_inputpassword, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
