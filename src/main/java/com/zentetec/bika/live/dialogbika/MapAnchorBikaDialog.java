/*
 * Shows a dialog with one anchor's profile card and preview video, plus chat, call, report and
 * close actions, through a statically held instance. showMapAnchorVideoBika closes any earlier
 * dialog, picks a layout by screen scale, then calls initView, upDateCardData and initListener in
 * that order, because the last two read the view fields that initView assigns.
 * ConstantBika.MATCH_START_BIKA is set true while the dialog is open. The dismiss listener resets
 * that flag, removes the event observer, releases the video players and clears the static
 * instance. An event on the "bika_black_list_data" key while the dialog is open releases the video
 * and closes the dialog.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.db.MapAnchorBikaEntity;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils;
import com.zentetec.bika.live.viewsbika.video.MultiVideoPlayerBikaView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 主播地图展示弹框
 */
public class MapAnchorBikaDialog {

    /**
     * Holds the currently open dialog; each new show first closes the one stored here before
     * replacing it.
     */
    public CustomDialogBika luckCardDialog;
    public TextView tvSelf;
    public ImageView ivAvatar;
    public ImageView ivBgAvatar;
    public ImageView ivClose;
    public ImageView ivLoading;
    public ImageView ivMute;
    public ImageView ivReport;
    public TextView tvName;
    public TextView tvMapChat;
    public TextView tvAge;
    public TextView tvSheLeft;
    public TextView tvDiamond;
    public MultiVideoPlayerBikaView multiVideoPlayerBikaView;
    public ConstraintLayout clCall;
    public CardView cardParent;

    public interface IMapAnchorCallBack {
        void closeMapDialog();

        void upDateMapCount();
    }

    /**
     * Shared instance handed out by getInstance; the dismiss listener sets it back to null, so the
     * next call builds a fresh object.
     */
    public static MapAnchorBikaDialog mapAnchorBikaDialog;

    /**
     * Set in showMapAnchorVideoBika and read by upDateCardData to choose the card's height ratio.
     */
    public boolean isSmall;

    public MapAnchorBikaDialog() {
    }

    public void showMapAnchorVideoBika(@NonNull final Activity activity, MapAnchorBikaEntity bean, IMapAnchorCallBack callBack) {

        CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
        int vLayout;
        // e.g. a scale of 2.1 selects layout df with isSmall false, while 1.8 selects dg with
        // isSmall true.
        if (DisplayMetricsBikaUtil.getScreenScale(activity) > 1.95) {
            isSmall = false;
            vLayout = R.layout.df;
        } else {
            isSmall = true;
            vLayout = R.layout.dg;
        }
        // A new dialog each call; the listeners added in initListener capture this dialog together
        // with the bean and callback.
        luckCardDialog = new CustomDialogBika(activity, vLayout, R.style.gq, false, WindowManager.LayoutParams.WRAP_CONTENT);
        AppBikaUtils.dialogSecureBika(luckCardDialog);
        luckCardDialog.setCanceledOnTouchOutside(false);
        Window window = luckCardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.gu);
        View diagView = luckCardDialog.getDialogView();
        initView(diagView);

        upDateCardData(activity, bean, callBack);

        // Set before the listeners are attached; within this class only the dismiss listener
        // clears it.
        ConstantBika.MATCH_START_BIKA = true;
        initListener(activity, bean, callBack);

        CommonBikaUtil.showDialogBika(activity, luckCardDialog);
    }

    public final void initListener(Activity activity, MapAnchorBikaEntity bean, IMapAnchorCallBack callBack) {
        // Runs on every post to "bika_black_list_data" while registered, dropping this bean's
        // video player before closing the dialog and notifying the callback.
        Observer<Object> blackListObserver = o -> {
            GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(bean.getVideoUrl());
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerBikaView.releaseVideos();
            CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
            callBack.closeMapDialog();
        };
        luckCardDialog.setOnDismissListener(dialog -> {
            // Removing the observer here ties it to this dialog's life; otherwise it would stay
            // attached to the activity after the dialog is gone.
            LiveEventBus.get("bika_black_list_data").removeObserver(blackListObserver);
            // Clears the static only when both this dialog and this object are still current, so
            // dismissing an older dialog cannot wipe a newer instance.
            if (luckCardDialog == dialog && mapAnchorBikaDialog == this) {
                mapAnchorBikaDialog = null;
            }
            GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(bean.getVideoUrl());
            callBack.closeMapDialog();
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerBikaView.releaseVideos();
            ConstantBika.MATCH_START_BIKA = false;
        });
        tvMapChat.setOnClickListener(view -> {
            ChatMessageBeanBika chatMessageBean = new ChatMessageBeanBika(String.valueOf(bean.getUid()), bean.getNickName(), bean.getAvatar(), bean.getAge());
            PageStartInstanceBika.getInstance().showChatIntent(activity, chatMessageBean);
        });
        ivClose.setOnClickListener(view -> CommonBikaUtil.closeDialogBika(activity, luckCardDialog));
        ivReport.setOnClickListener(view -> BlackListAddBikaUtils.showReportAnchorBottomSheet(activity, String.valueOf(bean.getUid()), 3));
        clCall.setOnClickListener(view -> {
            CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
            // Closes the dialog before launching the call page, passing uid, name, age, avatar and
            // per-minute charge from the bean.
            PageStartInstanceBika.getInstance().launchCallPageBika(activity, new AnchorwomanBikaBean(String.valueOf(bean.getUid()), bean.getNickName(), bean.getAge(), bean.getAvatar(), bean.getChargePerMin()));
        });
        // The cast throws ClassCastException unless the activity implements LifecycleOwner.
        LiveEventBus.get("bika_black_list_data").observe((LifecycleOwner) activity, blackListObserver);
        // Returning true consumes every key event, including back, so the dialog closes only
        // through its own controls or the code paths above.
        luckCardDialog.setOnKeyListener((dialog, keyCode, event) -> true);
    }

    /**
     * Must run before upDateCardData and initListener, which dereference these fields.
     */
    public final void initView(View diagView) {
        tvSelf = diagView.findViewById(R.id.a9p);
        tvAge = diagView.findViewById(R.id.a6_);
        tvMapChat = diagView.findViewById(R.id.a89);
        ivAvatar = diagView.findViewById(R.id.sv);
        ivBgAvatar = diagView.findViewById(R.id.qa);
        ivClose = diagView.findViewById(R.id.r5);
        ivReport = diagView.findViewById(R.id.ti);
        tvName = diagView.findViewById(R.id.a8a);
        ivLoading = diagView.findViewById(R.id.sn);
        tvSheLeft = diagView.findViewById(R.id.a9t);
        ivMute = diagView.findViewById(R.id.t6);
        multiVideoPlayerBikaView = diagView.findViewById(R.id.abd);
        clCall = diagView.findViewById(R.id.ia);
        cardParent = diagView.findViewById(R.id.abe);
        tvDiamond = diagView.findViewById(R.id.a78);

    }

    public final void upDateCardData(Activity activity, MapAnchorBikaEntity bean, IMapAnchorCallBack callBack) {
        ViewGroup.LayoutParams params = cardParent.getLayoutParams();
        if (isSmall) {
            // Height follows width by a fixed ratio; e.g. a width of 600 gives 810 when isSmall is
            // true and 870 otherwise.
            params.height = (int) (params.width * 1.35);
        } else {
            params.height = (int) (params.width * 1.45);
        }
        cardParent.setLayoutParams(params);
        GlideBikaUtils.loadImageBika(activity, ivAvatar, bean.getAvatar());
        GlideBikaUtils.loadImageBlurBika(activity, ivBgAvatar, bean.getAvatar());
        tvName.setText(bean.getNickName());
        // An empty or null intro leaves tvSelf with whatever text the layout already holds.
        if (!TextUtils.isEmpty(bean.getIntro())) {
            tvSelf.setText(bean.getIntro());
        }
        tvAge.setText(String.valueOf(bean.getAge()));
        tvDiamond.setText(CommonBikaUtil.getChargePerMin(bean.getChargePerMin()));
        // Makes the loading indicator visible again in case an earlier callback hid it; state 2
        // later hides it.
        if (View.GONE == ivLoading.getVisibility()) {
            ivLoading.setVisibility(View.VISIBLE);
        }
        //播放视频
        GSYVideoBikaUtils.getInstance().setMultiVideoUrlCardBika(multiVideoPlayerBikaView, 0,
                bean.getVideoUrl(), state -> {
                    // State 1 stops the video and fades in the blurred avatar background and
                    // tvSheLeft while fading out the mute icon, leaving a still card. State 2
                    // hides the loading icon, and state 0 closes the dialog. Any other state is
                    // ignored.
                    if (1 == state) {
                        GSYVideoManager.releaseAllVideos();
                        multiVideoPlayerBikaView.releaseVideos();
                        AnimaBikaUtils.alphaTo1fAnimator(tvSheLeft, 400);
                        // Alpha is zeroed first so the fade to full opacity starts from invisible.
                        ivBgAvatar.setAlpha(0.0f);
                        AnimaBikaUtils.alphaTo1fAnimator(ivBgAvatar, 400);
                        AnimaBikaUtils.alphaTo0fAnimator(ivMute, true, 400, false, 0);
                        multiVideoPlayerBikaView.setVisibility(View.GONE);
                    } else if (2 == state) {
                        ivLoading.setVisibility(View.GONE);
                    } else if (0 == state) {
                        CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
                    }
                });
        // Called on every card update, right after playback has been requested.
        callBack.upDateMapCount();
    }


    public static MapAnchorBikaDialog getInstance() {
        // Lazily creates the shared instance only when none is held, so repeated calls return the
        // same object until the dismiss listener clears it.
        if (null == mapAnchorBikaDialog) {
            mapAnchorBikaDialog = new MapAnchorBikaDialog();
        }
        return mapAnchorBikaDialog;
    }

}
