/*
 * Builds and runs a bottom-sheet gift panel. showGiftBika loads the stored gift list sorted by
 * position, shows a balance line and a four-column grid, and starts background downloads for gift
 * files not yet cached. Tapping a cell calls sendGiftBika, which checks the balance and posts the
 * send request. On success it sends an IM gift message, charges either the call's running total or
 * the local user balance, broadcasts the changed user info and plays the gift file over the
 * screen. The single instance keeps the dialog, balance view and gift list in fields, so each
 * opening replaces the previous ones and the adapter reads the latest list.
 */
package com.zentetec.bika.live.viewsbika.gift;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.GiftBikaParams;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.GiftsBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.databinding.ItemGiftChatBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.utilsbika.file.FileDownLoadBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 礼物面板：通话中(scene 1)和聊天(scene 2)送礼物
 */
public class GiftDialogBikaUtils implements IDownGiftCallBackBika {

    /**
     * Folder name given to FileDownLoadBikaUtils both when downloading and when locating a gift
     * file, so the two paths match only while both use this value.
     */
    public static final String GIFT_FILES_BIKA = "gift";
    /**
     * The panel most recently built; showGiftBika closes it before building a new one.
     */
    public BottomSheetDialog giftDialog;
    /**
     * Balance text of the latest panel; the success callback of sendGiftBika rewrites it.
     */
    public TextView tvBalance;
    /**
     * Gifts in position order; the adapter indexes this field directly, so reassigning it changes
     * what any existing adapter shows.
     */
    public List<GiftsBikaEntity> giftList;

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches this class.
     */
    public static class SingletonHolder {
        public static final GiftDialogBikaUtils INSTANCE = new GiftDialogBikaUtils();
    }

    public static GiftDialogBikaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * @param targetId  receiver (bare uid in a call, IM id in a chat)
     * @param channelId call channel, "" outside a call
     * @param scene     1 in a call (the call's running balance is charged), 2 in a chat
     */
    public void showGiftBika(Activity activity, UserBikaEntity userInfo, String targetId, String channelId, int scene) {
        // Closing first keeps a second opening from stacking two panels.
        CommonBikaUtil.closeDialogBika(activity, giftDialog);
        // Copied into a new list so the in-place sort below does not touch the list the query
        // returned.
        giftList = new ArrayList<>(ObjectBoxBika.queryGiftListBika());
        // Ascending by position; for example positions 3, 1, 2 show as 1, 2, 3.
        Collections.sort(giftList, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        giftDialog = new BottomSheetDialog(activity, R.style.gm);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#E6141414"));
        int padding = DisplayMetricsBikaUtil.dip2px(activity, 12);
        content.setPadding(padding, padding, padding, padding);

        tvBalance = new TextView(activity);
        tvBalance.setTextColor(Color.parseColor("#FFD54F"));
        tvBalance.setTextSize(15);
        tvBalance.setGravity(Gravity.END);
        tvBalance.setText(getBalanceStr(userInfo, scene));
        // Tapping the balance opens quick-buy; scene 1 passes 1 and any other scene passes 0.
        tvBalance.setOnClickListener(v -> BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(activity, scene == 1 ? 1 : 0, false));
        content.addView(tvBalance, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView giftListView = new RecyclerView(activity);
        giftListView.setLayoutManager(new GridLayoutManager(activity, 4));
        // Each tap hands the gift, together with the arguments captured here, to sendGiftBika.
        giftListView.setAdapter(new GiftBikaAdapter(gift -> sendGiftBika(activity, userInfo, gift, targetId, channelId, scene)));
        content.addView(giftListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        giftDialog.setContentView(content);
        // Runs on every opening, so a gift that failed or was new last time is tried again, and
        // its file may be ready by the time it is sent.
        downGiftFilesBika(activity);
        CommonBikaUtil.showDialogBika(activity, giftDialog);
    }

    /**
     * In a call the text comes from the call's running diamond calculator, not from the user's
     * stored balance; in a chat it is the balance number as is.
     */
    public final String getBalanceStr(UserBikaEntity userInfo, int scene) {
        if (scene == 1) return CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondStr();
        return String.valueOf(userInfo.getBalance());
    }

    /**
     * Gift files not yet on disk are fetched in the background; downSvgCallBack marks them cached.
     */
    public final void downGiftFilesBika(Activity activity) {
        // Skips gifts already flagged cached and gifts with no resource url; each remaining gift
        // gets its own downloader keyed by gift id, with this object as the callback.
        for (GiftsBikaEntity gift : giftList) {
            if (gift.getIsCache() != 1 && !TextUtils.isEmpty(gift.getResUrl())) {
                new FileDownLoadBikaUtils(activity, GIFT_FILES_BIKA, gift.getGiftId())
                        .downGiftFileBika(gift.getResUrl(), gift.getGiftId(), gift.getPosition(), this);
            }
        }
    }

    @Override
    public void downSvgCallBack(int position, String giftId, int state) {
        // Only state 1 is handled; any other result leaves the flag unset, so the next opening
        // downloads the file again.
        if (state != 1) return;
        // Re-queries the store instead of using giftList, so the flag lands on the stored entity;
        // every stored entry with a matching id is updated.
        for (GiftsBikaEntity gift : ObjectBoxBika.queryGiftListBika()) {
            if (TextUtils.equals(gift.getGiftId(), giftId)) {
                gift.setIsCache(1);
                ObjectBoxBika.putGiftBika(gift);
            }
        }
    }

    /**
     * 送礼物：POST gift/send {channelId, giftId, recvId, sign}，成功后发IM礼物消息并扣本地钻石
     */
    public final void sendGiftBika(Activity activity, UserBikaEntity userInfo, GiftsBikaEntity gift, String targetId, String channelId, int scene) {
        // Same source as getBalanceStr. For example, a balance of 50 and a gift costing 80
        // diamonds opens quick-buy and sends nothing.
        long balance = scene == 1 ? CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondLong() : userInfo.getBalance();
        if (balance < gift.getDiamond()) {
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(activity, scene == 1 ? 1 : 0, false);
            return;
        }
        // The click guard runs only after the balance check, so a short balance still opens
        // quick-buy.
        if (!JudeBikaUtils.enableClick()) return;
        // Only the converted id goes into the request; the raw targetId is still the IM target in
        // the success callback.
        String recvId = String.valueOf(CommonBikaUtil.getUIdBika(targetId));
        // sign is a one-time token for this send, so a repeated request can be told apart.
        String sign = AppBikaUtils.md5(userInfo.getUid() + gift.getGiftId() + recvId + System.currentTimeMillis());
        // channelId is "" outside a call, as the caller passes it.
        GiftBikaParams params = new GiftBikaParams(channelId, gift.getGiftId(), recvId, sign);
        // The params bean is serialised to JSON and posted to the gift send path, built into a
        // full url by getFullUrlBika.
        OkHttpUtils.postString()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/gift/send"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(params))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String response, int id) {
                        // The IM gift message goes out only after the server accepts the send, and
                        // it carries the gift's id, name, icon and price.
                        ChatMessageBeanBika chatMessageBean = RongYunClientBikaUtils.getInstance(activity)
                                .sendGiftImgMsg(gift.getGiftId(), gift.getName(), targetId, gift.getIconUrl(), gift.getDiamond());
                        // In a call the price is added to the call's consumption; in a chat it is
                        // taken off the local balance and the returned message is passed to
                        // postChatMsg.
                        if (scene == 1) {
                            CallLineCalculateDiamondBika.getInstance().upDateGiftConsumption(gift.getDiamond());
                        } else {
                            BaseDataBikaUtil.getInstance().decreaseUserBalance(gift.getDiamond());
                            RongYunClientBikaUtils.getInstance(activity).postChatMsg(chatMessageBean);
                        }
                        // Posted in both scenes with the current user info, so other screens
                        // refresh their balance.
                        LiveEventBus.get("bika_user_info_changes").post(BaseDataBikaUtil.getInstance().getUserInfo());
                        // The reply comes back after the request, so views are left alone once the
                        // activity no longer runs.
                        if (!JudeBikaUtils.isActivityRunning(activity)) return;
                        // Reads the balance again from BaseDataBikaUtil instead of the userInfo
                        // argument, so a chat panel shows the reduced value.
                        tvBalance.setText(getBalanceStr(BaseDataBikaUtil.getInstance().getUserInfo(), scene));
                        showGiftAnimaBika(activity, gift);
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Shows the downloaded gift file over the screen for three seconds.
     */
    public final void showGiftAnimaBika(Activity activity, GiftsBikaEntity gift) {
        // Same folder and gift id as downGiftFilesBika used; a gift whose file is not on disk yet
        // shows no animation.
        File giftFile = new File(new FileDownLoadBikaUtils(activity, GIFT_FILES_BIKA, gift.getGiftId()).getFilePathBika());
        if (!giftFile.exists()) return;
        // A full-size ImageView is added on top of the activity's content root, and Glide loads
        // the file into it.
        FrameLayout decor = activity.findViewById(android.R.id.content);
        ImageView animaView = new ImageView(activity);
        animaView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        decor.addView(animaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(giftFile).into(animaView);
        // The removal runs on the view's own queue after 3000 ms; sending again before then adds
        // another overlay.
        animaView.postDelayed(() -> decor.removeView(animaView), 3000);
    }

    public interface IGiftClickBika {
        void onGiftClick(GiftsBikaEntity gift);
    }

    /**
     * Inner, non-static class, so the item count and each bound gift come from the outer giftList
     * at bind time.
     */
    public class GiftBikaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public IGiftClickBika giftClick;

        public GiftBikaAdapter(IGiftClickBika giftClick) {
            this.giftClick = giftClick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated through data binding, but the holder is a plain anonymous ViewHolder around
            // the root; the child views are looked up by id in onBindViewHolder.
            ItemGiftChatBikaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.er, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftsBikaEntity gift = giftList.get(position);
            View itemView = holder.itemView;
            ImageView ivGift = itemView.findViewById(R.id.s2);
            // The icon load is skipped when the item's context is not an Activity.
            if (itemView.getContext() instanceof Activity) {
                GlideBikaUtils.loadImageBika((Activity) itemView.getContext(), ivGift, gift.getIconUrl());
            }
            ((TextView) itemView.findViewById(R.id.a7a)).setText(gift.getName());
            ((TextView) itemView.findViewById(R.id.a87)).setText(String.valueOf(gift.getDiamond()));
            // Set again on every bind, so a recycled cell reports the gift now at its position.
            itemView.setOnClickListener(v -> giftClick.onGiftClick(gift));
        }

        @Override
        public int getItemCount() {
            return giftList.size();
        }
    }
}
