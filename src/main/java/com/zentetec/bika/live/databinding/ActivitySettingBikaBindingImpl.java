/*
 * Maps the settings screen's eleven tagged views onto the parent's typed fields and keeps a single
 * dirty flag, with no observed fields. mapBindings fills a 12-slot array from the root. The
 * three-argument constructor reorders those slots into the parent's parameter list, clears every
 * view's tag and queues one rebind through invalidateAll.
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
public class ActivitySettingBikaBindingImpl extends ActivitySettingBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ActivitySettingBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus 11 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout tags while parameters are alphabetical, so the indices run out
        // of order: clBlackSetting takes slot 9, clOutSetting 11, clUpdatesSetting 6 and
        // viewTopStatusBar 1. Swapping two ConstraintLayout indices still compiles and runs but
        // puts the wrong row in each field, while other swaps throw ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.viewTopStatusBar.setTag(null);
        this.tvVersion.setTag(null);
        this.tvPolicy.setTag(null);
        this.tv2Service.setTag(null);
        this.ivBackSetting.setTag(null);
        this.clUpdatesSetting.setTag(null);
        this.clPolicySetting.setTag(null);
        this.clDisableSetting.setTag(null);
        this.clBlackSetting.setTag(null);
        this.clServiceSetting.setTag(null);
        this.clOutSetting.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view again;
        // invalidateAll comes after it so the flag is set only once all fields exist.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 replaces the all-ones start value from the field initializer;
            // hasPendingBindings stays true until executeBindings resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
