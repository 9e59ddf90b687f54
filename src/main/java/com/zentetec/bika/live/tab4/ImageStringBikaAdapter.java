/*
 * Shows one feed entry's image URLs as a grid; tapping an image opens the large-image viewer on
 * that entry's full image list, starting at the tapped index.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;

import java.util.ArrayList;
import java.util.List;

/**
 * 9宫格和动态图片adapter
 */
public class ImageStringBikaAdapter extends RecyclerView.Adapter<ImageStringBikaAdapter.ViewHolder> {
    public List<String> mData;
    public Context mContext;
    public DynamicBikaBean.FeedsDTO feedsDTO;


    public ImageStringBikaAdapter(Context context, DynamicBikaBean.FeedsDTO data, GridLayoutManager gridLayoutManager, int column) {
        // Rows map one-to-one onto the entry's own image list, so an adapter position is also an
        // index into getImgs().
        this.mData = data.getImgs();
        this.mContext = context;
        this.feedsDTO = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ew, parent, false);
        return new ViewHolder(view);
    }

    public final void setImageView(ImageView imageView, int position) {
        String string = mData.get(position);
        // mContext is cast to Activity, so this adapter must be built with an Activity context.
        GlideBikaUtils.loadImageBika((Activity) mContext, imageView, string);
        // Passes the owner's uid as text, the tapped index and the full list, so the viewer opens
        // on the image that was tapped.
        imageView.setOnClickListener(v -> PageStartInstanceBika.getInstance().startLargeImageBika(imageView.getContext(), String.valueOf(feedsDTO.getUid()),
                position, (ArrayList<String>) feedsDTO.getImgs()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setImageView(holder.imageView, position);
    }

    @Override
    public int getItemCount() {
        // A null image list gives an empty grid instead of a crash on the count.
        return mData != null ? mData.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.si);
        }
    }
}
