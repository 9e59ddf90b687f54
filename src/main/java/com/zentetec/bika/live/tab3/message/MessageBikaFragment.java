/*
 * Shows the message tab's conversation list. The layout is inflated in onCreateView, then initView
 * sets up a banner and the RecyclerView, and initData asks the RongYun helper for conversations.
 * The reply arrives on the "bika_local_msg_list" event channel, and addLocalMsgListBika rebuilds
 * the rows from it: two fixed rows first (system, then service), then filtered conversations.
 * Senders with no local anchor record are queued in queryAnchorIdMap and fetched over the network
 * afterwards, and the results patch rows in place. Row clicks open a chat or the AI helper. A long
 * click stores a position that a later delete event removes.
 */
package com.zentetec.bika.live.tab3.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.MessageListBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BikaAIHelper;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils;
import com.zentetec.bika.live.dialogbika.MsgConversationDeleteDialogBika;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.RecommendBannerParseBika;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;
import com.zentetec.bika.live.utilsbika.chat.MessageParseBikaUtils;
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessageBikaFragment extends BaseBikaFragment implements IOnClickBikaListener {
    public RecyclerView rlMsg;
    public MessageBikaAdapter msgAdapter;
    /**
     * Row 0 is always the system entry and row 1 the service entry after each rebuild;
     * setSDataMsgBika writes into row 0 by index instead of appending.
     */
    public ArrayList<MessageListBeanBika> centreListBeans = new ArrayList<>();
    public View view;
    /**
     * Created lazily and keyed and valued by target id. It is a ConcurrentHashMap, so
     * searchAnchorNetData can remove keys inside callbacks while iterating its key set without a
     * ConcurrentModificationException.
     */
    public Map<String, String> queryAnchorIdMap;

    @Override
    public int setLayoutResId() {
        // Returns 0 because the layout is inflated directly in onCreateView.
        return 0;
    }

    @Override
    public void initView() {
        // Reads the view field, so this depends on onCreateView having run first; initListenerBika
        // has the same dependency.
        rlMsg = view.findViewById(R.id.a1t);
        BannerBika bannerBika = view.findViewById(R.id.g0);
        RecommendBannerParseBika.setHeadBannerBika(mActivity, bannerBika);
        setMessageList();
    }

    @Override
    public void initData() {
        // Listeners are registered before the list request, so the reply posted to the event
        // channel has an observer.
        initListenerBika();
        RongYunClientBikaUtils.getInstance(getContext()).getMsgListBika();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null root and not attached; the returned view is kept for later
        // findViewById calls.
        view = LayoutInflater.from(mContext).inflate(R.layout.e5, null,
                false);
        return view;
    }

    public final void setMessageList() {
        // Passing this as the listener routes row clicks to IOnClickListener and
        // IOnLongClickListener. This must run before addLocalMsgListBika, which calls msgAdapter
        // directly.
        msgAdapter = new MessageBikaAdapter(mActivity, this);
        rlMsg.setAdapter(msgAdapter);
        rlMsg.setLayoutManager(new LinearLayoutManager(mContext));
        rlMsg.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Prefers the user info attached to the latest message. Without it, builds a placeholder with
     * the target id, an empty name and a null portrait, and clears unread counts for non-system
     * conversations that have any. The caller must ensure getLatestMessage() is non-null.
     */
    public final UserInfo getConversationUserBika(String targetId, Conversation conversation) {
        UserInfo userInfo =
                conversation.getLatestMessage().getUserInfo(); //--这里如果有数据则直接填充，否则请求网络
        if (userInfo == null) {
            userInfo = new UserInfo(targetId, "", null);
            if (conversation.getUnreadMessageCount() > 0 &&
                    !targetId.contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
                RongYunClientBikaUtils.getInstance(mContext)
                        .clearMsgCount(CommonBikaUtil.addHeadIdChatBika(targetId));
            }
        }
        // May replace the name and portrait, or queue targetId for a network lookup.
        queryAnchorBikaInfoBika(targetId, userInfo);
        return userInfo;
    }

    public final void initListenerBika() {
        LiveEventBus.get("bika_delete_conversation").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                deleteConversationDataItem();
            }
        });
        LiveEventBus.get("bika_local_msg_list").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The payload is cast unchecked; anything other than a List of Conversation throws
                // ClassCastException here.
                addLocalMsgListBika((List<Conversation>) o);
            }
        });
        view.findViewById(R.id.pg).setOnClickListener((View v) -> {
            clearAllMsgUnReadCountBika();
        });
    }

    /**
     * typeSystem is an index into centreListBeans and must be under its size. An empty lastMsg
     * falls back to the default text also used when the system row is created.
     */
    public final void setSDataMsgBika(Conversation conversation, String lastMsg, int typeSystem) {
        centreListBeans.get(typeSystem).setLatestMessageId(conversation.getLatestMessageId());
        centreListBeans.get(typeSystem).setUnreadMessageCount(conversation.getUnreadMessageCount());
        centreListBeans.get(typeSystem).setSendTime(conversation.getSentTime());
        if (TextUtils.isEmpty(lastMsg)) {
            centreListBeans.get(typeSystem).setLatestMessage(getString(R.string.iy));
        } else {
            centreListBeans.get(typeSystem).setLatestMessage(lastMsg);
        }
    }

    public final UserInfo queryAnchorBikaInfoBika(String targetId, UserInfo userInfo) {
        // Acts only when the user id resolves to the current user's id, meaning the attached info
        // describes the local user rather than the peer. For example, if the current id is 5 and
        // the info resolves to 5, the row would otherwise show the user's own name.
        long targetUid = CommonBikaUtil.getUIdBika(userInfo.getUserId()); //--区分自己与自己发的消息
        if (targetUid == ConstantBika.getCurrentUserIdBika()) {
            AnchorBikaEntity anchorBikaEntity =
                    ObjectBoxBika.queryAnchorBika(Long.parseLong(targetId));
            if (anchorBikaEntity != null) {
                userInfo.setUserId(String.valueOf(anchorBikaEntity.getAnchorId()));
                userInfo.setName(anchorBikaEntity.getName());
                userInfo.setPortraitUri(Uri.parse(anchorBikaEntity.getPortrait()));
            } else {
                if (queryAnchorIdMap == null) {
                    queryAnchorIdMap = new ConcurrentHashMap<>();
                }
                // Queued for searchAnchorNetData, which runs after the list is built.
                queryAnchorIdMap.put(targetId, targetId);
            }
        }
        return userInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshes the conversation list each time the fragment becomes visible again.
            RongYunClientBikaUtils.getInstance(mContext).getMsgListBika();
        }
    }

    public void clearAllMsgUnReadCountBika() {
        LogBikaUtils.d("ju780", msgAdapter + "----" + mActivity);
        // Before setMessageList has run the adapter is null and the tap does nothing.
        if (msgAdapter != null) {
            HintDialogBikaUtils.getInstance()
                    .showMessageAllReadBottomSheet(mActivity, msgAdapter.getData());
        }
    }

    /**
     * 获取本地聊天记录列表
     */

    public void addLocalMsgListBika(List<Conversation> list) {
        // The list is rebuilt from scratch on every event, which discards rows patched by earlier
        // network lookups unless they were stored locally.
        centreListBeans.clear();
        // The system row uses the prefixed id, latest message id -1 and send time 0 until a system
        // conversation updates it.
        centreListBeans.add(new MessageListBeanBika(
                CommonBikaUtil.addHeadIdChatBika(ConstantChatBika.ID_SYSTEM_BIKA),
                getString(R.string.h2), R.mipmap.d1, 0, getString(R.string.iy), -1,
                0));
        centreListBeans.add(
                new MessageListBeanBika(ConstantChatBika.ID_SERVICE_BIKA, getString(R.string.h1),
                        R.mipmap.d0,
                        0, getString(R.string.n0), -1, 0));
        for (int i = 0; i < list.size(); i++) {
            Conversation conversation = list.get(i);
            // Blacklisted conversations are also deleted from the RongYun store, not just hidden.
            if (FiltrationBlackListDataBika.getInstance()
                    .isFiltrationMessageBika(conversation.getTargetId())) {
                RongYunClientBikaUtils.getInstance(mContext)
                        .removeConversationBika(conversation.getTargetId());
                continue;
            }
            // Conversations without a latest message are dropped.
            if (conversation.getLatestMessage() != null) {
                String targetId =
                        String.valueOf(CommonBikaUtil.getUIdBika(conversation.getTargetId()));
                // UnknownMessage rows appear only if the anchor is cached locally, and they get an
                // empty preview. Otherwise they are skipped and no network lookup is queued.
                if (conversation.getLatestMessage() instanceof UnknownMessage) {
                    AnchorBikaEntity anchorBikaEntity =
                            ObjectBoxBika.queryAnchorBika(Long.parseLong(targetId));
                    if (anchorBikaEntity != null) {
                        centreListBeans.add(new MessageListBeanBika(conversation.getTargetId(),
                                anchorBikaEntity.getName(), anchorBikaEntity.getPortrait(),
                                conversation.getUnreadMessageCount(),
                                "", conversation.getLatestMessageId(), conversation.getSentTime()));
                    }
                    continue;
                }
                UserInfo userInfo = getConversationUserBika(targetId, conversation);
                // A row is added only for ids containing the chat head id, and only when the uid
                // is "100001" or the user info has a portrait or a non-empty name. An unfilled
                // placeholder from getConversationUserBika therefore produces no row.
                if (conversation.getTargetId().contains(ConstantChatBika.getChatHeadId()) &&
                        (TextUtils.equals("100001", targetId) ||
                                userInfo.getPortraitUri() != null ||
                                !TextUtils.isEmpty(userInfo.getName()))) {
                    String lastMsg = MessageParseBikaUtils.getInstance().getLastMsgBika(conversation);
                    // A system conversation updates fixed row 0 instead of adding a row.
                    if (conversation.getTargetId().contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
                        setSDataMsgBika(conversation, lastMsg, 0);
                    } else {
                        centreListBeans.add(
                                new MessageListBeanBika(conversation.getTargetId(), userInfo.getName(),
                                        userInfo.getPortraitUri() != null
                                                ? userInfo.getPortraitUri().toString() : "",
                                        conversation.getUnreadMessageCount(), lastMsg,
                                        conversation.getLatestMessageId(),
                                        conversation.getSentTime()));
                    }
                }
            }
        }
        msgAdapter.setDataListBika(centreListBeans);
        // Lookups run after the adapter has the data, so their callbacks can patch rows and call
        // notifyDataSetChanged.
        searchAnchorNetData();
    }

    public final void searchAnchorNetData() {
        if (queryAnchorIdMap != null) {
            Set<String> strings = queryAnchorIdMap.keySet();
            for (String key : strings) {
                // One request per queued id. A null anchor leaves the key queued for the next
                // rebuild.
                NetRequestBikaUtils.getInstance().searchAnchorBika(anchor -> {
                    if (anchor != null) {
                        for (int j = 0; j < centreListBeans.size(); j++) {
                            MessageListBeanBika messageListBeanBika = centreListBeans.get(j);
                            // Matched by substring of the row's target id rather than by equality,
                            // so each matching row is updated.
                            if (messageListBeanBika.getTargetId().contains(String.valueOf(anchor.getAnchorId()))) {
                                // Stored locally so that later rebuilds find the anchor through
                                // queryAnchorBika without a network call.
                                ObjectBoxBika.putAnchorBika(new AnchorBikaEntity(anchor.getName(),
                                        anchor.getAnchorId(), anchor.getPortrait(), anchor.getAge()));
                                messageListBeanBika.setPortraitUrl(anchor.getPortrait());
                                messageListBeanBika.setSenderUserName(anchor.getName());
                                msgAdapter.notifyDataSetChanged();
                                try {
                                    queryAnchorIdMap.remove(key);
                                } catch (Exception exception) {

                                }
                            }
                        }
                    }
                }, Long.parseLong(key));
            }
        }
    }

    @Override
    public void IOnClickListener(View.OnClickListener v, OnClickBeanBika onClickBean) {
        // Position 1 is the fixed service row, which opens the AI helper. Every other position,
        // including the system row at 0, opens a chat.
        if (onClickBean.getPosition() == 1) {
            openAiHelpBika();
        } else {
            startChatBika(onClickBean);
        }
    }


    public final void startChatBika(OnClickBeanBika onClickBean) {
        // Indexes the adapter's data, which is the list handed over in addLocalMsgListBika.
        MessageListBeanBika data = msgAdapter.getData().get(onClickBean.getPosition());
        ChatMessageBeanBika chatMessageBean = new ChatMessageBeanBika(data.getTargetId(),
                data.getSenderUserName(), data.getPortraitUrl(), 0);
        chatMessageBean.setTime(data.getSendTime());
        PageStartInstanceBika.getInstance().showChatIntent(mContext, chatMessageBean);
        // Unread messages are cleared only after the chat screen is requested.
        RongYunClientBikaUtils.getInstance(getContext()).clearMsgCount(data.getTargetId());
    }

    public final void openAiHelpBika() {
        if (BikaAIHelper.getInstance().isInitSuc()) {
            BikaAIHelper.getInstance().openAssistBika();
        } else {
            //---重新初始化一次
            BikaAIHelper.getInstance().initAiHelp(
                    BaseDataBikaUtil.getInstance().getBasicInfoBika().getAiHelpInfo());
            ToastUtils.show(getString(R.string.i7));
        }
    }

    /**
     * Set by a long click and read by the delete event. It defaults to 0, so a delete event before
     * any long click removes nothing.
     */
    public int position;

    public void deleteConversationDataItem() {
        // Rows 0 and 1 are the fixed entries and are never removed.
        if (position < 2) {
            return;
        }
        msgAdapter.removeItem(position);
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener v, OnClickBeanBika onClickBean) {
        if (onClickBean != null) {
            // Only rows after the two fixed ones and inside the data size get the delete dialog.
            // The position is stored for deleteConversationDataItem.
            if (onClickBean.getPosition() > 1 &&
                    onClickBean.getPosition() < msgAdapter.getData().size()) {
                MsgConversationDeleteDialogBika.getInstance().deleteConversationDialogBika(mActivity,
                        msgAdapter.getData().get(onClickBean.getPosition()).getTargetId());
                position = onClickBean.getPosition();
            }
        }
    }
}
