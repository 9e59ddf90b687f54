/*
 * Concrete binding for the end-call anchor list layout: mapBindings fills a two-slot array with
 * the root and the id-matched RecyclerView, and one observable slot, local field 0, is reserved
 * for the anchor. Change callbacks on that slot set dirty bits, but executeBindings only clears
 * the flags and writes nothing to views.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;

public class LayoutEndCallAnchorBottomBikaBindingImpl extends LayoutEndCallAnchorBottomBikaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list's id is mapped, to slot 1; slot 0 is the root, hence the array length 2
        // below.
        sViewsWithIds.put(R.id.a1p, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutEndCallAnchorBottomBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutEndCallAnchorBottomBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 reserves the observed slot that onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Id 3 routes to setAnchor; other ids return false, and a value of another type for id 3
        // throws ClassCastException.
        if (3 == variableId) {
            setAnchor((com.zentetec.bika.live.bean.CallRecordsBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchor(@Nullable com.zentetec.bika.live.bean.CallRecordsBikaBean Anchor) {
        // No binding expression reads this variable.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAnchor((com.zentetec.bika.live.bean.CallRecordsBikaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnchor(com.zentetec.bika.live.bean.CallRecordsBikaBean Anchor, int fieldId) {
        // Field id 0 stands for a whole-object change and sets bit 0x1, returning true;
        // property-specific ids return false and so trigger nothing.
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
        // Clearing every bit makes hasPendingBindings false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchor
        flag 1 (0x2L): null
    flag mapping end*/
}
