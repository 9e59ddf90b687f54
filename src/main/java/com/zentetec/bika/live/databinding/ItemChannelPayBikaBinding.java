/*
 * Declares the view references and the pay variable for a payment-channel row. The subclass
 * supplies the binding logic through setPay. The constructor stores the views handed to it as
 * public final fields for direct access by calling code.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

public abstract class ItemChannelPayBikaBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clParent;
    public final com.google.android.material.imageview.ShapeableImageView ivIconPay;
    public final android.widget.TextView tvCurrency;
    public final android.widget.TextView tvCurrentPrice;
    public final android.widget.TextView tvGivePay;
    public final android.widget.TextView tvNamePay;
    /**
     * Holds the last channel passed to setPay. The subclass reads it when binding.
     */
    public com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO mPay;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks.
     */
    public ItemChannelPayBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clParent
        , android.widget.FrameLayout flExtra
        , com.google.android.material.imageview.ShapeableImageView ivIconPay
        , android.widget.TextView tvCurrency
        , android.widget.TextView tvCurrentPrice
        , android.widget.TextView tvGivePay
        , android.widget.TextView tvNamePay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.ivIconPay = ivIconPay;
        this.tvCurrency = tvCurrency;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvGivePay = tvGivePay;
        this.tvNamePay = tvNamePay;
    }
    /**
     * Implementations register the channel for changes and schedule a rebind.
     */
    public abstract void setPay(com.zentetec.bika.live.bean.PayChannelBeanBika.ChannelsDTO pay);
}
