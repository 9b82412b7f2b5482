/*
 * Holds the back button, file-name text and right-hand action of a title bar, plus three bindable
 * values the subclass applies: the name, the right-hand text and one click listener.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the title bar with a file name: back button, name and a right-hand action.
 */
public abstract class IncludeTitlebarFilenameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvFileName;

  @NonNull
  public final android.widget.TextView tvTitleRight;

  /**
   * Text for tvFileName, changed through setFileName.
   */
  @Bindable
  protected String mFileName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Text for tvTitleRight, kept separate from that view's click handling.
   */
  @Bindable
  protected String mTitleRight;

  protected IncludeTitlebarFilenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivTitleBack,
      android.widget.TextView tvFileName,
      android.widget.TextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvFileName = tvFileName;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setFileName(@Nullable String fileName);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTitleRight(@Nullable String titleRight);
}
