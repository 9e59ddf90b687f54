/*
 * Binds one product record, the vipStore variable, to a purchase row, filling three text views
 * with a combined title, a price and a currency. The setter and invalidateAll set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. Later, executeBindings takes and
 * clears those bits, reads the record's getters and writes the texts. The record is kept as a
 * plain reference with no change registration, so later edits to it only show after another
 * setVipStore or invalidateAll call.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemBuyVipBikaBindingImpl extends ItemBuyVipBikaBinding {

    /**
     * No included layouts. sViewsWithIds lists views that carry no binding expression and places
     * them in slots 4 and 5 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a7r, 4);
        sViewsWithIds.put(R.id.tz, 5);
    }

    public ItemBuyVipBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array: slot 0 is the root, slots 1 to 3 are the bound text
        // views, and slots 4 and 5 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBuyVipBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views were located through their tags during mapBindings, and the tags are
        // cleared once the references are held.
        this.clBuyDiamondBika.setTag(null);
        this.tvDiamond.setTag(null);
        this.tvShowCurrency.setTag(null);
        this.tvShowPrice.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes every view even if no product has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is replaced by the
                // full-refresh bit, which the 0x3 mask covers anyway.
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
        // The caller learns from the false result that the id does not belong to this layout. Only
        // id 51 is taken, and it is cast to BikaProductInfo.
        if (51 == variableId) {
            setVipStore((com.zentetec.bika.live.bean.BikaProductInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVipStore(com.zentetec.bika.live.bean.BikaProductInfo VipStore) {
        this.mVipStore = VipStore;
        synchronized(this) {
            // Bit 0x1 marks vipStore as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        // This schedules executeBindings rather than updating the views at once.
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
            // The bits are read and cleared in one locked step. A setter running on another thread
            // during binding then sets fresh bits for the next pass, and they are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipStoreGetSubTitleVipStoreGetShortTitle = null;
        com.zentetec.bika.live.bean.BikaProductInfo vipStore = mVipStore;
        java.lang.String vipStoreSubTitle = null;
        java.lang.String vipStoreShortTitle = null;
        java.lang.String vipStoreShowPrice = null;
        java.lang.String vipStoreShowCurrency = null;

        // Mask 0x3 passes when the product changed (0x1) or a full refresh was asked for (0x2).
        // For example, after the constructor the bits are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, all four strings stay null.
                if (vipStore != null) {
                    // read vipStore.subTitle
                    vipStoreSubTitle = vipStore.getSubTitle();
                    // read vipStore.shortTitle
                    vipStoreShortTitle = vipStore.getShortTitle();
                    // read vipStore.showPrice
                    vipStoreShowPrice = vipStore.getShowPrice();
                    // read vipStore.showCurrency
                    vipStoreShowCurrency = vipStore.getShowCurrency();
                }


                // read (vipStore.subTitle) + (vipStore.shortTitle)
                vipStoreGetSubTitleVipStoreGetShortTitle = (vipStoreSubTitle) + (vipStoreShortTitle);
        }
        // The views are written under the same mask, so a pass with neither bit set touches no
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamond, vipStoreGetSubTitleVipStoreGetShortTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowCurrency, vipStoreShowCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowPrice, vipStoreShowPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipStore
        flag 1 (0x2L): null
    flag mapping end*/
}
