/*
 * Declares the title bar layout's views and bindable values. The two text views are handed in by
 * the concrete binding's constructor and never change. The click listener and title string are set
 * later through the two abstract setters, which store them and schedule a rebind.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the title bar: back button and title.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivTitleBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mTitleStr;

  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivTitleBack,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTitleStr(@Nullable String titleStr);
}
