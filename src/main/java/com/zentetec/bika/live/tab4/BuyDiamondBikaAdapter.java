/*
 * Shows purchasable diamond packages in a list whose row layout is chosen by the caller. Rows are
 * inflated from layoutId, but only the R.layout.ea layout is filled in, by
 * convertBikaCallEndDiamond, which treats each item as a BikaProductInfo. Tapping a filled row
 * opens the payment channel list for that product.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BaseBeanBika;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.databinding.ItemBuyDiamondCallBikaBinding;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;

import java.util.List;

/**
 * 类描述：Buy Diamond Adapter
 */
public class BuyDiamondBikaAdapter extends RecyclerView.Adapter<BuyDiamondBikaAdapter.ViewHolder> {

    public Context mContext;
    /**
     * With layout R.layout.ea every element must be a BikaProductInfo, or the cast while binding
     * fails.
     */
    public List<? extends BaseBeanBika> mData;
    public int layoutId;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BuyDiamondBikaAdapter(Context mContext, List<? extends BaseBeanBika> coinBuyDataList, int layoutId) {
        this.mContext = mContext;
        mData = coinBuyDataList;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For any other layout the rows are inflated but left unfilled.
        if (layoutId == R.layout.ea) {
            convertBikaCallEndDiamond(holder, position);
        }
    }

    public final void convertBikaCallEndDiamond(ViewHolder holder, int position) {
        ItemBuyDiamondCallBikaBinding callBinding = (ItemBuyDiamondCallBikaBinding) holder.binding;
        BikaProductInfo buyDataEntity = (BikaProductInfo) mData.get(position);
        // An item without a product id keeps its slot but is hidden, and no click listener is set
        // for it.
        if (TextUtils.isEmpty(buyDataEntity.getProductId())) {
            callBinding.clParentCall.setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility is set back because a recycled holder may come from a hidden slot.
        callBinding.clParentCall.setVisibility(View.VISIBLE);
        callBinding.tvDiamond.setText(String.valueOf(buyDataEntity.getDiamond()));
        callBinding.tvGive.setText(String.valueOf(buyDataEntity.getSubTitle()));
        callBinding.tvCurrency.setText(buyDataEntity.getShowCurrency());
        callBinding.tvCurrentPrice.setText(buyDataEntity.getShowPrice());
        // The first row never shows the promotion label; rows from position 1 on show getOff.
        if (position > 0) {
            callBinding.tvPromotionStoreBika.setVisibility(View.VISIBLE);
            callBinding.tvPromotionStoreBika.setText(buyDataEntity.getOff());
        } else {
            callBinding.tvPromotionStoreBika.setVisibility(View.GONE);
        }
        callBinding.clParentCall.setOnClickListener(view -> {
            // mContext must be an Activity for this cast.
            PayChannelBikaUtils.getInstance().showPayListBika((Activity) mContext, new PayChannelCallBeanBika(0, buyDataEntity), 0);
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

}
