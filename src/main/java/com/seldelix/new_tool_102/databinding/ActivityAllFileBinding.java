/*
 * Abstract binding base for the document screen layout. It holds the included filename title bar
 * binding, the file RecyclerView and the filter and sort TextViews as public final fields, set
 * once by the subclass constructor. The click listener is its only bindable variable, and the
 * setter is left to the subclass.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the document screen: title bar, sort and filter buttons and the file list.
 */
public abstract class ActivityAllFileBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitlebarFilenameBinding include;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFile;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvSort;

  /**
   * Shared by the title bar and the sort and filter views, so it has to tell them apart by the
   * clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAllFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitlebarFilenameBinding include,
      androidx.recyclerview.widget.RecyclerView rvFile,
      android.widget.TextView tvFilter,
      android.widget.TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvFile = rvFile;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
