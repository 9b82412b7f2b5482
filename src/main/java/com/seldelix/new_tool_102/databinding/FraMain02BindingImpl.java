/*
 * Wires a single View.OnClickListener onto seven views of the layout and exposes the other views,
 * found by id, through the base class fields. Setting the listener, directly or through
 * setVariable with id 5, stores it, marks bit 0 dirty, notifies observers and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and pushes the
 * stored listener onto every clickable view. The dirty word is the only shared state, and every
 * read and write of it is guarded by synchronized(this). The constructor ends with invalidateAll
 * so the first pass applies the listener even when it is still null.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one click listener to the six shortcuts and the permission request.
 */
public class FraMain02BindingImpl extends FraMain02Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views with no binding expression: slots 8
     * to 13 are filled by id, while slots 0 to 7 are located through the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_storage_space_num, 8);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_storage_space, 9);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.progress_circular, 10);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_data_empty, 11);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rv_record, 12);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.container, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): onClickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public FraMain02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 is the root, 1 to 7 are the tagged views
        // and 8 to 13 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FraMain02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one base class field in constructor order, so reordering
        // either the parameters or the slots makes a cast fail with ClassCastException at
        // inflation.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views, so the tags no longer
        // hold layout markers.
        this.mboundView0.setTag(null);
        this.icQq.setTag(null);
        this.icSp.setTag(null);
        this.icTp.setTag(null);
        this.icWd.setTag(null);
        this.icWx.setTag(null);
        this.icYp.setTag(null);
        this.tvRequest.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies the listener even if
        // setOnClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 alone already forces every block to run and
            // earlier bits need not be kept.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the dirty word starts
            // at -1 and invalidateAll then sets it to 2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false so the caller can tell the variable was
        // not consumed, and a non-listener object passed with id 5 fails the cast with
        // ClassCastException.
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
        // Notifies observers of property 5, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a setter running during the pass marks new
        // bits that survive for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 covers bit 0 and bit 1: a fresh binding after setOnClickListener holds 2|1 = 3,
        // and a later listener change alone gives 1; both are nonzero, so all seven views get the
        // listener, and a null listener clears the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icQq.setOnClickListener(onClickListener);
            this.icSp.setOnClickListener(onClickListener);
            this.icTp.setOnClickListener(onClickListener);
            this.icWd.setOnClickListener(onClickListener);
            this.icWx.setOnClickListener(onClickListener);
            this.icYp.setOnClickListener(onClickListener);
            this.tvRequest.setOnClickListener(onClickListener);
        }
    }
}
