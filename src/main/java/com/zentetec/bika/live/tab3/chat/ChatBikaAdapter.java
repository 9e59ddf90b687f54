/*
 * Shows a chat conversation in a RecyclerView. getItemViewType turns each message's numeric type
 * into a layout resource id, and onCreateViewHolder inflates that id through data binding.
 * onBindViewHolder then casts the generic binding back to the matching generated class and fills
 * it through shared helpers for avatars, timestamps, image sizing, voice bubbles and the call
 * button. mData is the live backing list, edited in place by setDataList, addItem and
 * upItemStatue, and each of these sends the matching RecyclerView notification. Several helpers
 * cast the context to Activity, so it must be one. anchorBean supplies the remote avatar,
 * chatMsgBean supplies the call target, and onLine is refreshed by call lookups and passed on by
 * later avatar taps.
 */
package com.zentetec.bika.live.tab3.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.anchorbika.ImageBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.bean.QueryAnchorBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.voice.HttpCacheToolBika;
import com.zentetec.bika.live.commionbika.voice.MessageVoiceBikaChatUtils;
import com.zentetec.bika.live.databinding.ItemChatLocalBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatLocalImgBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatLocalVideoBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteImgBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteVideoBikaBinding;
import com.zentetec.bika.live.databinding.ItemChatRemoteVoiceBikaBinding;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.VoiceCacheBikaUtil;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatBikaAdapter extends RecyclerView.Adapter<ChatBikaAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller, since getData returns it; setDataList and addItem
     * insert into it, so it must be a mutable list.
     */
    public List<ChatMessageBeanBika> mData;
    public Context                   context;
    public QueryAnchorBikaBean anchorBean;
    public IOnClickBikaListener      iOnClickBikaListener;
    /**
     * Conversation-level message; setCallListener reads its target id, name and age rather than
     * those of the tapped row.
     */
    public ChatMessageBeanBika       chatMsgBean;
    /**
     * Stays 0 until a call-button lookup in setCallListener stores the anchor's online value;
     * every avatar tap passes the current value to showAnchorwomanBika.
     */
    public int                       onLine;

    public ChatBikaAdapter(List<ChatMessageBeanBika> mData, Context context,
                           ChatMessageBeanBika chatMsgBean, QueryAnchorBikaBean anchorBean) {
        this.context = context;
        this.anchorBean = anchorBean;
        this.chatMsgBean = chatMsgBean;
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it goes straight to inflate as
        // the layout to build.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false));
    }

    public void setItemOnClick(IOnClickBikaListener iOnClickListener) {
        this.iOnClickBikaListener = iOnClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ChatMessageBeanBika userBean = mData.get(position);
        holder.binding.setVariable(getItemViewType(position), getValue(position));

        // Uses the same type numbers as getItemViewType; the binding cast in each case must match
        // the layout chosen there, or a ClassCastException follows. Type 10 gets a layout but has
        // no case here, so its row is inflated and left unfilled.
        switch (userBean.type) {
            case 1:

                ItemChatLocalBikaBinding localBinding = (ItemChatLocalBikaBinding) holder.binding;
                setLocalUser(localBinding.ivLocalAvatarChat, localBinding.tvMsgChat, userBean.getMsg());
                // The retry icon shows only while sendStatue is false; upItemStatue changes that
                // flag and rebinds the row.
                localBinding.ivRetryChat.setVisibility(userBean.sendStatue ? View.GONE : View.VISIBLE);
                localBinding.ivRetryChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position and message captured at bind time go to the listener so the
                        // caller can resend this row; setItemOnClick must have been called first,
                        // because a null listener throws here.
                        iOnClickBikaListener.IOnClickListener(this::onClick,
                                new OnClickBeanBika(position, 1, userBean.msg, userBean.getMsgId()));

                    }
                });

                setChatTime(position, localBinding.tvTimeChat, localBinding.ivLocalAvatarChat);

                break;

            case 2:
                ItemChatRemoteBikaBinding anchorBinding = (ItemChatRemoteBikaBinding) holder.binding;
                anchorBinding.rlMsg.setVisibility(View.VISIBLE);
                anchorBinding.tvMessageRemoteChat.setText(userBean.getMsg());

                // The remote avatar always comes from anchorBean, with the row's own avatar
                // resource as placeholder and error image.
                Glide.with(context).load(anchorBean.getAvatar())
                        .placeholder(userBean.getAvatarId())
                        .error(userBean.getAvatarId())
                        .into(anchorBinding.ivRemoteChat);
                anchorBinding.ivRemoteChat.setOnClickListener(view -> {
                    // Taps on the system account's avatar do nothing; any other target id opens
                    // the profile page.
                    if (!TextUtils.equals(String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())),
                            ConstantChatBika.ID_SYSTEM_BIKA)) {
                        PageStartInstanceBika.showAnchorwomanBika(view.getContext(),
                                String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())),
                                userBean.getName(), 0, 0, onLine,
                                anchorBean.getAvatar(),
                                60, 1);
                    }
                });
                setChatTime(position, anchorBinding.tvTimeChat, anchorBinding.ivRemoteChat);
                break;

            case 3:
            // Types 3 and 9 share the local image layout; isAll and isRemote are false, so the
            // user's own avatar is shown and no uid goes to the image viewer.
            case 9:
                ItemChatLocalImgBikaBinding localImgBinding = (ItemChatLocalImgBikaBinding) holder.binding;
                setImgChatBika(userBean, position, localImgBinding.ivChat, localImgBinding.ivLocalAvatarChat,
                        localImgBinding.tvTimeChat, false, false);

                break;

            case 4:
                ItemChatRemoteImgBikaBinding remoteImgBinding = (ItemChatRemoteImgBikaBinding) holder.binding;
                // Remote images pass isAll, so the viewer also receives the sender's uid, and
                // isRemote, so the anchor's avatar is used.
                setImgChatBika(userBean, position, remoteImgBinding.ivChat, remoteImgBinding.ivRemoteChat,
                        remoteImgBinding.tvTimeChat, true, true);

                remoteImgBinding.ivRemoteChat.setOnClickListener(view -> {
                    if (!TextUtils.equals(String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())),
                            ConstantChatBika.ID_SYSTEM_BIKA)) {

                        PageStartInstanceBika.showAnchorwomanBika(view.getContext(),
                                String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())),
                                userBean.getName(), 0, 0, onLine,
                                anchorBean.getAvatar(),
                                60, 1);

                    }
                });

                break;

            case 5:

                ItemChatLocalVideoBikaBinding localVideoBinding = (ItemChatLocalVideoBikaBinding) holder.binding;
                setLocalUser(localVideoBinding.ivLocalAvatarChat, localVideoBinding.tvMsgChat, userBean.getMsg());
                // Tapping a local call record starts a new call check through setCallListener.
                setCallListener(localVideoBinding.rlChat);
                setChatTime(position, localVideoBinding.tvTimeChat, localVideoBinding.ivLocalAvatarChat);

                break;

            case 6:
                ItemChatRemoteVideoBikaBinding remoteVideoBinding = (ItemChatRemoteVideoBikaBinding) holder.binding;
                setRemoteUser(remoteVideoBinding.ivRemoteChat, remoteVideoBinding.tvMessageRemoteChat, userBean.getMsg());
                setCallListener(remoteVideoBinding.rlChat);
                setChatTime(position, remoteVideoBinding.tvTimeChat, remoteVideoBinding.ivRemoteChat);
                // Unlike the other remote types, this avatar tap has no system-account check.
                remoteVideoBinding.ivRemoteChat.setOnClickListener(view -> PageStartInstanceBika.showAnchorwomanBika(view.getContext(),
                        String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())),
                        userBean.getName(), 0, 0, onLine,
                        anchorBean.getAvatar(),
                        60, 1));

                break;

            case 7:

                ItemChatRemoteVoiceBikaBinding remoteVoiceBinding = (ItemChatRemoteVoiceBikaBinding) holder.binding;

                int msg = 0;
                if (userBean.getMsg() != null) {

                    // The message text holds the voice length as an integer; null counts as 0,
                    // while non-numeric text throws NumberFormatException.
                    msg = Integer.parseInt(userBean.getMsg());
                }
                setRemoteUser(remoteVoiceBinding.ivRemoteChat, remoteVoiceBinding.tvVoiceRemoteChat,
                        CommonBikaUtil.getDurationBika(msg) + "''");

                setChatTime(position, remoteVoiceBinding.tvTimeChat, remoteVoiceBinding.ivRemoteChat);

                // Listeners are set before the url check, so rows without a url still get the
                // avatar tap and the icon reset.
                setAnchorVoiceListenerBika(userBean, remoteVoiceBinding);
                setVoiceParamsBika(userBean, remoteVoiceBinding);
                String url = userBean.getUrl();
                if (TextUtils.isEmpty(url)) {
                    // An empty url ends binding here, which leaves llChat with the listener from
                    // setAnchorVoiceListenerBika.
                    return;
                }
                // The playable address comes from setVoiceCache, so an http url is played through
                // the cache proxy.
                MessageVoiceBikaChatUtils.setVoiceBikaOnClick(remoteVoiceBinding.llChat, setVoiceCache(url),
                        context, remoteVoiceBinding.tvVoiceRemoteChat, remoteVoiceBinding.ivVoice);
                break;

        }

    }

    /**
     * Sizes the voice bubble by its length. The message text is parsed as seconds, with null
     * meaning 0, and calculateVoiceWidth gives the width. Text that is not a number throws
     * NumberFormatException.
     */
    public final void setVoiceParamsBika(ChatMessageBeanBika userBean, ItemChatRemoteVoiceBikaBinding remoteVoiceBinding) {

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) remoteVoiceBinding.llChat.getLayoutParams();

        float second = userBean.getMsg() != null ? Float.parseFloat(userBean.getMsg()) : 0F;
        layoutParams.width = calculateVoiceWidth(context, second);
        remoteVoiceBinding.llChat.setLayoutParams(layoutParams);


    }

    /**
     * Opens ImageBikaActivity with a one-item urlList holding this message's image address and
     * index 0. When isAll is true it also adds the sender's uid. The tapped view is the shared
     * element for the transition named openImg, and context must be an Activity.
     */
    public final void startShowImageBika(ChatMessageBeanBika userBean, boolean isAll, View view) {

        Intent intent = new Intent(context, ImageBikaActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> urls = new ArrayList<>();
        urls.add(userBean.getMsg());
        bundle.putStringArrayList("urlList", urls);
        if (isAll) {

            bundle.putString("uid", String.valueOf(CommonBikaUtil.getUIdBika(userBean.getTargetId())));
        }
        bundle.putInt("index", 0);
        intent.putExtras(bundle);

        PageStartInstanceBika.showSceneTransition((Activity) context,
                intent, view, "openImg");
    }

    /**
     * Returns a playable address. An http or https url is rewritten to the cache proxy's url, and
     * a download of that proxy address is started; any other string, and null, comes back
     * unchanged.
     */
    public final String setVoiceCache(String url) {

        String proxyUrl = url;
        if (url != null && url.startsWith("http")) {

            VoiceCacheBikaUtil proxy = new VoiceCacheBikaUtil();
            proxyUrl = proxy.getProxy(context).getProxyUrl(url);
            HttpCacheToolBika.downResourceBika(proxyUrl, null);

        }
        return proxyUrl;

    }

    /**
     * 根据语音秒数计算长度
     */
    public final int calculateVoiceWidth(Context context, Float second) {

        // Width starts at 105 dp and grows by 3 dp per second, capped at 240 dp. For example, 10
        // seconds gives 105 + 30 = 135 dp, and from 45 seconds on the cap applies. A zero or
        // negative length keeps 105 dp.
        int defaultWidth = DisplayMetricsBikaUtil.dip2px(context, 105.0F);
        if (second > 0) {

            int i = DisplayMetricsBikaUtil.dip2px(context, second);
            int maxWidth = DisplayMetricsBikaUtil.dip2px(context, 240.0F);
            defaultWidth = defaultWidth + i * 3;
            if (defaultWidth > maxWidth) {

                defaultWidth = maxWidth;
            }

        }
        return defaultWidth;
    }

    /**
     * Puts older messages in front of the current ones, keeping their order, then redraws the
     * whole list because every existing position shifts.
     */
    public void setDataList(List<ChatMessageBeanBika> mData) {
        this.mData.addAll(0, mData);
        notifyDataSetChanged();
    }


    /**
     * Loads the avatar when one is given, sets the picture height from the size carried in its
     * url, shows the picture, opens the viewer on tap and sets the time label.
     */
    public final void setImgChatBika(ChatMessageBeanBika userBean, int position,
                                ImageView ivChat, ImageView ivAvatar,
                                TextView tvTime, boolean isAll, boolean isRemote) {

        if (ivAvatar != null) {
            // Remote rows use the anchor avatar with the row's own resource as fallback; local
            // rows use the signed-in user's avatar with a fixed fallback resource.
            GlideBikaUtils.loadImageBikaRes((Activity) context,
                    ivAvatar, isRemote ? anchorBean.getAvatar()
                            : BaseDataBikaUtil.getInstance().getUserInfo().getAvatar(),
                    isRemote ? userBean.getAvatarId() : R.mipmap.fk);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivChat.getLayoutParams();
        layoutParams.height = DisplayMetricsBikaUtil.dip2px(context, 150.0F);
        try {

            // The url's last two underscore-separated parts are read as the two sides of the
            // picture. For ..._400_600.jpg the ratio is 600 / 400 = 1.5, which gives 1.5 × 150 =
            // 225 dp. With two or fewer parts the height stays 150 dp.
            String[] msg = userBean.getMsg().split("_");
            if (msg.length > 2) {
                String substring = msg[msg.length - 1].
                        substring(0, msg[msg.length - 1].lastIndexOf("."));
                float width = Float.parseFloat(substring) / Float.parseFloat(msg[msg.length - 2]);
                layoutParams.height = DisplayMetricsBikaUtil.dip2px(context, width * 150.0F);
            }
        } catch (Exception e) {
            // Any parse failure, such as a null address, a last part without a dot or a
            // non-numeric size, falls back to 150 dp.
            layoutParams.height = DisplayMetricsBikaUtil.dip2px(context, 150.0F);
        }
        ivChat.setLayoutParams(layoutParams);

        GlideBikaUtils.loadImageBika((Activity) context, ivChat, userBean.getMsg());
        ivChat.setOnClickListener(view -> {
            startShowImageBika(userBean, isAll, view);
        });
        setChatTime(position, tvTime, ivAvatar);
    }

    /**
     * Voice bubble taps reset the play icon, and avatar taps open the anchor's profile unless the
     * target is the system account.
     */
    public final void setAnchorVoiceListenerBika(ChatMessageBeanBika bean,
                                            ItemChatRemoteVoiceBikaBinding remoteVoiceBinding) {
        remoteVoiceBinding.llChat.setOnClickListener(view -> {
            remoteVoiceBinding.ivVoice.setImageResource(R.mipmap.fh);
        });
        remoteVoiceBinding.ivRemoteChat.setOnClickListener(view -> {
            if (TextUtils.equals(String.valueOf(CommonBikaUtil.getUIdBika(bean.getTargetId())),
                    ConstantChatBika.ID_SYSTEM_BIKA)) {

                return;
            }
            PageStartInstanceBika.showAnchorwomanBika(view.getContext(),
                    String.valueOf(CommonBikaUtil.getUIdBika(bean.getTargetId())),
                    bean.getName(), 0, 0, onLine,
                    anchorBean.getAvatar(),
                    60, 1);
        });


    }

    /**
     * Each tap looks up the conversation target's current state. If judgeAnchorCallStatusBika
     * accepts its online value, the call page opens with that anchor's details and per-minute
     * charge. Otherwise a hang-up video status with a 00:00 duration and a text message are sent
     * to the target, and a toast is shown.
     */
    public final void setCallListener(LinearLayout llChat) {

        llChat.setOnClickListener(view -> {
            String uid = String.valueOf(CommonBikaUtil.getUIdBika(chatMsgBean.getTargetId()));
            NetRequestBikaUtils.getInstance().searchAnchorInfoBika(uid, bean -> {

                // Saved so that later avatar taps pass the latest online value to the profile
                // page.
                onLine = bean.getOnline();
                if (AnchorInfoBikaUtils.judgeAnchorCallStatusBika(bean.getOnline())) {

                    PageStartInstanceBika.getInstance().launchCallPageBika(
                            context, new AnchorwomanBikaBean(uid,
                                    chatMsgBean.getName(),
                                    chatMsgBean.getAge(),
                                    anchorBean.getAvatar(),
                                    bean.getChargePerMin()));
                } else {

                    RongYunClientBikaUtils.getInstance(context).sendVideoMsg(uid,
                            VideoCallStatusBikaMessage.Status.MY_HANG_UP.getStatus(), "00:00");
                    RongYunClientBikaUtils.getInstance(context).sendTextMsgBika(uid,
                            context.getString(R.string.gy), 0, 1, true, null);
                    ToastUtils.show(R.string.ge);
                }
            }, false);
        });

    }


    public final void setLocalUser(ImageView ivAvatar, TextView tvMsg, String content) {

        GlideBikaUtils.loadImageBika((Activity) context, ivAvatar, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());
        tvMsg.setText(content);

    }

    /**
     * Sets the row's time text, shown only when isVisibilityTime allows it given the previous
     * message's time; the first row compares against 0.
     */
    public final void setChatTime(int position, TextView tvTime, ImageView ivAvatar) {
        long beforeTime = 0L;
        if (position > 0) {
            beforeTime = mData.get(position - 1).time;
        }

        tvTime.setText(mData.get(position).getTime());
        tvTime.setVisibility(mData.get(position).isVisibilityTime(beforeTime) ? View.VISIBLE : View.GONE);
    }


    public final void setRemoteUser(ImageView ivAvatar, TextView tvMsg, String msg) {

        GlideBikaUtils.loadImageBika((Activity) context, ivAvatar, anchorBean.getAvatar());
        tvMsg.setText(msg);
    }

    /**
     * Inserts at the given index and animates just that row instead of redrawing the whole list.
     */
    public void addItem(int position, ChatMessageBeanBika chatBean) {
        //插入数据
        mData.add(position, chatBean);

        //插入刷新
        notifyItemInserted(position);

    }

    /**
     * Maps a message type to the layout resource id that RecyclerView hands back to
     * onCreateViewHolder as viewType. Types 3 and 9 share one layout, and any type not listed
     * returns 1.
     */
    public int getItemViewType(int position) {

        int type = 1;
        switch (mData.get(position).getType()) {

            case 1:
                type = R.layout.ee;
                break;

            case 2:
                type = R.layout.eh;
                break;

            case 4:
                type = R.layout.ei;
                break;

            case 3:
            case 9:
                type = R.layout.ef;
                break;

            case 5:
                type = R.layout.eg;
                break;

            case 6:
                type = R.layout.ej;
                break;

            case 7:
                type = R.layout.ek;
                break;

            case 10:
                type = R.layout.item_chat_btn_bika;
                break;

        }
        return type;

    }

    public List<ChatMessageBeanBika> getData() {
        return mData;
    }

    /**
     * Returns the newest message, which is the last entry, or null when the list is empty.
     */
    public ChatMessageBeanBika getLastMsgBika() {

        ChatMessageBeanBika bean = null;
        if (this.mData.size() > 0) {

            bean = this.mData.get(this.mData.size() - 1);
        }
        return bean;
    }

    /**
     * Gives the per-type number passed with the layout id to setVariable in onBindViewHolder.
     * Types 3 and 9 share a value, and any other type, including 10, gets 1.
     */
    public int getValue(int position) {

        int value = 1;
        switch (mData.get(position).getType()) {

            case 1:
                value = 28;
                break;

            case 2:
                value = 42;
                break;

            case 4:
                value = 44;
                break;

            case 3:
            case 9:
                value = 30;
                break;

            case 5:
                value = 29;
                break;

            case 6:
                value = 43;
                break;

            case 7:
                value = 27;
                break;

        }

        return value;

    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Records whether the message at position was sent and rebinds that row, which shows or hides
     * the retry icon on local text messages.
     */
    public void upItemStatue(int position, boolean statue) {

        mData.get(position).setSendStatue(statue);
        notifyItemChanged(position);
    }

    /**
     * Holds the generic binding, which onBindViewHolder casts to the class generated for the row's
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
