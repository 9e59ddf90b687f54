/*
 * Binds anchor video cells through data binding into layout ey. Each cell shows a blurred cover
 * sized for 130dp. VIP members see a play icon and can play the video in a dialog. Others see a
 * lock, and a tap opens the VIP purchase dialog. mContext is cast to Activity for image loading
 * and dialogs, so it must be an Activity. The cTime field, shared by all cells, limits how often a
 * play can start.
 */
package com.zentetec.bika.live.anchorbika;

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
import com.zentetec.bika.live.bean.VideoListBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.databinding.ItemImgVideoDetailsAnchorYoBinding;
import com.zentetec.bika.live.dialogbika.BuyVipBikaDialog;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils;

import java.util.List;

public class AnchorVideoBikaAdapter extends RecyclerView.Adapter<AnchorVideoBikaAdapter.ViewHolder> {
    public Context mContext;

    public List<VideoListBeanBika.VideosDTO> mShowData;
    public String anchorId;
    /**
     * Time of the last accepted play tap, shared by every cell; it is 0 until the first play.
     */
    public long cTime;

    public AnchorVideoBikaAdapter(Context mContext, List<VideoListBeanBika.VideosDTO> mShowData, String anchorId) {
        this.mContext = mContext;
        // The list is kept by reference, so setData appends to the caller's list too.
        this.mShowData = mShowData;
        this.anchorId = anchorId;
    }


    @NonNull
    @Override
    public AnchorVideoBikaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.ey, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ItemImgVideoDetailsAnchorYoBinding binding = (ItemImgVideoDetailsAnchorYoBinding) holder.binding;

        VideoListBeanBika.VideosDTO dto = mShowData.get(position);
        // Entries without a video URL are made INVISIBLE, keeping their grid space, and skip
        // binding entirely.
        if (TextUtils.isEmpty(dto.getVideoUrl())){
            binding.clParent.setVisibility(View.INVISIBLE);
            return;
        }else {
            binding.clParent.setVisibility(View.VISIBLE);
        }

        // Requests the cover at 130dp in pixels; e.g. at density 3 that is about 390px.
        String blur = GlideBikaUtils.buildImageUrlBika(dto.getCoverUrl(), DisplayMetricsBikaUtil.dip2px(mContext, 130));
        binding.setBlur(blur);
        setLockVisibility(binding);
        setImgClickBika(binding, dto);
        GlideBikaUtils.loadImageBlurBika((Activity) mContext, binding.ivVideo, blur);

    }

    public final void setImgClickBika(ItemImgVideoDetailsAnchorYoBinding binding, VideoListBeanBika.VideosDTO dto) {

        binding.clParent.setOnClickListener(v -> {
            // VIP status is checked again at tap time, so a status change after binding takes
            // effect on click even if the icons were drawn earlier.
            if (BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
                // Only when enabledClickBika accepts the previous tap time is cTime refreshed and
                // the player opened.
                if (JudeBikaUtils.enabledClickBika(cTime)) {
                    cTime = TimeBikaUtils.getCurrentTimeInLong();
                    GSYVideoBikaUtils.getInstance().videoPlayDialogBika((Activity) mContext, dto.getVideoUrl(),
                            dto.getVideoViewPlayType(), anchorId);
                }
            } else {
                BuyVipBikaDialog.getInstance().quickBuyVipBika((Activity) mContext, "", 3);
            }

        });
    }

    /**
     * Play and lock icons are mutually exclusive, chosen by the current user's VIP flag.
     */
    public final void setLockVisibility(ItemImgVideoDetailsAnchorYoBinding binding) {
        if (BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
            binding.ivPlayVideo.setVisibility(View.VISIBLE);
            binding.ivLockVip.setVisibility(View.GONE);
        } else {
            binding.ivPlayVideo.setVisibility(View.GONE);
            binding.ivLockVip.setVisibility(View.VISIBLE);
        }
    }

    public void setData(List<VideoListBeanBika.VideosDTO> videos) {
        // Appends rather than replaces, then refreshes every cell.
        mShowData.addAll(videos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero cells instead of throwing.
        return mShowData != null ? mShowData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the generic binding type; onBindViewHolder casts it to
         * ItemImgVideoDetailsAnchorYoBinding, which must match the inflated layout.
         */
        public ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
