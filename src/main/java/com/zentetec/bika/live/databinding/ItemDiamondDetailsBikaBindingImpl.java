/*
 * Binds one details row to its text views. setDetails stores the row and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and requestRebind schedules executeBindings, which copies diamond,
 * colour, finished time and title into the views. Bits are set under a lock on this object.
 * executeBindings takes them and clears them under that same lock before it writes any view, so a
 * change that arrives mid-pass is handled on the next pass.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

/**
 * 钻石明细
 */
public class ItemDiamondDetailsBikaBindingImpl extends ItemDiamondDetailsBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this one view is found by resource id, and it goes to slot 4, which the constructor
        // casts to vTop; slots 0 to 3 are found through their layout tags instead.
        sViewsWithIds.put(R.id.ab3, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDiamondDetailsBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDiamondDetailsBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.tv.setTag(null);
        this.tvFinishedTimeBika.setTag(null);
        this.tvType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x2 and the first pass writes every view even if setDetails is never called.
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
        // 19 is this binding's id for details. Any other id returns false, so a generic caller can
        // tell the value was not taken.
        if (19 == variableId) {
            setDetails((com.zentetec.bika.live.bean.DiamondDetailsBikaBean.FlowsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.zentetec.bika.live.bean.DiamondDetailsBikaBean.FlowsDTO Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsDiamond = null;
        int detailsColor = 0;
        com.zentetec.bika.live.bean.DiamondDetailsBikaBean.FlowsDTO details = mDetails;
        java.lang.String detailsTitle = null;
        java.lang.String detailsFinishedTime = null;

        // The mask 0x3 matches either a new row or invalidateAll. For example, a fresh setDetails
        // leaves 0x1, and 0x1 & 0x3 is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (details != null) {
                    // read details.color
                    detailsColor = details.getColor();
                    // read details.diamond
                    detailsDiamond = details.getDiamond();
                    // read details.title
                    detailsTitle = details.getTitle();
                    // read details.finishedTime
                    detailsFinishedTime = details.getFinishedTime();
                }
        }
        // With a null row the texts become null and the colour stays 0, which setTextColor treats
        // as fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, detailsDiamond);
            this.tv.setTextColor(detailsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishedTimeBika, detailsFinishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, detailsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
