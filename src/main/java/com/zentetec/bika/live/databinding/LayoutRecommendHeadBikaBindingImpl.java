/*
 * Concrete binding for the recommend header layout: mapBindings fills a three-slot array with the
 * root ConstraintLayout and two id-matched image views, which the second constructor passes to the
 * parent. It observes nothing, and executeBindings only clears the dirty flags.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class LayoutRecommendHeadBikaBindingImpl extends LayoutRecommendHeadBikaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is passed as the top image and slot 1 as the bottom image, so swapping these
        // numbers would swap the two views.
        sViewsWithIds.put(R.id.sb, 1);
        sViewsWithIds.put(R.id.sa, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecommendHeadBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutRecommendHeadBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit so hasPendingBindings reports true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 routes to setRecommendTop, which is declared here rather than in the parent; other
        // ids return false, and a value that is not a BaseBeanBika throws ClassCastException.
        if (40 == variableId) {
            setRecommendTop((com.zentetec.bika.live.bean.BaseBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendTop(@Nullable com.zentetec.bika.live.bean.BaseBeanBika RecommendTop) {
        // No binding expression reads this variable.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing all bits ends the pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendTop
        flag 1 (0x2L): null
    flag mapping end*/
}
