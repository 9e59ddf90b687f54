/*
 * Declares the views of a call-screen diamond purchase item: the root layout and five text views.
 * The concrete subclass maps the layout's views into the constructor. No data field is kept here,
 * and the subclass's bindings write none of these views.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyDiamondCallBikaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clParentCall;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView tvGive;
    @NonNull
    public final TextView tvPromotionStoreBika;

    public ItemBuyDiamondCallBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParentCall, ImageView ivCallIcon, TextView tvCurrency, TextView tvCurrentPrice, TextView tvDiamond, TextView tvGive, TextView tvPromotionStoreBika) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParentCall = clParentCall;
        this.tvCurrency = tvCurrency;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvDiamond = tvDiamond;
        this.tvGive = tvGive;
        this.tvPromotionStoreBika = tvPromotionStoreBika;
    }
}
