/*
 * Binds call-record rows for a BaseQuickAdapter that also supports paged loading. convert sets the
 * record on the data-binding layout, works out the other party's id, sets the call button's image
 * from the record's online value and attaches the click listeners. The call button either starts a
 * call or opens a chat, using the same status check that picked the image. Tapping the row opens
 * that user's profile page with the record's details.
 */
package com.zentetec.bika.live.tab4;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.CallRecordsBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.databinding.ItemCallRecordsBikaBinding;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

import java.util.List;

/**
 * 类描述：通话记录 adapter
 */
public class CallRecordsBikaAdapter extends BaseQuickAdapter<CallRecordsBikaBean.CallRecordsDTO, BaseDataBindingHolder<ItemCallRecordsBikaBinding>> implements LoadMoreModule {

    public CallRecordsBikaAdapter(int layoutResId, @Nullable List<CallRecordsBikaBean.CallRecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Implementing LoadMoreModule lets BaseQuickAdapter build a load-more module for this
        // adapter; the override only delegates to the interface default.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemCallRecordsBikaBinding> holder, CallRecordsBikaBean.CallRecordsDTO callRecordsDTO) {
        ItemCallRecordsBikaBinding baseBinding = holder.getDataBinding();
        if (baseBinding != null) {
            baseBinding.setRecords(callRecordsDTO);
            // Applies the new record at once so a recycled row does not briefly show the previous
            // record.
            baseBinding.executePendingBindings();
        }
        setImageParams(callRecordsDTO, baseBinding);
        // Picks the other party: if the current user made the call, the callee; otherwise the
        // caller. With caller 5, callee 9 and current user 5, userId is 9.
        long userId = callRecordsDTO.getCallerId() == ConstantBika.getCurrentUserIdBika() ? callRecordsDTO.getCalleeId() : callRecordsDTO.getCallerId();
        initListener(callRecordsDTO, baseBinding, userId);
        baseBinding.ivStateCallRecords.setJSAnchorState(callRecordsDTO.getOnline());
        GlideBikaUtils.loadImageBika((Activity) getContext(), baseBinding.ivUserCallRecords, callRecordsDTO.getAvatar());
    }

    public final void initListener(CallRecordsBikaBean.CallRecordsDTO callRecordsDTO, ItemCallRecordsBikaBinding baseBinding, long userId) {
        baseBinding.ivCallRecords.setOnClickListener(view -> {
            // Checks the online value stored in the record when the row was bound, the same check
            // that chose the button image.
            if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(callRecordsDTO.getOnline())) {
                PageStartInstanceBika.getInstance().launchCallPageBika(getContext(), new AnchorwomanBikaBean(String.valueOf(userId),
                        callRecordsDTO.getNickName(), callRecordsDTO.getAge(), callRecordsDTO.getAvatar(), callRecordsDTO.getChargePerMin()));
            } else {
                // Stores the nickname, avatar and age under userId before opening the chat with
                // the same details.
                AnchorInfoBikaUtils.cacheUpAnchorInfoBika(userId, callRecordsDTO.getNickName(), callRecordsDTO.getAvatar(), callRecordsDTO.getAge());
                PageStartInstanceBika.getInstance().showChatIntent(getContext(),
                        new ChatMessageBeanBika(String.valueOf(userId),
                                callRecordsDTO.getNickName(), callRecordsDTO.getAvatar(), callRecordsDTO.getAge()));
            }
        });
        baseBinding.clCallRecords.setOnClickListener(view -> {
            PageStartInstanceBika.showAnchorwomanBika(getContext(), userId, callRecordsDTO.getNickName(),
                    callRecordsDTO.getAge(), 0, callRecordsDTO.getOnline(),
                    callRecordsDTO.getAvatar(), callRecordsDTO.getChargePerMin(), 3);
        });
    }

    public final void setImageParams(CallRecordsBikaBean.CallRecordsDTO callRecordsDTO, ItemCallRecordsBikaBinding recordsBinding) {
        if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(callRecordsDTO.getOnline())) {
            // Callable users get the animated call icon and others a static image; both branches
            // set the view, so a recycled row never keeps the other state.
            LoadWebPBika.loadLottieJsonYo(recordsBinding.ivCallRecords, "js_home_anchor_call_bika.json");
        } else {
            recordsBinding.ivCallRecords.setImageResource(R.mipmap.de);
        }
    }

}
