/*
 * Renders feed posts with like, delete and report actions and an image area shaped by the image
 * count. convert binds the post, attaches listeners holding its current position, then builds the
 * image area: a single image is inflated into a container, two or four images fill a two-column
 * grid and other counts a three-column grid, both through ImageStringBikaAdapter. A like is sent,
 * stored locally and shown in the row at once, while a delete removes the row and posts an event
 * once the list is empty.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.DynamicBikaEntity;
import com.zentetec.bika.live.databinding.ItemDynamicAllBikaBinding;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;

import java.util.ArrayList;
import java.util.List;

public class DynamicBikaAdapter extends BaseQuickAdapter<DynamicBikaBean.FeedsDTO, BaseDataBindingHolder<ItemDynamicAllBikaBinding>> implements LoadMoreModule {
    public DynamicBikaAdapter(List<DynamicBikaBean.FeedsDTO> data, int cloudFlag) {
        super(R.layout.eo, data);
    }

    public final void setViewRes(DynamicBikaBean.FeedsDTO item, ItemDynamicAllBikaBinding binding, Context context) {
        // Runs last in convert, so a recycled row always gets the like icon and content visibility
        // of its current post; empty or null content hides the text.
        if (item.isLike()) {
            binding.ivDynamicLikeBika.setImageResource(R.mipmap.ft);
        } else {
            binding.ivDynamicLikeBika.setImageResource(R.mipmap.fs);
        }

        if (TextUtils.isEmpty(item.getContent())) {
            binding.tvContentDynamicBika.setVisibility(View.GONE);
        } else {
            binding.tvContentDynamicBika.setVisibility(View.VISIBLE);
        }
    }

    public final void setViewListener(ItemDynamicAllBikaBinding dynamicAllBikaBinding, Context context, DynamicBikaBean.FeedsDTO item, int position) {
        dynamicAllBikaBinding.flDynamicLikeBika.setOnClickListener(v -> {
            if (!JudeBikaUtils.enableClick()) {
                return;
            }

            // An already liked post only shows a message. Otherwise the request is sent, a liked
            // record with the post id and uid is saved, and the count and icon update in place
            // without a rebind; for example 12 likes become 13.
            if (item.isLike()) {
                ToastUtils.show(context.getString(R.string.iv));
            } else {
                NetRequestBikaUtils.getInstance().likeDynamicBika(item);

                DynamicBikaEntity dynamicBikaEntity = new DynamicBikaEntity(item.getId(), item.getUid(), true);
                ObjectBoxBika.putDynamicBika(dynamicBikaEntity);
                item.setLikedTimes(item.getLikedTimes() + 1);

                dynamicAllBikaBinding.tvLikeDynamic.setText(String.valueOf(item.getLikedTimes()));
                dynamicAllBikaBinding.ivDynamicLikeBika.setImageResource(R.mipmap.ft);
            }
        });
        dynamicAllBikaBinding.ivDynamicDeleteBika.setOnClickListener(v -> {
            // The request is sent before the row goes; removal happens only while the position
            // captured at bind is inside the list, and emptying the list posts bika_dynamic_delete
            // with an empty string.
            NetRequestBikaUtils.getInstance().deleteDynamicBika(item);
            int totalSize = getData().size();
            if (position >= 0 && position < totalSize) {
                removeAt(position);
            }

            if (getData().size() == 0) {
                LiveEventBus.get("bika_dynamic_delete").post("");
            }
        });
        dynamicAllBikaBinding.ivDynamicReportBika.setOnClickListener(v -> {
            BlackListAddBikaUtils.showReportAnchorBottomSheet(getContext(), String.valueOf(item.getUid()), 0);
        });
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDynamicAllBikaBinding> holder, DynamicBikaBean.FeedsDTO item) {
        ItemDynamicAllBikaBinding dynamicAllBikaBinding = holder.getDataBinding();
        dynamicAllBikaBinding.setDynamic(item);
        Context context = dynamicAllBikaBinding.clDynamicBika.getContext();
        setViewListener(dynamicAllBikaBinding, context, item, getItemPosition(item));

        // Clearing the container stops a recycled row from keeping the previous post's inflated
        // images.
        dynamicAllBikaBinding.flImgContainerBika.removeAllViews();
        // Any count other than 1, 2 or 4, including 0 and 3, takes the three-column grid; a new
        // adapter and layout manager are made on every bind.
        if (1 == item.getImgs().size()) {
            dynamicAllBikaBinding.flImgContainerBika.setVisibility(View.VISIBLE);
            dynamicAllBikaBinding.rlImgDynamic.setVisibility(View.GONE);
            setImageDynamicBika(dynamicAllBikaBinding, context, item);
        } else if (2 == item.getImgs().size() || 4 == item.getImgs().size()) {
            dynamicAllBikaBinding.flImgContainerBika.setVisibility(View.GONE);
            dynamicAllBikaBinding.rlImgDynamic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            dynamicAllBikaBinding.rlImgDynamic.setAdapter(new ImageStringBikaAdapter(context, item, gridLayoutManager, 0));
            dynamicAllBikaBinding.rlImgDynamic.setLayoutManager(gridLayoutManager);
        } else {
            dynamicAllBikaBinding.flImgContainerBika.setVisibility(View.GONE);
            dynamicAllBikaBinding.rlImgDynamic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            dynamicAllBikaBinding.rlImgDynamic.setAdapter(new ImageStringBikaAdapter(context, item, gridLayoutManager, 0));
            dynamicAllBikaBinding.rlImgDynamic.setLayoutManager(gridLayoutManager);
        }

        dynamicAllBikaBinding.tvTimeDynamicBika.setText(item.getStrPublishTime());
        dynamicAllBikaBinding.tvLikeDynamic.setText(String.valueOf(item.getLikedTimes()));
        setViewRes(item, dynamicAllBikaBinding, context);
    }

    public final void setImageDynamicBika(ItemDynamicAllBikaBinding dynamicAllBikaBinding, Context context, DynamicBikaBean.FeedsDTO item) {
        // With no parent given, the root's own layout attributes are not applied; addView gives
        // the view the container's default params.
        View view = LayoutInflater.from(context).inflate(getLayoutIdBika(item.getImgs().size()), null, false);
        // The cast needs getImgs to return an ArrayList, otherwise it throws ClassCastException.
        setImageViewBika(view, item, (ArrayList<String>) item.getImgs());
        dynamicAllBikaBinding.flImgContainerBika.addView(view);
    }

    public final void setImageViewBika(View view, DynamicBikaBean.FeedsDTO item, ArrayList<String> imageUrl) {
        int totalCount = imageUrl.size();
        // Fills one ImageView per image for 1 to 3 images; other counts load nothing, and convert
        // reaches this only with one image.
        switch (totalCount) {
            case 1:
                setImageView((ImageView) view.findViewById(R.id.sf), item, imageUrl, 0);
                break;
            case 2:
                setImageView((ImageView) view.findViewById(R.id.sf), item, imageUrl, 0);
                setImageView((ImageView) view.findViewById(R.id.sg), item, imageUrl, 1);
                break;
            case 3:
                setImageView((ImageView) view.findViewById(R.id.sf), item, imageUrl, 0);
                setImageView((ImageView) view.findViewById(R.id.sg), item, imageUrl, 1);
                setImageView((ImageView) view.findViewById(R.id.sh), item, imageUrl, 2);
                break;
            default:
                break;
        }
    }

    public final void setImageView(ImageView imageView, DynamicBikaBean.FeedsDTO item, ArrayList<String> imageUrl, final int position) {
        // getContext must be an Activity here; a tap opens the large-image view at this image's
        // index with the full url list and the author uid.
        Activity activity = (Activity) getContext();
        GlideBikaUtils.loadImageBika(activity, imageView, imageUrl.get(position));
        imageView.setOnClickListener(v -> {
            //大图浏览
            PageStartInstanceBika.getInstance().startLargeImageBika(imageView.getContext(), String.valueOf(item.getUid()), position, imageUrl);
        });
    }

    public final int getLayoutIdBika(int totalCount) {
        // Counts 1 to 3 each get their own layout and everything else shares the last one.
        switch (totalCount) {
            case 1:
                return R.layout.et;
            case 2:
                return R.layout.eu;
            case 3:
                return R.layout.ev;
            default:
                return R.layout.ew;
        }
    }
}
