/*
 * Binds each followed anchor to a row and handles its two taps. A row tap opens the anchor's page,
 * and the call button either starts a call or opens a chat, depending on the anchor's online
 * state. The adapter keeps the list it was built with in data. clearData, addData and upDataBika
 * edit that list directly, and each one redraws the whole list. A row tap records the item in
 * clickItem, so that a later upDataBika, driven by the fragment's blacklist event, can remove that
 * anchor.
 */
package com.zentetec.bika.live.tab3.follow;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.databinding.ItemFollowBikaBinding;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

import java.util.List;

public class FollowListBikaAdapter extends BaseQuickAdapter<RecommendBeanBika.UserShowsDTO, BaseDataBindingHolder<ItemFollowBikaBinding>> implements LoadMoreModule {
    /**
     * The list passed to the constructor, also handed to the base adapter; the edit methods below
     * change it in place.
     */
    public List<RecommendBeanBika.UserShowsDTO> data;
    /**
     * Position of the last row tapped, or -1 until a row is tapped. upDataBika removes the row of
     * the anchor tapped there, wherever that row is now.
     */
    public int clickIndex = -1;
    /**
     * Item of the last row tapped; upDataBika matches on its uid and sets it back to null after a
     * removal.
     */
    private RecommendBeanBika.UserShowsDTO clickItem;
    public FollowListBikaAdapter(int layoutResId, List<RecommendBeanBika.UserShowsDTO> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFollowBikaBinding> holder, RecommendBeanBika.UserShowsDTO s) {
        ItemFollowBikaBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setAt(s);
            dataBinding.executePendingBindings();
        }
        setCallStateImgBika(s , dataBinding);
        // The listener is set again on every bind, so a recycled row always opens the item it
        // shows now.
        dataBinding.clAtt.setOnClickListener(v -> {
            clickIndex = getItemPosition(s);
            clickItem = s;
            PageStartInstanceBika.showAnchorwomanBika(getContext() , s.getUid() , s.getNickName() , s.age , s.getFollowed()
                    , s.getOnline() , s.getAvatar() , s.getChargePerMin() , 2);
        });
        dataBinding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(s.getChargePerMin()));
        setCallListener(s , dataBinding);
        dataBinding.ivStateAtt.setJSAnchorState(s.getOnline());
        // getContext() is cast to Activity here, so a non-Activity context would throw.
        GlideBikaUtils.loadImageBika(((Activity) getContext()), dataBinding.ivUserAtt
                , s.getAvatar());
        RegionInfoBikaUtils.getInstance().setAnchorCountryBika(dataBinding.ivCountry , dataBinding.tvCountry , dataBinding.llCountry , s.getRegion() , s.getCountryCode());
    }

    public void clearData(){
        data.clear();
        notifyDataSetChanged();
    }

    public void upDataBika(){
        // Does nothing until a row has been tapped.
        if (clickItem == null) {
            return;
        }
        String uid = String.valueOf(clickItem.getUid());
        // Uids are compared as strings, and only the first match is removed. For example, uids 7,
        // 42, 42 with a tapped uid of 42 leave 7, 42. If no row matches, the tapped item is kept
        // for the next call.
        for (int i = 0; i < data.size(); i++) {
            if (uid.equals(String.valueOf(data.get(i).getUid()))) {
                data.remove(i);
                clickIndex = -1;
                clickItem = null;
                notifyDataSetChanged();
                return;
            }
        }
    }

    public final void setCallListener(RecommendBeanBika.UserShowsDTO s , ItemFollowBikaBinding dataBinding){
        dataBinding.ivAttFollow.setOnClickListener(v -> {
            // Uses the same online check as setCallStateImgBika, so the button's image matches
            // what tapping it does.
            if(AnchorInfoBikaUtils.judgeAnchorCallStatusBika(s.getOnline())) {
                PageStartInstanceBika.getInstance().launchCallPageBika(getContext() , new AnchorwomanBikaBean(String.valueOf(s.getUid()) , s.getNickName() , s.getAge() , s.getAvatar() ,
                        s.getChargePerMin()));
            }else {
                // Anchor info is cached before the chat page opens.
                AnchorInfoBikaUtils.cacheUpAnchorInfoBika(s.getUid(), s.getNickName(), s.getAvatar(), s.getAge());
                PageStartInstanceBika.getInstance().showChatIntent(getContext() , new ChatMessageBeanBika(String.valueOf(s.getUid()), s.getNickName(), s.getAvatar() , s.getAge()));
            }
        });
    }

    public final void setCallStateImgBika(RecommendBeanBika.UserShowsDTO s , ItemFollowBikaBinding dataBinding){
        // Layout params are read before the image changes and set again afterwards, so the button
        // keeps the params it had whichever image it shows.
        ViewGroup.LayoutParams layoutParams = dataBinding.ivAttFollow.getLayoutParams();
        if(AnchorInfoBikaUtils.judgeAnchorCallStatusBika(s.getOnline())) {
            LoadWebPBika.loadLottieJsonYo(dataBinding.ivAttFollow, "js_home_anchor_call_bika.json");
        }else {
            dataBinding.ivAttFollow.setImageResource(R.mipmap.de);
        }
        dataBinding.ivAttFollow.setLayoutParams(layoutParams);
    }

    /**
     * Implementing LoadMoreModule makes the base adapter create the load-more module the fragment
     * uses; this override only calls the interface default.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Appends to the end; the fragment passes a list already filtered against the blacklist.
     */
    public void addData(List<RecommendBeanBika.UserShowsDTO> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }
}
