/*
 * Maps the layout's views into a bindings array and hands them to the base class. executeBindings
 * writes no view values and only clears mDirtyFlags, so a rebind merely settles the pending state.
 * invalidateAll sets the bit 0x2, and hasPendingBindings reports true while any bit is set.
 * setVariable accepts only id 18, cast to ProductInfoBikaBean, and returns false for every other
 * id.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ActivityDiamondDetailBikaBindingImpl extends ActivityDiamondDetailBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each listed id is looked up under the root and stored at the given slot, from 2 to 7. Slot 0
     * is the root and slot 1 the no-data frame.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oh, 2);
        sViewsWithIds.put(R.id.abj, 3);
        sViewsWithIds.put(R.id.py, 4);
        sViewsWithIds.put(R.id.a51, 5);
        sViewsWithIds.put(R.id.k3, 6);
        sViewsWithIds.put(R.id.a1i, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityDiamondDetailBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDiamondDetailBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots means nothing here registers for property changes, which matches the
        // empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , bindings[2] != null ? com.zentetec.bika.live.databinding.LayoutDataNoBikaBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.flNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the pending state starts as 0x2 instead of the initial
        // -1.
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
        // A value passed with any other id is neither cast nor stored.
        if (18 == variableId) {
            setDetail((com.zentetec.bika.live.bean.ProductInfoBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(com.zentetec.bika.live.bean.ProductInfoBikaBean Detail) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing under the lock keeps the update consistent with invalidateAll, which writes the
     * same field under the same lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
