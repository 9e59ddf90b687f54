/*
 * Holds the views of a feed-entry list item and the bindable entry. The concrete subclass binds
 * the content text and the visibility of the delete and report icons from the entry. The other
 * views, such as the image list, the like area and the time text, are exposed only as fields and
 * get no binding here.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.bean.DynamicBikaBean;

//动态
public abstract class ItemDynamicAllBikaBinding extends ViewDataBinding {
    /**
     * Holds the last entry passed to setDynamic, possibly null. The subclass reads content,
     * showDeleteView and showReportView from it on each binding pass.
     */
    @Bindable
    public DynamicBikaBean.FeedsDTO mDynamic;
    @NonNull
    public final ConstraintLayout clDynamicBika;
    @NonNull
    public final ConstraintLayout flDynamicLikeBika;
    @NonNull
    public final FrameLayout flImgContainerBika;
    @NonNull
    public final ImageView ivDynamicDeleteBika;
    @NonNull
    public final ImageView ivDynamicLikeBika;
    @NonNull
    public final ImageView ivDynamicReportBika;
    @NonNull
    public final RecyclerView rlImgDynamic;
    @NonNull
    public final TextView tvContentDynamicBika;
    @NonNull
    public final TextView tvLikeDynamic;
    @NonNull
    public final TextView tvTimeDynamicBika;
    @NonNull
    public final View vBarrier;

    public ItemDynamicAllBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout clDynamicRoot, ConstraintLayout clDynamicBika, ConstraintLayout flDynamicLikeBika,
                                        FrameLayout flImgContainerBika, ImageView ivDynamicExtra, ImageView ivDynamicDeleteBika,
                                        ImageView ivDynamicLikeBika, ImageView ivDynamicReportBika, RecyclerView rlImgDynamic,
                                        TextView tvContentDynamicBika, TextView tvLikeDynamic, TextView tvTimeDynamicBika,
                                        View vBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDynamicBika = clDynamicBika;
        this.flDynamicLikeBika = flDynamicLikeBika;
        this.flImgContainerBika = flImgContainerBika;
        this.ivDynamicDeleteBika = ivDynamicDeleteBika;
        this.ivDynamicLikeBika = ivDynamicLikeBika;
        this.ivDynamicReportBika = ivDynamicReportBika;
        this.rlImgDynamic = rlImgDynamic;
        this.tvContentDynamicBika = tvContentDynamicBika;
        this.tvLikeDynamic = tvLikeDynamic;
        this.tvTimeDynamicBika = tvTimeDynamicBika;
        this.vBarrier = vBarrier;
    }

    /**
     * Implementations store the entry, mark it dirty and schedule a rebind. A null entry hides the
     * content text and leaves both icons visible.
     */
    public abstract void setDynamic(@Nullable DynamicBikaBean.FeedsDTO dynamic);
}
