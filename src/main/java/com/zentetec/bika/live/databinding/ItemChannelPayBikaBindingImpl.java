/*
 * Binds one payment channel to a row, showing name, currency and current price. The whole row is
 * hidden when the name is empty. The channel is registered as observable slot 0, so a whole-object
 * change it reports marks it dirty through onFieldChange and onChangePay. executeBindings
 * snapshots and clears mDirtyFlags, derives the row's visibility from the name, and writes the
 * texts.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemChannelPayBikaBindingImpl extends ItemChannelPayBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views without binding expressions take slots 4 to 6.
        sViewsWithIds.put(R.id.nb, 4);
        sViewsWithIds.put(R.id.sd, 5);
        sViewsWithIds.put(R.id.a7t, 6);
    }

    public ItemChannelPayBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 slots are: 0 for the root, 1 to 3 for the bound text views, and 4 to 6 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChannelPayBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slots: tvNamePay is slot 1, tvCurrency slot 2,
        // tvCurrentPrice slot 3, and tvGivePay comes from id-only slot 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.clParent.setTag(null);
        this.tvCurrency.setTag(null);
        this.tvCurrentPrice.setTag(null);
        this.tvNamePay.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set visibility and all texts.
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
        // Only id 36 is taken, and it is cast to ChannelsDTO.
        if (36 == variableId) {
            setPay((com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPay(com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO Pay) {
        // Moves the change registration at index 0 from the old channel to this one.
        updateRegistration(0, Pay);
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePay((com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePay(com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO Pay, int fieldId) {
        // Only the whole-object notification, fieldId 0, sets bit 0x1. Single-property
        // notifications return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and clear happen in one locked step, so bits set meanwhile survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String payCurrentPrice = null;
        java.lang.String payCurrency = null;
        int payNameTvGiveAndroidStringEmptyTvGiveVISIBLEGONE = 0;
        java.lang.String payName = null;
        com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO pay = mPay;
        boolean payNameTvGiveBoolean = false;

        // Mask 0x3 covers both a channel change (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null channel, all three strings stay null.
                if (pay != null) {
                    // read pay.currentPrice
                    payCurrentPrice = pay.getCurrentPrice();
                    // read pay.name
                    payName = pay.getName();
                    // read pay.currency
                    payCurrency = pay.getCurrency();
                }
                // read !TextUtils.isEmpty(pay.name)
                payNameTvGiveBoolean = !android.text.TextUtils.isEmpty(payName);
            // The chosen branch is recorded as bit 0x4 or 0x8 on the local copy only, which is
            // discarded after this pass. mDirtyFlags is unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(payNameTvGiveBoolean) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !TextUtils.isEmpty(pay.name) ? View.VISIBLE : View.GONE
                payNameTvGiveAndroidStringEmptyTvGiveVISIBLEGONE = ((payNameTvGiveBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // clParent is the root of the row, slot 0, so an empty name collapses the entire item.
            this.clParent.setVisibility(payNameTvGiveAndroidStringEmptyTvGiveVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrency, payCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPrice, payCurrentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNamePay, payName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pay
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(pay.getName())
        flag 3 (0x8L): TextUtils.isEmpty(pay.getName())
    flag mapping end*/
}
