/*
 * Binds purchasable products to price cards through data binding, using a single item type. Each
 * card shows the price and the bonus text, styled as selected or unselected from item.isSelect().
 * Tapping a card reports the item and its current position through IProductInfoCallBack. Cards
 * whose product id is empty are hidden. getDefaultProductInfo chooses which product starts out as
 * the default pick.
 */
package com.zentetec.bika.live.tab4;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.databinding.ItemBuyVipBikaBinding;
import com.zentetec.bika.live.inter.IProductInfoCallBack;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.util.List;

/**
 *  价格标签适配器
 */
public class VipStoreBikaAdapter extends BaseDelegateMultiAdapter<BikaProductInfo, BaseDataBindingHolder> {
    /**
     * The same list handed to super; kept to answer getItemCount and the default pick.
     */
    public List<BikaProductInfo> mData;
    public IProductInfoCallBack iProductInfoCallBack;

    /**
     * 获取默认选中的商品信息
     */
    public BikaProductInfo getDefaultProductInfo(){
        // Example: 3 products gives index 1, 1 product gives index 0, and an empty list gives
        // null.
        if (mData.size()>1){
            return mData.get(1);
        }else {
            if (mData.size()>0){
                return mData.get(0);
            }else {
                return null;
            }
        }


    }

    public VipStoreBikaAdapter(List<BikaProductInfo> data, IProductInfoCallBack iProductInfoCallBack) {
        super(data);

        this.mData = data;
        this.iProductInfoCallBack = iProductInfoCallBack;
        // The delegate supplies the layout for the single item type.
        setMultiTypeDelegate(new MyMultiTypeDelegate());

    }

    @Override
    public int getItemCount() {
        return mData!=null?mData.size():0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseDataBindingHolder helper, BikaProductInfo item) {

        if (helper.getDataBinding() instanceof ItemBuyVipBikaBinding) {
            final ItemBuyVipBikaBinding binding = (ItemBuyVipBikaBinding) helper.getDataBinding();
            binding.setVipStore(item);
            binding.executePendingBindings();

            binding.clBuyDiamondBika.setOnClickListener(v -> {
                // The position is looked up when the card is clicked, so it reflects the item's
                // index at that moment.
                iProductInfoCallBack.getProductInfo(getItemPosition(item), item);
            });

            // Example: a 10-character price string takes the true sizing branch; 9 characters or
            // fewer takes false.
            if (item.getShowPrice().length()>9){
                AppBikaUtils.setPayTextViewSize(binding.tvShowCurrency, binding.tvShowPrice, true);
            }else {
                AppBikaUtils.setPayTextViewSize(binding.tvShowCurrency, binding.tvShowPrice, false);
            }

            // Shows the bound string, a space, then a string resource.
            binding.tvGiveDiamond.setText(item.getStringBound()+" "+getContext().getString(R.string.ht));

            // The selected state uses white bonus text, one background and a visible check icon;
            // the unselected state uses purple text, the other background and a hidden icon.
            if (item.isSelect()){
                binding.tvGiveDiamond.setTextColor(Color.WHITE);
                binding.clBuyDiamondBika.setBackgroundResource(R.mipmap.a_);
                binding.ivSelectBuy.setVisibility(View.VISIBLE);
            }else {
                binding.tvGiveDiamond.setTextColor(Color.parseColor("#AA33C4"));
                binding.clBuyDiamondBika.setBackgroundResource(R.mipmap.aa);
                binding.ivSelectBuy.setVisibility(View.GONE);
            }
            //没有商品ID时隐藏该项
            if (TextUtils.isEmpty(item.getProductId())){
                binding.clBuyDiamondBika.setVisibility(View.GONE);
            }else {
                // Visibility is set back explicitly because recycled holders may have been hidden
                // by an earlier item.
                binding.clBuyDiamondBika.setVisibility(View.VISIBLE);

            }

        }
    }

    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<BikaProductInfo> {
        {
            // The instance initializer registers the only layout, as type 0, which getItemType
            // returns for every position.
            addItemType(0, R.layout.eb);
        }

        @Override
        public int getItemType(List<? extends BikaProductInfo> data, int position) {
            return 0;
        }
    }

}
