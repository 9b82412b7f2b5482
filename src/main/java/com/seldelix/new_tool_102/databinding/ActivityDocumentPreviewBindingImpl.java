/*
 * Implements the document preview binding on a 3-slot view array: 0 is the root, 1 the included
 * title bar and 2 the reader frame, found by id. The click listener is the only variable; setting
 * it marks bit 0 and requests a rebind. executeBindings hands the listener to the title bar when
 * bit 0 or the full-rebind bit 1 is set. The reader frame is never touched by binding, so content
 * placed in it is left alone.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one click listener to the title bar.
 */
public class ActivityDocumentPreviewBindingImpl extends ActivityDocumentPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_titlebar_filename"}, new int[] {1}, new int[] {com.phigrim.jtbtv.R.layout.include_titlebar_filename});
        sViewsWithIds = new android.util.SparseIntArray();
        // Found by id rather than by binding tag, which is why its tag is not cleared below.
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.fl_reader, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): onClickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityDocumentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDocumentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to flReader and slot 1 to the include, matching the tables above.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (IncludeTitlebarFilenameBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 1 set, so the first pass gives the title bar the listener even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the title bar too keeps both rebinding in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here, since this binding runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the one this binding maps to onClickListener; any other id returns false.
        if (5 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            // Or-ing in bit 0 keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so the listener is
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.include.setOnClickListener(onClickListener);
        }
        // Always runs, so the title bar's own changes apply even when this binding had none.
        executeBindingsOn(include);
    }
}
