/*
 * Maps the rename dialog's root, buttons, input and error views, and keeps one click listener on
 * the two buttons. Listener changes and full rebinds share mDirtyFlags under a lock on this.
 * executeBindings takes and clears the flags before setting the listener on tvCancel and tvCommit.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one click listener to the cancel and commit buttons.
 */
public class DialogRenameBindingImpl extends DialogRenameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The input and error views have no bindings of their own and are reached by id at slots 3
        // and 4; the buttons fill slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.et_new_name, 3);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_error_message, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): onCLickListener changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public DialogRenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 covers the root, the two buttons, etNewName and tvErrorMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogRenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The buttons' binding tags are cleared once they are mapped, as is the root's.
        this.tvCancel.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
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
        // Id 4 is the same one notifyPropertyChanged reports in setOnCLickListener; a value of the
        // wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setOnCLickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCLickListener(@Nullable android.view.View.OnClickListener onCLickListener) {
        this.mOnCLickListener = onCLickListener;
        synchronized (this) {
            // OR-ing the bit in keeps a pending full rebind (bit 1) from being overwritten by a
            // listener change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        android.view.View.OnClickListener onCLickListener = mOnCLickListener;

        // Example: after construction the flags are 2, and 2 & 3 is 2, so both buttons get the
        // current listener; after a setter call the flags are 1 and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(onCLickListener);
            this.tvCommit.setOnClickListener(onCLickListener);
        }
    }
}
