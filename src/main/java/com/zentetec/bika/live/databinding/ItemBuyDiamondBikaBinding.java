/*
 * Declares the views of a diamond purchase item and the product it shows. The concrete subclass
 * supplies the views from the layout and implements setCoinStore. Of the views stored here, the
 * subclass's bindings write only the diamond count, the currency and the price.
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

public abstract class ItemBuyDiamondBikaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBuyDiamondBika;
    @NonNull
    public final TextView ivFirstTopupBika;
    @NonNull
    public final ImageView ivSelectBuy;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView tvGiveDiamond;
    @NonNull
    public final TextView tvPromotionStoreBika;
    @NonNull
    public final TextView tvShowCurrency;
    @NonNull
    public final TextView tvShowPrice;
    /**
     * Holds the product last passed to setCoinStore; executeBindings reads the diamond count,
     * price and currency from it and treats null as no product.
     */
    public BikaProductInfo mCoinStore;

    public ItemBuyDiamondBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBuyDiamondBika, ImageView ivTopupIcon, TextView ivFirstTopupBika, ImageView ivSelectBuy, TextView tvDiamond, TextView tvGiveDiamond, TextView tvPromotionStoreBika, TextView tvShowCurrency, TextView tvShowPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBuyDiamondBika = clBuyDiamondBika;
        this.ivFirstTopupBika = ivFirstTopupBika;
        this.ivSelectBuy = ivSelectBuy;
        this.tvDiamond = tvDiamond;
        this.tvGiveDiamond = tvGiveDiamond;
        this.tvPromotionStoreBika = tvPromotionStoreBika;
        this.tvShowCurrency = tvShowCurrency;
        this.tvShowPrice = tvShowPrice;
    }

    public abstract void setCoinStore(@Nullable BikaProductInfo bikaProductInfo);
}
