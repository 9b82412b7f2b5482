/*
 * Holds the two launch screen views that ActivityLauncherBindingImpl finds in the inflated layout
 * and passes up through the constructor. The fields are final, so each one stays tied to the same
 * view for the life of the binding.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the launch screen: the splash container and the touch masker above it.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.view.View masker;

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.view.View masker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.masker = masker;
  }
}
