/*
 * Binds one click listener to the seven format text views of a filter popup whose root is a
 * LinearLayoutCompat. setOnClickListener stores the listener, sets dirty bit 0 and requests a
 * rebind, while invalidateAll sets bit 1. executeBindings later reads and clears the flags under
 * the object lock and, when either bit is set, pushes the same listener onto all seven views. The
 * constructor calls invalidateAll last, so the first binding pass applies whatever listener is
 * present, even null.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PopupwindowFilterBindingImpl extends PopupwindowFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // bit 0 (0x1L): onClickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public PopupwindowFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views, which must cover every index
        // read in the private constructor, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PopupwindowFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The views' tags are reset to null once mapBindings has located them and the fields hold
        // the references.
        this.mboundView0.setTag(null);
        this.tvAllFormat.setTag(null);
        this.tvExcelFormat.setTag(null);
        this.tvPDFFormat.setTag(null);
        this.tvPPTFormat.setTag(null);
        this.tvTxtFormat.setTag(null);
        this.tvWordFormat.setTag(null);
        this.tvZipFormat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending bit 0; bit 1 alone already
            // passes the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts, so this is true from construction until executeBindings has
            // run once, and again after each listener change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the one this binding pairs with setOnClickListener and notifyPropertyChanged.
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (5 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here.
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are notified first. The views themselves only change in the next
        // executeBindings pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside one lock means a listener set during the pass raises bit
            // 0 again and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers both bits. Flags 0x1 after a listener change or 0x2 after invalidateAll
        // both apply the listener, while 0 skips every view update.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAllFormat.setOnClickListener(onClickListener);
            this.tvExcelFormat.setOnClickListener(onClickListener);
            this.tvPDFFormat.setOnClickListener(onClickListener);
            this.tvPPTFormat.setOnClickListener(onClickListener);
            this.tvTxtFormat.setOnClickListener(onClickListener);
            this.tvWordFormat.setOnClickListener(onClickListener);
            this.tvZipFormat.setOnClickListener(onClickListener);
        }
    }
}
