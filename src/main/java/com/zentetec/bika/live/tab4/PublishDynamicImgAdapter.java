/*
 * Shows the images picked for a new post, followed by an add tile. The constructor appends a
 * TYPE_CAMERA placeholder to the caller's list. convert draws beans with a positive position as
 * picked images with a delete button, and every other bean as the add tile. Tapping the add tile
 * asks the callback to pick 10 minus the current item count. Deleting an image appends a new add
 * tile if the list no longer ends with one.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.PublishDynamicImgBeanBika;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicImgAdapter extends BaseQuickAdapter<PublishDynamicImgBeanBika, BaseViewHolder> {

    /**
     * Marker stored as the bean's position to mark the add tile.
     */
    protected static final int TYPE_CAMERA = -1;
    public IClickSelectImgCallBack iClickSelectImgCallBack;

    public PublishDynamicImgAdapter(IClickSelectImgCallBack iClickSelectImgCallBack, List<PublishDynamicImgBeanBika> data) {
        super(R.layout.ex, data);
        // Changes the caller's list itself, so the list the caller holds now ends with the add
        // tile.
        data.add(new PublishDynamicImgBeanBika(TYPE_CAMERA));
        this.iClickSelectImgCallBack = iClickSelectImgCallBack;
    }

    @Override
    public void convert(BaseViewHolder holder, PublishDynamicImgBeanBika bikaBean) {
        ImageView ivPublishImg = holder.getView(R.id.sj);
        ImageView ivDeleteImg = holder.getView(R.id.rn);
        // Index captured at bind time; the delete listener uses it later, after other removals may
        // have shifted the data, hence the bounds check.
        int currentPosition = getItemPosition(bikaBean);
        // Beans whose position is 0 or negative, including TYPE_CAMERA, take the add-tile branch.
        if (bikaBean.getPosition() > 0) {
            ivDeleteImg.setVisibility(View.VISIBLE);

            ivDeleteImg.setOnClickListener(view -> {
                if (currentPosition > -1 && currentPosition < getData().size()) {
                    removeAt(currentPosition);
                    // After the removal, the last item is checked so the grid again ends with an
                    // add tile.
                    PublishDynamicImgBeanBika bika = getData().get(getData().size() - 1);
                    if (TYPE_CAMERA != bika.getPosition()) {
                        addData(new PublishDynamicImgBeanBika(TYPE_CAMERA));
                    }
                }
            });

            setImageListener(bikaBean, ivPublishImg);

            GlideBikaUtils.loadImageBika((Activity) getContext(), ivPublishImg, bikaBean.getImgUrl());

        } else {
            ivDeleteImg.setVisibility(View.GONE);
            // The add tile counts in the data size. Example: two picked images plus the tile make
            // 3 items, so the callback is asked for 10 - 3 = 7.
            ivPublishImg.setOnClickListener(view -> iClickSelectImgCallBack.iClickSelectImgBika(10 - getData().size()));
            ivPublishImg.setImageResource(R.mipmap.g2);
        }
    }

    /**
     * The preview shows only this one image, at index 0, with an empty uid.
     */
    public final void setImageListener(PublishDynamicImgBeanBika bikaBean, ImageView ivPublishImg) {
        ivPublishImg.setOnClickListener(view -> {
            ArrayList<String> images = new ArrayList<>();
            images.add(bikaBean.getImgUrl());
            PageStartInstanceBika.getInstance().startLargeImageBika(getContext(), "", 0, images);
        });
    }

    public interface IClickSelectImgCallBack{
        void iClickSelectImgBika(int count);
    }

}
