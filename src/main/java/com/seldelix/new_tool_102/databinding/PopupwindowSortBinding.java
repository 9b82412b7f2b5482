/*
 * Abstract binding for the sort popup that exposes three sort text views as final fields and a
 * bindable click listener. Its static inflate and bind factories all resolve to
 * R.layout.popupwindow_sort. The non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * bind. A subclass supplies setOnClickListener and the logic that pushes the listener onto the
 * views.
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

public abstract class PopupwindowSortBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSortBydate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSortByname;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSortBysize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected PopupwindowSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvSortBydate,
      androidx.appcompat.widget.AppCompatTextView tvSortByname,
      androidx.appcompat.widget.AppCompatTextView tvSortBysize) {
    // _localFieldCount is the number of observable fields the subclass tracks; the sort
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSortBydate = tvSortBydate;
    this.tvSortByname = tvSortByname;
    this.tvSortBysize = tvSortBysize;
  }

  /**
   * This is abstract so the implementation can both store the listener and schedule the rebind
   * that applies it to the three views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PopupwindowSortBinding>inflateInternal(inflater, R.layout.popupwindow_sort, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PopupwindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the root view is inflated stand-alone,
    // without parent layout parameters.
    return ViewDataBinding.<PopupwindowSortBinding>inflateInternal(inflater, R.layout.popupwindow_sort, null, false, bindingComponent);
  }

  public static PopupwindowSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // bind matches the view against R.layout.popupwindow_sort, and the cast assumes the returned
    // binding is of this type.
    return (PopupwindowSortBinding)bind(bindingComponent, view, R.layout.popupwindow_sort);
  }
}
