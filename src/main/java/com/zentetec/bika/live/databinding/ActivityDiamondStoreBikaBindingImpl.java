/*
 * Maps every view of the layout into a bindings array by id and passes them to the base class in
 * constructor order. executeBindings writes nothing to the views and only clears mDirtyFlags.
 * invalidateAll sets the bit 0x2, and hasPendingBindings reports true while any bit remains.
 * setVariable accepts only id 21, cast to DiamondDetailsBikaBean, and returns false for other ids.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ActivityDiamondStoreBikaBindingImpl extends ActivityDiamondStoreBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * All twelve non-root views are listed with slots 1 to 12, while slot 0 is the root. For
     * example, R.id.abj goes to slot 1, which the constructor passes last as viewTopStatusBar, and
     * R.id.a6e goes to slot 12, passed as tvBuyBika.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abj, 1);
        sViewsWithIds.put(R.id.jl, 2);
        sViewsWithIds.put(R.id.py, 3);
        sViewsWithIds.put(R.id.ri, 4);
        sViewsWithIds.put(R.id.hw, 5);
        sViewsWithIds.put(R.id.rk, 6);
        sViewsWithIds.put(R.id.a7b, 7);
        sViewsWithIds.put(R.id.a78, 8);
        sViewsWithIds.put(R.id.qk, 9);
        sViewsWithIds.put(R.id.a6f, 10);
        sViewsWithIds.put(R.id.a1k, 11);
        sViewsWithIds.put(R.id.a6e, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityDiamondStoreBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array size: the root plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityDiamondStoreBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 5
        // comes first as the top LinearLayout and slot 4 is passed as ivDiamondDetailsBika.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x2 once all fields are assigned.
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
        // Any other id leaves the binding unchanged and returns false.
        if (21 == variableId) {
            setDiamondStore((com.zentetec.bika.live.bean.DiamondDetailsBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiamondStore(com.zentetec.bika.live.bean.DiamondDetailsBikaBean DiamondStore) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are reset under the same lock that invalidateAll uses, and no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
