/*
 * Abstract data binding base for the file list layout, which maps only its root; the constructor
 * just passes its arguments to ViewDataBinding.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the file list screen layout, which binds nothing beyond its root.
 */
public abstract class ActivityFileListBinding extends ViewDataBinding {
  protected ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
