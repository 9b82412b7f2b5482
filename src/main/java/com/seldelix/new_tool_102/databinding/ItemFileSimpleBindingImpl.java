/*
 * Renders a bound File as its name and formatted modification time in two text views. setFile, or
 * setVariable with id 2, stores the file, sets bit 0 and requests a rebind. executeBindings takes
 * and clears the dirty word under the lock and reads the name and lastModified only for a non-null
 * file. It writes both texts whenever bit 0 or the full-rebind bit 1 is set. No views are looked
 * up by id, since both children carry binding tags.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the file's name and modification time.
 */
public class ItemFileSimpleBindingImpl extends ItemFileSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): file changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public ItemFileSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout root and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFileSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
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
        if (2 == variableId) {
            setFile((java.io.File) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFile(@Nullable java.io.File file) {
        this.mFile = file;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        java.io.File file = mFile;
        java.lang.String fileName = null;
        java.lang.String fileTime = null;
        // Mask 0x3: a new file sets bit 0, and 1 & 3 = 1, so the metadata is read; with a null
        // file both strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && file != null) {
            fileName = file.getName();
            fileTime = com.blankj.utilcode.util.TimeUtils.millis2String(file.lastModified());
        }

        // Written even when null, so a reused row does not keep the previous file's texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvName.setText(fileName);
            this.tvTime.setText(fileTime);
        }
    }
}
