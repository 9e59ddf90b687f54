/*
 * Declares the views of a VIP purchase item and the product it shows: the root layout, a select
 * image and four text views. A subclass maps the layout's views into the constructor and
 * implements setVipStore to receive the product.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.bean.BikaProductInfo;

public abstract class ItemBuyVipBikaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBuyDiamondBika;
    @NonNull
    public final ImageView ivSelectBuy;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView tvGiveDiamond;
    @NonNull
    public final TextView tvShowCurrency;
    @NonNull
    public final TextView tvShowPrice;
    /**
     * Holds the product given to setVipStore; it stays null until a subclass assigns it, so any
     * reader must handle null.
     */
    public BikaProductInfo mVipStore;

    public ItemBuyVipBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBuyDiamondBika, ImageView ivSelectBuy, TextView tvDiamond, TextView tvGiveDiamond, TextView tvShowCurrency, TextView tvShowPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBuyDiamondBika = clBuyDiamondBika;
        this.ivSelectBuy = ivSelectBuy;
        this.tvDiamond = tvDiamond;
        this.tvGiveDiamond = tvGiveDiamond;
        this.tvShowCurrency = tvShowCurrency;
        this.tvShowPrice = tvShowPrice;
    }

    public abstract void setVipStore(@Nullable BikaProductInfo bikaProductInfo);
}
