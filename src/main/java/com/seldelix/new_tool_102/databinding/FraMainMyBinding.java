/*
 * Declares the settings screen's eight view fields, including a switch and the clear-cache row. It
 * also holds two bindable values, a click listener and a cache-size string, that the subclass
 * turns into view state. The constructor only stores the views passed in; setting either value and
 * refreshing the views happens in the subclass setters and its binding pass.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the "my" tab: the recommend switch, the settings rows and the cache size.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView llMineAboutUs;

  @NonNull
  public final android.widget.LinearLayout llMineClear;

  @NonNull
  public final android.widget.TextView llMineMessage;

  @NonNull
  public final android.widget.TextView llMineTiaokuan;

  @NonNull
  public final android.widget.TextView llMineYinsi;

  @NonNull
  public final android.widget.TextView llYinsiSetting;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat stGxh;

  @NonNull
  public final android.widget.TextView tvCacheSize;

  /**
   * Listener that the subclass applies to all the clickable rows in one step.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Text shown as the cache size; a null value leaves that text view empty once it is bound.
   */
  @Bindable
  protected String mTotalCacheSize;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView llMineAboutUs,
      android.widget.LinearLayout llMineClear,
      android.widget.TextView llMineMessage,
      android.widget.TextView llMineTiaokuan,
      android.widget.TextView llMineYinsi,
      android.widget.TextView llYinsiSetting,
      androidx.appcompat.widget.SwitchCompat stGxh,
      android.widget.TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMineAboutUs = llMineAboutUs;
    this.llMineClear = llMineClear;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
    this.tvCacheSize = tvCacheSize;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTotalCacheSize(@Nullable String totalCacheSize);
}
