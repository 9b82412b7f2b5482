/*
 * Implements the media management binding on a 9-slot view array filled by mapBindings. Setting
 * the click listener marks bit 0 and requests a rebind. executeBindings then attaches the listener
 * to the five action views and the title bar, and always lets the included title bar binding run
 * its own pending work.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one click listener to the title bar and the five panel actions.
 */
public class ActivityAdmImageBindingImpl extends ActivityAdmImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 9 slots match the count given to mapBindings; the title bar layout is included under
        // the root, slot 0, and stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {com.phigrim.jtbtv.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression are found by id and stored at slots 7 and 8.
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.recycler, 7);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.llContent, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): onClickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityAdmImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAdmImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: 6 is ivClose, 3 ivCopy, 2 ivDelete, 5 ivMove and 4
        // ivZip, so these indices must agree with the layout's tags and the tables above.
        super(bindingComponent, root, 0
                , (LayoutTitleBinding) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.ivCopy.setTag(null);
        this.ivDelete.setTag(null);
        this.ivMove.setTag(null);
        this.ivZip.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so the first binding pass attaches the listener even if none has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The title bar is invalidated as well, so both rebind in the same pass.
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
        // Pending work in the title bar counts here too, because executeBindings runs it through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id this binding maps to onClickListener; any other id returns false, telling
        // the caller nothing was set.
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
            // Or-ing in bit 0 keeps a pending full-rebind bit intact.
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

        // Mask 0x3 covers both bits. After only a listener change the flags are 1, and 1 & 3 = 1,
        // so the listener is applied; with flags 0 the views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClose.setOnClickListener(onClickListener);
            this.ivCopy.setOnClickListener(onClickListener);
            this.ivDelete.setOnClickListener(onClickListener);
            this.ivMove.setOnClickListener(onClickListener);
            this.ivZip.setOnClickListener(onClickListener);
            this.include.setOnClickListener(onClickListener);
        }
        // Runs outside the check so the title bar's own changes are applied even when this binding
        // had none.
        executeBindingsOn(include);
    }
}
