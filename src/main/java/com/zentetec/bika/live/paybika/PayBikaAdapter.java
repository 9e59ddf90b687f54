/*
 * Adapts a list to RecyclerView rows using the single layoutId chosen at construction. Country
 * rows (R.layout.el) show icon, name and selected styling, and channel rows (R.layout.ed) show
 * icon, bound data, bonus and price sizing; each item is cast to the type its layout expects. Row
 * clicks go to the listener from setItemOnClick with the row position in an OnClickBeanBika.
 * getCount can cap how many rows show through the count field.
 */
package com.zentetec.bika.live.paybika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.bean.BaseObservableBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.bean.PayChannelBeanBika;
import com.zentetec.bika.live.databinding.ItemChannelPayBikaBinding;
import com.zentetec.bika.live.databinding.ItemCountryPayBikaBinding;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.util.List;

public class PayBikaAdapter extends RecyclerView.Adapter<PayBikaAdapter.ViewHolder> {
        /**
         * Elements must be of the type the layoutId expects, because onBindViewHolder casts them.
         */
        public List<? extends BaseObservableBika> mData;
        /**
         * Cap on displayed rows; 0 or less means no cap.
         */
        public int count = 0;
        public int layoutId;
        public IOnClickBikaListener iOnClickBikaListener;

        /**
         * Must be an Activity for country rows, since it is cast to Activity for image loading.
         */
        public Context mContext;

        public PayBikaAdapter(Context context, List<? extends BaseObservableBika> data, int layoutResId) {
            this.mContext = context;
            this.layoutId = layoutResId;
            this.mData = data;
        }

    /**
     * Must be set before any row is clicked; both click handlers call it directly.
     */
    public void setItemOnClick(IOnClickBikaListener iOnClickBikaListener){
            this.iOnClickBikaListener = iOnClickBikaListener;
    }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the one layout this adapter was built with; the holder keeps the generic
            // binding and the bind methods cast it.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
            return new ViewHolder(binding);

        }

        /**
         * Selected rows get drawable dx and white text; others get drawable f_ and dark text. Both
         * branches set both values, so recycled rows never keep stale styling.
         */
        public final void setCountryPayColor(ItemCountryPayBikaBinding binding,boolean isSelectCountry){
            if(isSelectCountry){
                binding.llCountry.setBackgroundResource(R.drawable.dx);
                binding.tvCountry.setTextColor(Color.WHITE);
            }else {
                binding.llCountry.setBackgroundResource(R.drawable.f_);
                binding.tvCountry.setTextColor(Color.parseColor("#15132A"));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // For any layout other than these two, rows are created but left unbound.
            if (layoutId == R.layout.el) {
                ItemCountryPayBikaBinding binding = (ItemCountryPayBikaBinding) holder.binding;
                AppConfigBeanBika.CountryInfoDTO.CountriesDTO countryItem = (AppConfigBeanBika.CountryInfoDTO.CountriesDTO) mData.get(position);
                GlideBikaUtils.loadImageBika((Activity) mContext, binding.ivCountry,countryItem.getIconUrl());
                binding.tvCountry.setText(countryItem.getShowName());
                setCountryPayColor(binding,countryItem.isSelectCountry());

                binding.llCountry.setOnClickListener(v -> {
                    // Reads the position at click time, so it stays correct if rows moved after
                    // binding; the first listener argument is null.
                    iOnClickBikaListener.IOnClickListener(null,new OnClickBeanBika(holder.getLayoutPosition()));
                });

            } else if (layoutId == R.layout.ed) {
                convertBikaPayChannel(holder, position);
            }

        }

        @SuppressLint({"StringFormatMatches", "SetTextI18n"})
        public final void convertBikaPayChannel(ViewHolder helper, int position) {
            ItemChannelPayBikaBinding binding = (ItemChannelPayBikaBinding) helper.binding;
            PayChannelBeanBika.ChannelsDTO entity = (PayChannelBeanBika.ChannelsDTO) mData.get(position);
            GlideBikaUtils.loadImageBika((Activity) helper.itemView.getContext(), binding.ivIconPay,entity.getIconUrl());
            // Hands the entity to the layout's data-binding variable, which fills the fields not
            // set by hand here.
            binding.setPay(entity);

            // Both branches set visibility, so a recycled row never shows an old bonus. A positive
            // bonus is formatted into a string with a trailing space.
            if (entity.getBonus() > 0){
                binding.tvGivePay.setVisibility(View.VISIBLE);
                binding.tvGivePay.setText(mContext.getString(R.string.ip,String.valueOf(entity.getBonus()))+" ");
            }else {
                binding.tvGivePay.setVisibility(View.GONE);
            }

            setPayListener(position, binding);
            setPayTextViewSize(binding, entity);
        }

        public final void setPayTextViewSize(ItemChannelPayBikaBinding binding,PayChannelBeanBika.ChannelsDTO channelsDTO) {
            // A price longer than 9 characters counts as long. For example "1,234,567.89" has 12
            // characters, so isOut is true.
            boolean isOut = channelsDTO.getCurrentPrice().length()>9;
            AppBikaUtils.setPayTextViewSize(binding.tvCurrency, binding.tvCurrentPrice, isOut);
        }

        public final void setPayListener(int position, ItemChannelPayBikaBinding binding) {
            binding.clParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and sent with the tag "channelPay";
                    // the first argument refers back to this click handler.
                    iOnClickBikaListener.IOnClickListener(this::onClick,new OnClickBeanBika(position,"channelPay"));
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewDataBinding binding;
            public ViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        /**
         * Example: with 10 items, count 3 gives 3 rows, count 20 gives 10 and count 0 gives 10.
         */
        public int getCount() {
            int count = 0;
            if (mData != null) {
                count = mData.size();
            }
            // The cap applies only when it is positive and below the list size.
            if (this.count > 0 && this.count < count) {
                count = this.count;
            }
            return count;
        }
    }
