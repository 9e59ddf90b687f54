/*
 * Binds photo cells in a grid. The constructor copies every media URL into list in adapter order.
 * Tapping a cell opens the large-image viewer over that whole list, starting at the tapped cell's
 * position.
 */
package com.zentetec.bika.live.anchorbika;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorImageBikaBean;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;

import java.util.ArrayList;
import java.util.List;

public class AnchorPhotoBikaAdapter extends BaseQuickAdapter<AnchorImageBikaBean.MediaDTO, BaseViewHolder> {

    public Activity activity;
    /**
     * Parallel to the adapter data: entry i is the URL of item i, so a cell's position indexes the
     * matching URL.
     */
    public List<String> list = new ArrayList<>();

    public AnchorPhotoBikaAdapter(Activity activity, List<AnchorImageBikaBean.MediaDTO> media) {
        super(R.layout.f4, media);
        this.activity = activity;
        
        // URLs are copied even when empty, which keeps indices aligned with adapter positions.
        for (int i = 0; i < media.size(); i++) {
            list.add(media.get(i).getResUrl());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AnchorImageBikaBean.MediaDTO mediaDTO) {
        ImageView ivPhoto = holder.getView(R.id.tn);
        // Recycled cells may still hold an earlier image and click handler, so both are cleared
        // for an item without a URL.
        if (TextUtils.isEmpty(mediaDTO.getResUrl())) {
            ivPhoto.setImageDrawable(null);
            ivPhoto.setOnClickListener(null);
            return;
        }
        // Looks up this item's index in the adapter data; the index is also its index in list.
        int itemPosition = getItemPosition(mediaDTO);

        GlideBikaUtils.loadImageBika(activity, ivPhoto, mediaDTO.getResUrl());
        // The cast holds because list is created as an ArrayList.
        ivPhoto.setOnClickListener(v ->
                PageStartInstanceBika.getInstance().startLargeImageBika(getContext(), String.valueOf(mediaDTO.getId()),
                        itemPosition, (ArrayList<String>) list));

    }
}
