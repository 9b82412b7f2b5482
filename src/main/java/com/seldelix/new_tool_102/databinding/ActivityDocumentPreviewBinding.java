/*
 * Abstract binding base for the document preview layout, holding the reader FrameLayout and the
 * included filename title bar binding as public final fields. The click listener is its one
 * bindable variable. The subclass implements the setter, and the listener reaches only the title
 * bar.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the document preview: title bar and the frame that holds the reader view.
 */
public abstract class ActivityDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flReader;

  @NonNull
  public final IncludeTitlebarFilenameBinding include;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flReader,
      IncludeTitlebarFilenameBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flReader = flReader;
    this.include = include;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
