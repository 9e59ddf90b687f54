/*
 * Binds each cell of the picture picker's grid. It loads the image at the item's path into the
 * thumbnail, draws the checked or unchecked marker with the pick number, and pads the cell so that
 * the three columns are spaced evenly.
 */
package com.zentetec.bika.live.tab3.chat;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.MediaBikaBean;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import java.util.List;

public class SelectPictureAdapter extends BaseQuickAdapter<MediaBikaBean, BaseViewHolder> {

    public SelectPictureAdapter(List<MediaBikaBean> datas) {
        super(R.layout.f8, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaBikaBean item) {

        View vCheck = helper.getView(R.id.r2);
        FrameLayout frameLayout = helper.getView(R.id.nd);
        ImageView mImageView = helper.getView(R.id.t8);
        setFrameLayoutPadding(item, frameLayout);
        // getContext() is cast to Activity, so the adapter must be shown inside an Activity.
        GlideBikaUtils.loadImageBika((Activity) getContext(), mImageView, item.path);
        setCheckImg(helper, item, vCheck);
    }

    public final void setCheckImg(BaseViewHolder helper, MediaBikaBean mdate, View vCheck) {
        // The number view is shown only for checked items, with checkedIndex as its text. It is
        // hidden again on unchecked items, so a removed pick keeps no stale number.
        if (mdate.isChecked) {
            vCheck.setBackgroundResource(R.drawable.ir);
            helper.setVisible(R.id.a81, true);
            helper.setText(R.id.a81, mdate.checkedIndex + "");
        } else {
            helper.setVisible(R.id.a81, false);
            vCheck.setBackgroundResource(R.drawable.fw);
        }
    }

    /**
     * 设置每项 右侧Padding
     */
    public final void setFrameLayoutPadding(MediaBikaBean mediaBikaBean, FrameLayout frameLayout) {
        // The position is looked up from the item itself. Every third cell, at positions 2, 5, 8
        // and so on, gets no right padding because (position + 1) % 3 is 0 there, while all cells
        // get 3 dp at the bottom.
        int position = getItemPosition(mediaBikaBean);
        //第三个 右侧无 padding
        if ((position + 1) % 3 == 0) {
            frameLayout.setPadding(0, 0, 0, DisplayMetricsBikaUtil.dip2px(getContext(), 3));
        } else {
            frameLayout.setPadding(0, 0, DisplayMetricsBikaUtil.dip2px(getContext(), 3), DisplayMetricsBikaUtil.dip2px(getContext(), 3));
        }
    }

}
