/*
 * Holds the views of a file row: a swipe container with its content area and menu items, the name,
 * size and time texts, and two further text views. It also holds the bindable File that the
 * subclass renders. inflate is the entry point: it inflates the item_file layout through
 * inflateInternal with the default binding component and returns the typed binding. Callers then
 * set the File, and the row updates on the next binding pass.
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
 * Base binding for a file row: the swipe layout with its content and its rename and delete menu,
 * and the file bound.
 */
public abstract class ItemFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView ivShare;

  @NonNull
  public final android.widget.TextView ivSwipe;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutConstraint;

  @NonNull
  public final com.killua.ui.widget.SwipeMenuLayout layoutSwipe;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRename;

  @NonNull
  public final android.widget.TextView tvSize;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * The File bound to this row; null is allowed and clears the texts when bound.
   */
  @Bindable
  protected java.io.File mFile;

  protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView ivShare,
      android.widget.TextView ivSwipe,
      androidx.constraintlayout.widget.ConstraintLayout layoutConstraint,
      com.killua.ui.widget.SwipeMenuLayout layoutSwipe,
      android.widget.TextView tvDelete,
      android.widget.TextView tvName,
      android.widget.TextView tvRename,
      android.widget.TextView tvSize,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.ivSwipe = ivSwipe;
    this.layoutConstraint = layoutConstraint;
    this.layoutSwipe = layoutSwipe;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvRename = tvRename;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setFile(@Nullable java.io.File file);

  /**
   * RecyclerView adapters pass false for attachToRoot, because the list attaches the item view
   * itself; true adds the row to root at once.
   */
  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
