/*
 * Binds each recommended anchor in a list to one row: avatar, name, per-minute charge, online
 * state and region, plus two click handlers. convert casts the holder's binding, sets its data
 * variable and flushes it. It then calls setRecommendViewBika, which fills the views and calls
 * setViewListener to attach the handlers. The online value decides both the call icon and where a
 * tap on it leads.
 */
package com.zentetec.bika.live.callbika;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.RecommendAnchorsBikaBean;
import com.zentetec.bika.live.databinding.ItemRecommendAnchorCallBikaBinding;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

import java.util.List;

/**
 * The base adapter inflates the layout given to super, and convert casts each holder's binding to
 * ItemRecommendAnchorCallBikaBinding, so that layout must produce this binding type.
 */
public class CallOverRecommendAnchorBikaAdapter extends BaseQuickAdapter<RecommendAnchorsBikaBean.AnchorsDTO, BaseDataBindingHolder> {

    /**
     * The list goes to the base adapter as the rows it displays.
     */
    public CallOverRecommendAnchorBikaAdapter(List<RecommendAnchorsBikaBean.AnchorsDTO> data) {
        super(R.layout.f5, data);
    }

    public final void setRecommendViewBika(RecommendAnchorsBikaBean.AnchorsDTO item,
                                      ItemRecommendAnchorCallBikaBinding additionBinding,
                                      int position) {
        GlideBikaUtils.loadImageBika((Activity) getContext(), additionBinding.ivBgAvatarBika, item.getAvatar());
        additionBinding.ivCallRecommend.getLayoutParams();

        // When a call is possible the button plays a Lottie JSON asset; otherwise it shows a
        // static image, so the icon matches what a tap on it does.
        boolean canCall = AnchorInfoBikaUtils.judgeAnchorCallStatusBika(item.getOnline());
        if (canCall) {
            LoadWebPBika.loadLottieJsonYo(additionBinding.ivCallRecommend, "js_home_anchor_call_bika.json");
        } else {
            additionBinding.ivCallRecommend.setImageResource(R.mipmap.de);
        }
        // Listeners are set again on every bind, replacing those left from whatever item a
        // recycled row showed before.
        setViewListener(item, additionBinding);
        additionBinding.tvNameRecommend.setText(item.getNickName());
        additionBinding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(item.getChargePerMin()));
        additionBinding.ivStateAnchor.setJSAnchorState(item.getOnline());
        RegionInfoBikaUtils.getInstance().setHomeAnchorCountryBika(additionBinding.ivCountry,
                additionBinding.tvCountry,
                additionBinding.llCountry,
                item.getRegion(),
                item.getCountryCode());
    }

    public final void setViewListener(RecommendAnchorsBikaBean.AnchorsDTO item, ItemRecommendAnchorCallBikaBinding mBinding) {
        mBinding.ivCallRecommend.setOnClickListener(view ->{
            // The same check as the icon runs again at tap time, choosing between the call page
            // and chat.
            boolean canCall = AnchorInfoBikaUtils.judgeAnchorCallStatusBika(item.getOnline());
            if (canCall){
                PageStartInstanceBika.getInstance().launchCallPageBika(getContext(),
                        new AnchorwomanBikaBean(String.valueOf(item.getUid()),
                                item.getNickName(),
                                item.getAge(),
                                item.getAvatar(),
                                item.getChargePerMin()));
            }else {
                // The anchor's uid, name, avatar and age are cached before chat opens, and the
                // chat bean carries the uid as a string.
                AnchorInfoBikaUtils.cacheUpAnchorInfoBika(item.getUid(),
                        item.getNickName(),
                        item.getAvatar(),
                        item.getAge());
                PageStartInstanceBika.getInstance().showChatIntent(getContext(),
                        new ChatMessageBeanBika(String.valueOf(item.getUid()),item.getNickName(),item.getAvatar(),item.getAge()));
            }


        });
        // A tap anywhere on the row opens the anchor's detail page with the item's fields and the
        // fixed value 4.
        mBinding.clParentBika.setOnClickListener(v -> {
            PageStartInstanceBika.showAnchorwomanBika(getContext(),
                    String.valueOf(item.getUid()),
                    item.getNickName(),
                    item.getAge(),
                    item.getFollowed(),
                    item.getOnline(),
                    item.getAvatar(),
                    item.getChargePerMin(),
                    4);
        });
    }

    @Override
    public void convert(BaseDataBindingHolder holder, RecommendAnchorsBikaBean.AnchorsDTO item) {
        // The cast holds only while every holder comes from the item layout set in the
        // constructor.
        ItemRecommendAnchorCallBikaBinding mBinding = (ItemRecommendAnchorCallBikaBinding) holder.getDataBinding();
        mBinding.setRecommend(item);
        // Applies the bound item at once, so the layout's binding expressions run before the
        // manual setup below writes the same views.
        mBinding.executePendingBindings();
        setRecommendViewBika(item, mBinding, getItemPosition(item));
    }
}
