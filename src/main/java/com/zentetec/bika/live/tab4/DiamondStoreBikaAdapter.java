/*
 * Shows store products in one row layout, highlighting the row whose product is flagged selected
 * and choosing per row whether a promotion label appears. Taps are passed to IProductInfoCallBack
 * with the row's position and product; the selection flag lives on each product and is changed by
 * the caller, while the adapter only reads it during binding.
 */
package com.zentetec.bika.live.tab4;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.databinding.ItemBuyDiamondBikaBinding;
import com.zentetec.bika.live.inter.IProductInfoCallBack;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.util.List;

public class DiamondStoreBikaAdapter extends BaseDelegateMultiAdapter<BikaProductInfo, BaseDataBindingHolder> {
    /**
     * The same list passed to super, so the default getters and the item count see rows the caller
     * inserts.
     */
    public List<BikaProductInfo> mData;
    public IProductInfoCallBack iProductInfoCallBack;
    /**
     * Set when a first-purchase row binds and never cleared here; while set, a plain row at
     * position 1 hides its promotion label.
     */
    public boolean hasNewTopUp;

    public DiamondStoreBikaAdapter(List<BikaProductInfo> data, int topUpCount, IProductInfoCallBack iProductInfoCallBack) {
        super(data);

        this.mData = data;
        this.iProductInfoCallBack = iProductInfoCallBack;
        setMultiTypeDelegate(new MyMultiTypeDelegate());
    }

    /**
     * 优先取第二个商品，否则取第一个
     */
    public BikaProductInfo getDefaultProductInfo() {
        if (mData.size() > 1) {
            return mData.get(1);
        } else if (mData.size() > 0) {
            return mData.get(0);
        }
        return null;
    }

    /**
     * 获取默认商品
     */
    public BikaProductInfo getDefaultStoreProductInfo() {
        if (mData.size() > 0) {
            return mData.get(0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, BikaProductInfo item) {
        //获取条目位置
        final int position = getItemPosition(item);
        ViewDataBinding viewDataBinding = holder.getDataBinding();
        if (viewDataBinding instanceof ItemBuyDiamondBikaBinding) {
            ItemBuyDiamondBikaBinding homeBikaBinding = (ItemBuyDiamondBikaBinding) viewDataBinding;
            homeBikaBinding.setCoinStore(item);
            homeBikaBinding.executePendingBindings();
            setDiamondBuyBika(item, position, homeBikaBinding);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setDiamondBuyBika(final BikaProductInfo item, final int position, ItemBuyDiamondBikaBinding homeBinding) {

        homeBinding.clBuyDiamondBika.setOnClickListener(v -> {
            iProductInfoCallBack.getProductInfo(position, item);
        });

        // A display price longer than nine characters, for example ten, switches the currency and
        // price views to the alternate text size.
        AppBikaUtils.setPayTextViewSize(homeBinding.tvShowCurrency, homeBinding.tvShowPrice, item.getShowPrice().length() > 9);

        homeBinding.tvGiveDiamond.setText(item.getStringBound() + " " + getContext().getString(R.string.ht));
        if (item.isSelect()) {
            homeBinding.tvGiveDiamond.setTextColor(0xffffffff);
            homeBinding.clBuyDiamondBika.setBackgroundResource(R.mipmap.a_);

            homeBinding.ivSelectBuy.setVisibility(View.VISIBLE);
        } else {
            homeBinding.tvGiveDiamond.setTextColor(Color.parseColor("#AA33C4"));
            homeBinding.clBuyDiamondBika.setBackgroundResource(R.mipmap.aa);

            homeBinding.ivSelectBuy.setVisibility(View.GONE);
        }

        // A first-purchase row at position 0 shows the getOffBika text for 99, hides the label at
        // 1 and elsewhere sets its own off text without touching visibility. A plain row hides the
        // label at 0, and at 1 once hasNewTopUp is set, otherwise shows its off text; so with the
        // offer at 0, the former first product at 1 shows no label.
        if (item.isFirstTopUp()) {
            hasNewTopUp = true;
            homeBinding.ivFirstTopupBika.setVisibility(View.VISIBLE);
            if (0 == position) {
                homeBinding.tvPromotionStoreBika.setVisibility(View.VISIBLE);
                homeBinding.tvPromotionStoreBika.setText(CommonBikaUtil.getOffBika(getContext(), 99));
            } else if (1 == position) {
                homeBinding.tvPromotionStoreBika.setVisibility(View.GONE);
            } else {
                homeBinding.tvPromotionStoreBika.setText(item.getOff());
            }
        } else {
            homeBinding.ivFirstTopupBika.setVisibility(View.GONE);
            if (0 == position || (hasNewTopUp && 1 == position)) {
                homeBinding.tvPromotionStoreBika.setVisibility(View.GONE);
            } else {
                homeBinding.tvPromotionStoreBika.setVisibility(View.VISIBLE);
                homeBinding.tvPromotionStoreBika.setText(item.getOff());
            }
        }
    }


    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<BikaProductInfo> {

        public MyMultiTypeDelegate() {
            addItemType(0, R.layout.e_);
        }

        @Override
        public int getItemType(List<? extends BikaProductInfo> data, int position) {
            // Always 0, so each row uses the one layout registered in the constructor.
            return 0;
        }
    }
}
