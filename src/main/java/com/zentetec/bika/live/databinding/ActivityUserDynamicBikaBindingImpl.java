/*
 * Maps the user feed screen's seven tagged views onto the parent's typed fields and keeps one
 * dirty flag, with no observed fields. mapBindings fills an 8-slot array from the root. The
 * three-argument constructor passes slots 1 to 7 in order, clears each view's tag and ends with
 * invalidateAll so that one rebind is queued.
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
public class ActivityUserDynamicBikaBindingImpl extends ActivityUserDynamicBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ActivityUserDynamicBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus 7 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityUserDynamicBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parent's parameter order, so slot N goes to the Nth view
        // argument; each cast throws ClassCastException if the tagged view has another type, such
        // as a plain layout where DragBikaLayout is expected.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.zentetec.bika.live.utilsbika.DragBikaLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
        );
        this.flNoData.setTag(null);
        this.ivBackDynamic.setTag(null);
        this.reRefreshLayout.setTag(null);
        this.rlDynamicUserBika.setTag(null);
        this.rlPublishDynamicBika.setTag(null);
        this.tvTitleDynamic.setTag(null);
        this.viewTopStatusBar.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll runs last so the queued
        // rebind happens with every field already set.
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; resetting the flag to 0 is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
