/*
 * Turns the bound File into three strings, its name, size and modification time, and writes them
 * to the row. setFile, or setVariable with id 2, stores the File, sets dirty bit 0 and requests a
 * rebind. executeBindings swaps the dirty word for zero under the lock and reads the file's
 * metadata only when something is dirty and the file is non-null; it then writes all three texts.
 * The swipe layout itself is the root, so there is no separate root field. The menu and share
 * views are found by id only and receive nothing here.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the file's name, size and modification time.
 */
public class ItemFileBindingImpl extends ItemFileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 are found by id; slots 1 to 3 are the tagged texts and slot 0 is the swipe
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.layout_constraint, 4);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.iv_share, 5);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.iv_swipe, 6);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_rename, 7);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.tv_delete, 8);
    }

    // bit 0 (0x1L): file changed, bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1L;

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed in as layoutSwipe, which is the root view itself.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.killua.ui.widget.SwipeMenuLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.layoutSwipe.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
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
        java.lang.String fileSize = null;
        java.lang.String fileTime = null;
        // File.length and lastModified query the file system on every pass where bit 0 or bit 1 is
        // set; for a null file all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && file != null) {
            fileName = file.getName();
            // length() is in bytes and is formatted by VTBStringUtils.getFileSize; a missing file
            // reports length 0 and lastModified 0.
            fileSize = com.seldelix.new_tool_102.utils.VTBStringUtils.getFileSize(file.length());
            // TimeUtils.millis2String formats the millisecond timestamp with its default pattern.
            fileTime = com.blankj.utilcode.util.TimeUtils.millis2String(file.lastModified());
        }

        // Uses the same mask as the metadata read, so a null file writes null to all three views,
        // which clears any text left from a recycled row.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvName.setText(fileName);
            this.tvSize.setText(fileSize);
            this.tvTime.setText(fileTime);
        }
    }
}
