/*
 * Holds the second main tab's views, all final and set once through the constructor. They are a
 * container, six TextViews icQq through icYp, a ProgressBar, the rvRecord list with tvDataEmpty,
 * tvRequest, and the two storage TextViews. The constructor's parameters run in field name order,
 * so a subclass must pass each mapped view to the matching parameter or a field will point at the
 * wrong view. The one bindable listener, mOnClickListener, is declared here, but
 * setOnClickListener is left abstract for a subclass to implement.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the second main tab: storage summary, file type shortcuts and recent files.
 */
public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView icQq;

  @NonNull
  public final android.widget.TextView icSp;

  @NonNull
  public final android.widget.TextView icTp;

  @NonNull
  public final android.widget.TextView icWd;

  @NonNull
  public final android.widget.TextView icWx;

  @NonNull
  public final android.widget.TextView icYp;

  @NonNull
  public final android.widget.ProgressBar progressCircular;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final android.widget.TextView tvDataEmpty;

  @NonNull
  public final android.widget.TextView tvRequest;

  @NonNull
  public final android.widget.TextView tvStorageSpace;

  @NonNull
  public final android.widget.TextView tvStorageSpaceNum;

  /**
   * Stays null until a listener is set; no getter is declared here, so callers cannot read it back
   * through this class.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.widget.TextView icQq,
      android.widget.TextView icSp,
      android.widget.TextView icTp,
      android.widget.TextView icWd,
      android.widget.TextView icWx,
      android.widget.TextView icYp,
      android.widget.ProgressBar progressCircular,
      androidx.recyclerview.widget.RecyclerView rvRecord,
      android.widget.TextView tvDataEmpty,
      android.widget.TextView tvRequest,
      android.widget.TextView tvStorageSpace,
      android.widget.TextView tvStorageSpaceNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icQq = icQq;
    this.icSp = icSp;
    this.icTp = icTp;
    this.icWd = icWd;
    this.icWx = icWx;
    this.icYp = icYp;
    this.progressCircular = progressCircular;
    this.rvRecord = rvRecord;
    this.tvDataEmpty = tvDataEmpty;
    this.tvRequest = tvRequest;
    this.tvStorageSpace = tvStorageSpace;
    this.tvStorageSpaceNum = tvStorageSpaceNum;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
