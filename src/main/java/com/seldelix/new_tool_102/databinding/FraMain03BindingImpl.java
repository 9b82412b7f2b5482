/*
 * Applies one click listener to the icJy, icYs and tvRequest views, and hands the list, the
 * empty-text view and the container, found by id, to the base fields. The listener setter and
 * setVariable with id 5 store the value, set dirty bit 0 and request a rebind. executeBindings
 * reads and clears the dirty word under the lock, then reapplies the listener when bit 0 or the
 * full-rebind bit 1 is set. invalidateAll in the constructor guarantees the first pass runs.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one click listener to the two shortcuts and the permission request.
 */
public class FraMain03BindingImpl extends FraMain03Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found by view id; slots 1 to 3 carry binding tags because they receive the
     * listener.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_data_empty, 4);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rv_record, 5);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.container, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): onClickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public FraMain03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots: the root, three tagged views and three views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FraMain03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icJy.setTag(null);
        this.icYs.setTag(null);
        this.tvRequest.setTag(null);
        setRootTag(root);
        // Requests the first pass, which pushes the listener onto the three views; the listener is
        // null until it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 5 return false and leave the binding unchanged.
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
        // Taking and zeroing the word in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3: after a listener change alone the word is 1, and 1 & 3 = 1, so all three views
        // are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icJy.setOnClickListener(onClickListener);
            this.icYs.setOnClickListener(onClickListener);
            this.tvRequest.setOnClickListener(onClickListener);
        }
    }
}
