/*
 * Holds the name and time text views of a simple file row, together with the bindable File the
 * subclass renders into them. inflate builds the item_file_simple layout with the default binding
 * component; the caller then sets the File and the texts follow on the next pass.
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
 * Base binding for a simple file row: name and modification time of the file bound.
 */
public abstract class ItemFileSimpleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Null is allowed, and binding it empties both texts.
   */
  @Bindable
  protected java.io.File mFile;

  protected ItemFileSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setFile(@Nullable java.io.File file);

  @NonNull
  public static ItemFileSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFileSimpleBinding>inflateInternal(inflater, R.layout.item_file_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
