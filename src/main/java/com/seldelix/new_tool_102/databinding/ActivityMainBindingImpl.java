/*
 * Builds the main screen binding by mapping the inflated tree into a six-slot array and handing
 * slots 1 to 5 to the base class fields. No variables exist, so setVariable rejects every id. The
 * rebind cycle only sets and clears the single full-rebind flag in mDirtyFlags.
 */
package com.seldelix.new_tool_102.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the main screen views; it has no variables.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order: main_page 1, rb_one 2, rb_two 3, rb_three 4, rb_my 5; slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.main_page, 1);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rb_one, 2);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rb_two, 3);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rb_three, 4);
        sViewsWithIds.put(com.phigrim.jtbtv.R.id.rb_my, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0 (0x1L): full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so rbMy takes slot 5, rbOne slot 2,
        // rbThree slot 4 and rbTwo slot 3. Swapping two of these would attach the wrong button to
        // a field without any error.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means hasPendingBindings turns
        // false after the pass, while a concurrent invalidateAll still marks fresh work.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
