/*
 * Binds three values to three views, each value with its own dirty bit, while bit 3 means rebind
 * everything. setFileName, setOnClickListener and setTitleRight, or setVariable with ids 3, 5 and
 * 6, store a value, set its bit, notify observers under the same id and request a rebind.
 * executeBindings swaps the dirty word for zero under the lock and runs only the blocks whose bit
 * or bit 3 is set, so changing the name does not reassign listeners. tvTitleRight takes part in
 * two blocks, one for its text and one for its listener.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the file name and right-hand text, and one click listener to back and the right-hand
 * action.
 */
public class IncludeTitlebarFilenameBindingImpl extends IncludeTitlebarFilenameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all three children are tagged because each receives a value.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): fileName changed, bit 1 (0x2L): onClickListener changed, bit 2 (0x4L):
    // titleRight changed, bit 3 (0x8L): full rebind requested
    private long mDirtyFlags = -1L;

    public IncludeTitlebarFilenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeTitlebarFilenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivTitleBack.setTag(null);
        this.tvFileName.setTag(null);
        this.tvTitleRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, which every mask in executeBindings includes.
            mDirtyFlags = 8L;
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
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException.
        if (3 == variableId) {
            setFileName((java.lang.String) variable);
        } else if (5 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (6 == variableId) {
            setTitleRight((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFileName(@Nullable java.lang.String fileName) {
        this.mFileName = fileName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setTitleRight(@Nullable java.lang.String titleRight) {
        this.mTitleRight = titleRight;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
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
        java.lang.String fileName = mFileName;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String titleRight = mTitleRight;

        // 0x9 is bits 0 and 3; setTitleRight alone leaves 0x4, and 0x4 & 0x9 = 0, so the name is
        // not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvFileName.setText(fileName);
        }

        // 0xa is bits 1 and 3; one listener serves both the back button and the right-hand action,
        // and onClick receives the clicked view, which is how the two can be told apart.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivTitleBack.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
        }

        // 0xc is bits 2 and 3; a title-right change gives 0x4 & 0xc = 4, so only this block and no
        // other runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvTitleRight.setText(titleRight);
        }
    }
}
