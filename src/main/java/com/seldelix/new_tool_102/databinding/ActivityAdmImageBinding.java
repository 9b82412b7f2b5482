/*
 * Abstract binding base for the media management layout, exposing its views as public final
 * fields: the included title bar binding, the close, copy, delete, move and zip TextViews, the
 * content panel and the RecyclerView. The constructor only stores the views its subclass has
 * mapped. The click listener is the one bindable variable, and the subclass's setter stores it and
 * schedules the rebind that attaches it.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the media management screen: title bar, list and the action panel for the tapped
 * item.
 */
public abstract class ActivityAdmImageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding include;

  @NonNull
  public final android.widget.TextView ivClose;

  @NonNull
  public final android.widget.TextView ivCopy;

  @NonNull
  public final android.widget.TextView ivDelete;

  @NonNull
  public final android.widget.TextView ivMove;

  @NonNull
  public final android.widget.TextView ivZip;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * One listener is shared by all five actions and the title bar, so it has to tell them apart by
   * the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAdmImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding include,
      android.widget.TextView ivClose,
      android.widget.TextView ivCopy,
      android.widget.TextView ivDelete,
      android.widget.TextView ivMove,
      android.widget.TextView ivZip,
      android.widget.LinearLayout llContent,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivZip = ivZip;
    this.llContent = llContent;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
