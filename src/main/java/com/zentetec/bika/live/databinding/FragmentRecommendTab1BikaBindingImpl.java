/*
 * Pulls the root and three tagged views out of an inflated layout, casts each to its widget type
 * and passes them to the abstract parent. The layout has no variables or observed fields, so a
 * dirty flag is all the state kept. invalidateAll raises it in the constructor, and
 * executeBindings lowers it without touching a view.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no variables, so executeBindings only clears the flags.
 * Views are found by android:tag="binding_N"; slot 0 is the root.
 */
public class FragmentRecommendTab1BikaBindingImpl extends FragmentRecommendTab1BikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public FragmentRecommendTab1BikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus 3 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentRecommendTab1BikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 1 is the FrameLayout, slot 2 the SmartRefreshLayout and slot 3 the
        // RecyclerView. The order differs from similar layouts, so each cast must match its own
        // layout's tag numbers.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // Each captured view's binding tag is cleared; setRootTag afterwards stores this binding
        // on the root.
        this.flNoData.setTag(null);
        this.reRefreshLayout.setTag(null);
        this.reRl.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flag with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
