/*
 * Backs the home recommendation grid with a single-type delegate adapter over a mutable list of
 * anchor entries, with load-more support. The fragment feeds pages through addData, empties the
 * list through clearData and drops blacklisted anchors through upDataRecommendBika. Each of these
 * calls changes the shared data list and then redraws every row. convert fills each row through
 * data binding and then setRecommendViewBika, which sets images and texts and attaches the click
 * handlers that open the anchor profile, a call page or a chat.
 */
package com.zentetec.bika.live.tab1.recommend;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.commionbika.notification.NotificationAnchorsInfoBikaUtils;
import com.zentetec.bika.live.databinding.ItemRecommendAnchorHomeBikaBinding;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.RegionInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.viewsbika.AnchorStateViewBika;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.List;

public class HomeRecommendBikaAdapter extends BaseDelegateMultiAdapter<RecommendBeanBika.UserShowsDTO, BaseDataBindingHolder> implements LoadMoreModule {


    /**
     * The same list given to super, kept so that addData, clearData and upDataRecommendBika can
     * change it in place before calling notifyDataSetChanged.
     */
    public List<RecommendBeanBika.UserShowsDTO> data;
    /**
     * Set once and never reset in this class, so notification anchors are stored only for the
     * first non-empty batch added to an empty list during the adapter's life.
     */
    public boolean isSaveAnchorInfo = false;
    public HomeRecommendBikaAdapter(List<RecommendBeanBika.UserShowsDTO> data) {
        super(data);
        this.data = data;
        MyMultiTypeDelegate multiTypeDelegate = new MyMultiTypeDelegate();
        setMultiTypeDelegate(multiTypeDelegate);
    }

    /**
     * Appends a page and redraws all rows. For example, the first 15 results into an empty list
     * are also passed to putNotificationAnchors. A later refresh clears the list and adds a new
     * page, but that page is not stored because the flag is already true. An empty batch only
     * triggers a redraw.
     */
    public void addData(List<RecommendBeanBika.UserShowsDTO> bean) {
        if (data.size() == 0 && bean.size() > 0 && !isSaveAnchorInfo) {
            isSaveAnchorInfo = true;
            NotificationAnchorsInfoBikaUtils.putNotificationAnchors(bean);
        }
        data.addAll(bean);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes every entry whose numeric uid, turned into a string, equals uid. The iterator's
     * remove is used so the list can be changed while it is being walked. If uid is null or
     * nothing matches, the list is unchanged but all rows are still redrawn.
     */
    public void upDataRecommendBika(String uid) {
        for (Iterator<RecommendBeanBika.UserShowsDTO> iterator = data.iterator(); iterator.hasNext(); ) {
            RecommendBeanBika.UserShowsDTO item = iterator.next();
            if(TextUtils.equals(item.getUid() + "", uid)){
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Casts getContext() to Activity for image loading, so the adapter must be attached to a view
     * inside an Activity. The call button shows the Lottie animation when the online value passes
     * judgeAnchorCallStatusBika, and a static image otherwise.
     */
    public final void setRecommendViewBika(RecommendBeanBika.UserShowsDTO item, ConstraintLayout clParent,
                                   TextView tvCountry,TextView tvRecommendName,LinearLayout llCountry, ImageView ivCountry,
                                   ImageView iv_bg_bika, LottieAnimationView iv_call, AnchorStateViewBika viewLv, TextView tv_diamond) {

        GlideBikaUtils.loadImageBika((Activity)getContext(),iv_bg_bika,item.getAvatar());
        if(AnchorInfoBikaUtils.judgeAnchorCallStatusBika(item.getOnline())){
            LoadWebPBika.loadLottieJsonYo(iv_call,"js_home_anchor_call_bika.json");
        }else{
           iv_call.setImageResource(R.mipmap.de);
        }
        // Listeners are set again on every bind so that a recycled holder's clicks act on the item
        // it now shows, not on an earlier one.
        setItemListener(item,clParent,iv_bg_bika,iv_call);
        tvRecommendName.setText(item.getNickName());
        tv_diamond.setText(CommonBikaUtil.getChargePerMin(item.getChargePerMin()));
        viewLv.setJSAnchorState(item.getOnline());
        RegionInfoBikaUtils.getInstance().setHomeAnchorCountryBika(ivCountry,tvCountry,llCountry,item.getRegion(),item.getCountryCode());
    }

    /**
     * The card click opens the anchor profile. The call button checks the item's online value
     * again when it is clicked: it starts a call page if the check passes, and otherwise caches
     * the anchor's info and opens a chat with them.
     */
    public final void setItemListener(RecommendBeanBika.UserShowsDTO item, ConstraintLayout clParent,
                                 ImageView iv_bg_bika, LottieAnimationView iv_call) {
        clParent.setOnClickListener(v -> {
            PageStartInstanceBika.showAnchorwomanBika(getContext(),item.getUid(),item.getNickName(),item.age,item.getFollowed(),
                    item.getOnline(),item.getAvatar(),item.getChargePerMin(), 4);
        });
        iv_call.setOnClickListener(v -> {
            if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(item.getOnline())) {
                PageStartInstanceBika.getInstance().launchCallPageBika(getContext(),
                        new AnchorwomanBikaBean(String.valueOf(item.getUid()), item.getNickName(),item.getAge(), item.getAvatar(),
                                item.getChargePerMin()));
            } else {
                AnchorInfoBikaUtils.cacheUpAnchorInfoBika(item.getUid(),item.getNickName(),item.getAvatar(),item.getAge());
                PageStartInstanceBika.getInstance().showChatIntent(getContext(),
                        new ChatMessageBeanBika(String.valueOf(item.getUid()),item.getNickName(),item.getAvatar(),item.getAge()));
            }
        });
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, RecommendBeanBika.UserShowsDTO item) {
        // The cast assumes the registered layout is a data-binding layout of type
        // ItemRecommendAnchorHomeBikaBinding.
        ItemRecommendAnchorHomeBikaBinding itemRecommendAnchorHomeBikaBinding = (ItemRecommendAnchorHomeBikaBinding) holder.getDataBinding();
        itemRecommendAnchorHomeBikaBinding.setRecommend(item);
        // Applies the binding now, before the manual view setup below, rather than on a later
        // frame where it could overwrite that setup.
        itemRecommendAnchorHomeBikaBinding.executePendingBindings();
        setRecommendViewBika(item, itemRecommendAnchorHomeBikaBinding.clParentBika,
                itemRecommendAnchorHomeBikaBinding.tvCountry,
                itemRecommendAnchorHomeBikaBinding.tvNameRecommend,
                itemRecommendAnchorHomeBikaBinding.llCountry,
                itemRecommendAnchorHomeBikaBinding.ivCountry,
                itemRecommendAnchorHomeBikaBinding.ivBgAvatarBika,
                itemRecommendAnchorHomeBikaBinding.ivCallRecommend,
                itemRecommendAnchorHomeBikaBinding.ivStateAnchor,
                itemRecommendAnchorHomeBikaBinding.tvDiamond
        );
    }

    /**
     * Registers a single item type, 0, for the card layout. type is static and so shared by every
     * instance; with its initial value of 0, every position maps to that layout.
     */
    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<RecommendBeanBika.UserShowsDTO> {
        public static int type = 0;

        public MyMultiTypeDelegate() {
            addItemType(0, R.layout.f6);
        }

        @Override
        public int getItemType(@NotNull List<? extends RecommendBeanBika.UserShowsDTO> data, int position) {
            return type;
        }
    }

}
