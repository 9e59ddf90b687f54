/*
 * Maps the layout's views into a bindings array and passes them to the base class with one
 * observable slot. invalidateAll sets bit 0x2, onChangeA sets bit 0x1 for field id 0, and
 * hasPendingBindings reports true while any bit is set. executeBindings clears all bits without
 * writing any view. setVariable accepts only id 1, cast to AnchorwomanBikaBean.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ActivityImgBikaBindingImpl extends ActivityImgBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 6 come from these ids and slot 0 is the root. For example, R.id.g1 goes to slot
     * 1, which the constructor passes as bannerPhoto.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g1, 1);
        sViewsWithIds.put(R.id.abj, 2);
        sViewsWithIds.put(R.id.jl, 3);
        sViewsWithIds.put(R.id.q1, 4);
        sViewsWithIds.put(R.id.tk, 5);
        sViewsWithIds.put(R.id.a6x, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, the only slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (1 == variableId) {
            setA((com.zentetec.bika.live.bean.AnchorwomanBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setA(com.zentetec.bika.live.bean.AnchorwomanBikaBean A) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is passed to onChangeA. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeA((com.zentetec.bika.live.bean.AnchorwomanBikaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeA(com.zentetec.bika.live.bean.AnchorwomanBikaBean A, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock discards both 0x1 and 0x2 in one step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
