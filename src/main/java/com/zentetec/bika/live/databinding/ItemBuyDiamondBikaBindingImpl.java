/*
 * Binds a product onto a diamond purchase item by writing its diamond count, currency and price to
 * three text views. setCoinStore, or setVariable with id 15, stores the product, sets dirty bit
 * 0x1 and requests a rebind. executeBindings snapshots and clears the flags under a lock, then
 * writes the texts when bit 0x1 or the 0x2 bit from invalidateAll is set. The product is not
 * observed, so a change inside it shows only after setCoinStore is called again.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;

public class ItemBuyDiamondBikaBindingImpl extends ItemBuyDiamondBikaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Slots 4 to 8 are views found by id; slots 1 to 3 are the bound texts and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.qs, 4);
        sViewsWithIds.put(R.id.tz, 5);
        sViewsWithIds.put(R.id.a7r, 6);
        sViewsWithIds.put(R.id.ru, 7);
        sViewsWithIds.put(R.id.a99, 8);
    }

    public ItemBuyDiamondBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemBuyDiamondBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor: 4 fills ivTopupIcon, 7 the first-top-up
        // text, 5 the select image, 1 the diamond count, 6 the give text, 8 the promotion text, 2
        // the currency and 3 the price.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
        this.clBuyDiamondBika.setTag((Object) null);
        this.tvDiamond.setTag((Object) null);
        this.tvShowCurrency.setTag((Object) null);
        this.tvShowPrice.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 != variableId) {
            return false;
        }
        setCoinStore((BikaProductInfo) variable);
        return true;
    }

    public void setCoinStore(@Nullable BikaProductInfo CoinStore) {
        this.mCoinStore = CoinStore;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        Integer coinStoreDiamond;
        String coinStoreShowPrice;
        String coinStoreShowCurrency;
        String tvDiamondJavaLangStringValueOfCoinStoreDiamond = null;
        String tvShowCurrencyCoinStoreShowCurrency = null;
        String tvShowPriceCoinStoreShowPrice = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BikaProductInfo coinStore = this.mCoinStore;
        if ((dirtyFlags & 3) != 0) {
            if (coinStore != null) {
                coinStoreDiamond = coinStore.getDiamond();
            } else {
                coinStoreDiamond = null;
            }
            // safeUnbox maps a null count, from a missing product or a missing diamond value, to
            // 0, so the view shows "0"; a count of 120 shows "120". Price and currency stay null
            // in those cases.
            tvDiamondJavaLangStringValueOfCoinStoreDiamond = String.valueOf(ViewDataBinding.safeUnbox(coinStoreDiamond));
            if (coinStore != null) {
                coinStoreShowPrice = coinStore.getShowPrice();
            } else {
                coinStoreShowPrice = null;
            }
            if (coinStore != null) {
                coinStoreShowCurrency = coinStore.getShowCurrency();
            } else {
                coinStoreShowCurrency = null;
            }
            tvShowCurrencyCoinStoreShowCurrency = coinStoreShowCurrency;
            tvShowPriceCoinStoreShowPrice = coinStoreShowPrice;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvDiamond, tvDiamondJavaLangStringValueOfCoinStoreDiamond);
            TextViewBindingAdapter.setText(this.tvShowCurrency, tvShowCurrencyCoinStoreShowCurrency);
            TextViewBindingAdapter.setText(this.tvShowPrice, tvShowPriceCoinStoreShowPrice);
        }
    }

    /**
     * Returns false for every field because none is registered; the parent was given zero local
     * fields.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
