/*
 * Gives the first main tab a binding type with no view fields or variables, so holders reach only
 * the root, through the base class.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the first main tab layout, which binds nothing beyond its root.
 */
public abstract class FraMain01Binding extends ViewDataBinding {
  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
