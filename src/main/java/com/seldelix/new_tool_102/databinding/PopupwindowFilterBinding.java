/*
 * Holds the filter popup's seven format views and the one bindable click listener they share.
 * inflate builds the layout through the data binding library's default component. The caller
 * assigns a single listener that tells the formats apart by view id, as AllFileActivity does
 * before setting a format on its view model. The views are final and set once in the constructor.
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
 * Base binding for the filter popup layout. It exposes the seven format text views and the
 * click-listener variable, and PopupwindowFilterBindingImpl performs the binding.
 */
public abstract class PopupwindowFilterBinding extends ViewDataBinding {
  /**
   * AllFileActivity's switch has no case for this view, so a tap on it falls to the default branch
   * and selects every format.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAllFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExcelFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPDFFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPPTFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTxtFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWordFormat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvZipFormat;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected PopupwindowFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvAllFormat,
      androidx.appcompat.widget.AppCompatTextView tvExcelFormat,
      androidx.appcompat.widget.AppCompatTextView tvPDFFormat,
      androidx.appcompat.widget.AppCompatTextView tvPPTFormat,
      androidx.appcompat.widget.AppCompatTextView tvTxtFormat,
      androidx.appcompat.widget.AppCompatTextView tvWordFormat,
      androidx.appcompat.widget.AppCompatTextView tvZipFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllFormat = tvAllFormat;
    this.tvExcelFormat = tvExcelFormat;
    this.tvPDFFormat = tvPDFFormat;
    this.tvPPTFormat = tvPPTFormat;
    this.tvTxtFormat = tvTxtFormat;
    this.tvWordFormat = tvWordFormat;
    this.tvZipFormat = tvZipFormat;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static PopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the result is a detached view tree, which a
    // PopupWindow can then take as its content view.
    return ViewDataBinding.<PopupwindowFilterBinding>inflateInternal(inflater, R.layout.popupwindow_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupwindowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent, and no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }
}
