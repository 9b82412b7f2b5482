/*
 * Exposes the archive screen's views, including the nested title bar binding, and declares the one
 * bindable click listener that ActivityZipMakeBindingImpl stores in mOnClickListener and passes to
 * the views. Callers set the listener through setOnClickListener, which is abstract here so the
 * subclass can flag it dirty and schedule a rebind.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the archive screen: title bar, permission request, archive list and the ad
 * container.
 */
public abstract class ActivityZipMakeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvZip;

  @NonNull
  public final android.widget.TextView tvRequest;

  /**
   * Stays null until setOnClickListener is called; the base class gives no getter for it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityZipMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      LayoutTitleBinding include,
      androidx.recyclerview.widget.RecyclerView rvZip,
      android.widget.TextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.include = include;
    this.rvZip = rvZip;
    this.tvRequest = tvRequest;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
