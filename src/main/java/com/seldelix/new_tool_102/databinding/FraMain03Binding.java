/*
 * Holds the six views of the layout as public final fields, together with the bindable click
 * listener that the implementing class applies. The constructor only stores the views handed to
 * it; storing the listener and reacting to it is left to the subclass through setOnClickListener.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the third main tab: archive and media shortcuts and recent files.
 */
public abstract class FraMain03Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView icJy;

  @NonNull
  public final android.widget.TextView icYs;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final android.widget.TextView tvDataEmpty;

  @NonNull
  public final android.widget.TextView tvRequest;

  /**
   * Current listener, written by the subclass setter and read during each binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.TextView icJy,
      android.widget.TextView icYs,
      androidx.recyclerview.widget.RecyclerView rvRecord,
      android.widget.TextView tvDataEmpty,
      android.widget.TextView tvRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icJy = icJy;
    this.icYs = icYs;
    this.rvRecord = rvRecord;
    this.tvDataEmpty = tvDataEmpty;
    this.tvRequest = tvRequest;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
