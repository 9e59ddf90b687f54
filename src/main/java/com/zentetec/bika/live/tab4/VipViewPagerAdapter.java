/*
 * Fills a pager of privilege slides, where each page shows an icon and a line of text taken from a
 * VipBannerBikaBean.
 */
package com.zentetec.bika.live.tab4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.VipBannerBikaBean;

import java.util.List;

/**
 *  vip特权适配器
 */
public class VipViewPagerAdapter extends RecyclerView.Adapter<VipViewPagerAdapter.ViewPagerViewHolder> {

    public List<VipBannerBikaBean> mData;

    public VipViewPagerAdapter(List<VipBannerBikaBean> data) {
        this.mData = data;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg, parent, false);
        return new ViewPagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        VipBannerBikaBean bikaBean = mData.get(position);
        // getPrivilegeId is used directly as a drawable resource id, so it must hold a valid
        // resource id.
        holder.mImage.setImageResource(bikaBean.getPrivilegeId());
        holder.mText.setText(bikaBean.getPrivilegeContent());
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because it is read here and in
        // onBindViewHolder without a guard.
        return mData.size();
    }

    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public TextView mText;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused on every bind.
            mImage = itemView.findViewById(R.id.t_);
            mText = itemView.findViewById(R.id.a97);
        }
    }
}
