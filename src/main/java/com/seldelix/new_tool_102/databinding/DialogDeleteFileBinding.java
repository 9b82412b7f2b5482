/*
 * Holds the delete dialog's cancel and commit buttons and the one bindable listener meant for
 * both, and offers inflate to create the binding from dialog_delete_file. The listener reaches the
 * buttons only after it is set through setOnCLickListener and the scheduled rebind runs.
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
 * Base binding for the delete confirmation dialog: its two buttons.
 */
public abstract class DialogDeleteFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCommit;

  @Bindable
  protected View.OnClickListener mOnCLickListener;

  protected DialogDeleteFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  public abstract void setOnCLickListener(@Nullable View.OnClickListener onCLickListener);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself, as with LayoutInflater.
   */
  @NonNull
  public static DialogDeleteFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogDeleteFileBinding>inflateInternal(inflater, R.layout.dialog_delete_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
