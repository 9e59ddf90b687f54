/*
 * Concrete binding for the end-call diamond list layout: mapBindings fills a three-slot array with
 * the root ConstraintLayout, the RecyclerView and the vAnchor view, and local field 0 is reserved
 * for the bottom object. Field-change callbacks set dirty bits and hasPendingBindings reports
 * them, but executeBindings only clears the flags and writes no view.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;

public class LayoutEndCallDiamondBottomBikaBindingImpl extends LayoutEndCallDiamondBottomBikaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must agree with the casts in the second constructor: RecyclerView at 1,
        // plain View at 2.
        sViewsWithIds.put(R.id.a1p, 1);
        sViewsWithIds.put(R.id.aaf, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEndCallDiamondBottomBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root at 0 plus the two mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutEndCallDiamondBottomBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            );
        // A root that is not a ConstraintLayout fails this cast.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to setBottom; other ids return false, and a value for 9 that is not a
        // CallRecordsBikaBean throws ClassCastException.
        if (9 == variableId) {
            setBottom((com.zentetec.bika.live.bean.CallRecordsBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottom(@Nullable com.zentetec.bika.live.bean.CallRecordsBikaBean Bottom) {
        // No binding expression reads this variable.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.zentetec.bika.live.bean.CallRecordsBikaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottom(com.zentetec.bika.live.bean.CallRecordsBikaBean Bottom, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and returns true; other property
        // ids are ignored.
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
        // Clearing every bit makes hasPendingBindings false until the next change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): null
    flag mapping end*/
}
