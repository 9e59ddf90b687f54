/*
 * Shows a card dialog for one matched anchor with a preview video, and reports the user's choices
 * back through ICardAnchorCallBack. showAnchorInfoBika closes any earlier card and builds the
 * dialog. It then calls initView to bind widgets, upDateCardData to fill them and start the video,
 * and initListener to wire the buttons and dismissal. The order matters because the later steps
 * read the view fields that initView sets. The single shared instance keeps the dialog and its
 * views in fields, so each show replaces the previous card's references.
 * ConstantBika.MATCH_START_BIKA stays true from a show until that card's own dismissal.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.MatchAnchorBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils;
import com.zentetec.bika.live.viewsbika.video.MultiVideoPlayerBikaView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class MatchAnchorBikaDialog {

    /**
     * Created on the first getInstance call and reused after that, so its fields refer to the most
     * recently built card.
     */
    public static MatchAnchorBikaDialog matchAnchorBikaDialog;
    /**
     * The current card dialog; the dismiss listener compares it by identity to tell whether a
     * newer card has replaced it.
     */
    public CustomDialogBika luckCardDialog;
    public ImageView ivAvatar, ivClose, ivLoading, ivTextBottom, ivBgAvatar, ivUserAvatar, ivReport;
    public TextView tvSheLeft, tvName, tvNextAnchor, tvUserName, tvTopHint, tvDiamond;
    public CardView cardParent;
    public MultiVideoPlayerBikaView multiVideoPlayerBikaView;
    public ConstraintLayout clCall;
    /**
     * Kept so that the next show can unregister the previous card's blacklist observer before it
     * adds its own.
     */
    private Observer<Object> blackListObserver;


    public void showAnchorInfoBika(Activity activity, MatchAnchorBeanBika matchAnchorBeanBika, ICardAnchorCallBack iCardAnchorCallBack) {
        // A null match shows a toast and returns before any dialog, flag or vibration changes.
        if (null == matchAnchorBeanBika) {
            ToastUtils.show(activity.getString(R.string.kk));
            return;
        }
        // The previous card is closed before the field is reassigned on the next line, so its
        // listeners then see a different dialog in luckCardDialog.
        CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
        luckCardDialog = new CustomDialogBika(activity, R.layout.dh, R.style.gq, false, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppBikaUtils.dialogSecureBika(luckCardDialog);
        luckCardDialog.setCanceledOnTouchOutside(false);
        Window window = luckCardDialog.getWindow();
        window.setWindowAnimations(R.style.gu);
        initView(activity, luckCardDialog.getDialogView());
        upDateCardData(activity, matchAnchorBeanBika, iCardAnchorCallBack);
        // Set after upDateCardData. Only the dismiss listener of the card still held in
        // luckCardDialog clears it.
        ConstantBika.MATCH_START_BIKA = true;
        initListener(activity, matchAnchorBeanBika, iCardAnchorCallBack);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Under the platform Vibrator API this waits 200 ms, vibrates 200 ms, pauses 200 ms and
        // vibrates 200 ms; the -1 plays the pattern once without repeating.
        long[] pattern = {200, 200, 200, 200};
        vibrator.vibrate(pattern, -1);
        CommonBikaUtil.showDialogBika(activity, luckCardDialog);
    }


    /**
     * init click listener
     */
    public final void initListener(Activity activity, MatchAnchorBeanBika matchAnchorBeanBika, ICardAnchorCallBack iCardAnchorCallBack) {
        // A one-element array lets the click lambda set a flag that the dismiss lambda reads; it
        // marks a dismissal caused by the next button.
        final boolean[] isNextClick = {false};
        // These capture this show's dialog and player, because the fields may point to a newer
        // card by the time the dismiss listener runs.
        final CustomDialogBika cardDialog = luckCardDialog;
        final MultiVideoPlayerBikaView player = multiVideoPlayerBikaView;
        tvNextAnchor.setOnClickListener(v -> {
                    // Set before closing, so the dismissal that follows skips the
                    // changeDisturbBika call. The video is released first, and only then does the
                    // caller get asked for the next anchor.
                    isNextClick[0] = true;
                    GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(matchAnchorBeanBika.getVideoUrl());
                    GSYVideoManager.releaseAllVideos();
                    multiVideoPlayerBikaView.releaseVideos();
                    CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
                    iCardAnchorCallBack.upDateCardAnchorInfo();
                }
        );
        luckCardDialog.setOnDismissListener(dialogInterface -> {
            GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(matchAnchorBeanBika.getVideoUrl());
            iCardAnchorCallBack.closeCardDialog();
            player.releaseVideos();
            // All videos are released and the match flag is cleared only when no newer card has
            // taken the field. Otherwise this would stop the new card's video and clear the flag
            // the new card set.
            if (luckCardDialog == cardDialog) {
                GSYVideoManager.releaseAllVideos();
                ConstantBika.MATCH_START_BIKA = false;
            }
            // This runs for every dismissal not started by the next button, such as close, call,
            // the blacklist event or video state 0.
            if (!isNextClick[0]) {
                NetRequestBikaUtils.getInstance().changeDisturbBika(false, "1");
            }
        });
        ivClose.setOnClickListener(view -> {
            CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
        });

        ivReport.setOnClickListener(v -> {
            BlackListAddBikaUtils.showReportAnchorBottomSheet(activity, String.valueOf(matchAnchorBeanBika.getUid()), 3);
        });

        clCall.setOnClickListener(v -> {
            CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
            // The card closes before the call page launches. The callee is built from the match's
            // uid (as a string), name, age, avatar and per-minute charge.
            PageStartInstanceBika.getInstance().launchCallPageBika(activity, new AnchorwomanBikaBean(String.valueOf(matchAnchorBeanBika.getUid()),
                    matchAnchorBeanBika.getNickName(), matchAnchorBeanBika.getAge(),
                    matchAnchorBeanBika.getAvatar(), matchAnchorBeanBika.getChargePerMin()));
        });

        // The activity must be a LifecycleOwner, or this cast throws ClassCastException. Each show
        // replaces the observer registered by the previous show.
        if (blackListObserver != null) {
            LiveEventBus.get("bika_black_list_data").removeObserver(blackListObserver);
        }
        // Any post on this bus key tears down the current card in the same way as the next button,
        // but it reports closeCardDialog instead of asking for another anchor.
        blackListObserver = s -> {
            GSYVideoBikaUtils.getInstance().removeMultiVideoPlayer(matchAnchorBeanBika.getVideoUrl());
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerBikaView.releaseVideos();
            CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
            iCardAnchorCallBack.closeCardDialog();
        };
        LiveEventBus.get("bika_black_list_data").observe((LifecycleOwner) activity, blackListObserver);
        // Returning true consumes every key, including back. With touch-outside cancel off, the
        // card closes only through its own buttons, the blacklist event or the video callback.
        luckCardDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
    }

    /**
     * init View
     */
    public final void initView(Activity activity, View view) {
        // This assigns the shared view fields that upDateCardData and initListener later read, so
        // it must run first on each show.
        tvTopHint = view.findViewById(R.id.a6m);
        ivAvatar = view.findViewById(R.id.qy);
        ivUserAvatar = view.findViewById(R.id.qz);
        ivBgAvatar = view.findViewById(R.id.qa);
        ivTextBottom = view.findViewById(R.id.t0);
        ivClose = view.findViewById(R.id.r5);
        ivReport = view.findViewById(R.id.ti);
        tvName = view.findViewById(R.id.a8k);
        tvUserName = view.findViewById(R.id.a8u);
        tvNextAnchor = view.findViewById(R.id.a8w);
        ivLoading = view.findViewById(R.id.sn);
        tvSheLeft = view.findViewById(R.id.a9t);
        cardParent = view.findViewById(R.id.abe);
        multiVideoPlayerBikaView = view.findViewById(R.id.abd);
        clCall = view.findViewById(R.id.ia);
        tvDiamond = view.findViewById(R.id.a78);

        ((TextView) view.findViewById(R.id.a8x)).setText(CommonBikaUtil.getRandomNumberMatch());
        // getHintInfo advances a global counter on each call, so each new card gets the next hint
        // in turn.
        tvTopHint.setText(getHintInfo(activity));
        tvUserName.setText(BaseDataBikaUtil.getInstance().getUserInfo().getNickName());
        GlideBikaUtils.loadImageBika(activity, ivUserAvatar, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());
    }

    /**
     * The counter is incremented before the choice, so the first call uses 1. Every count where
     * count % 5 == 4 (4, 9, 14, ...) returns the single R.string.ix text. Other counts index the
     * array by count % length; for example, count 7 with three entries gives index 1. An empty
     * array would make the modulo throw ArithmeticException.
     */
    public final String getHintInfo(Activity activity) {
        ApplicationBika.virtualCallAnswerCount++;
        String[] stringArray = activity.getResources().getStringArray(R.array.f);
        if (4 == ApplicationBika.virtualCallAnswerCount % 5) {
            return activity.getString(R.string.ix);
        }
        return stringArray[ApplicationBika.virtualCallAnswerCount % stringArray.length];
    }

    /**
     * update anchor info data
     */
    public final void upDateCardData(Activity activity, MatchAnchorBeanBika matchAnchorBeanBika, ICardAnchorCallBack iCardAnchorCallBack) {
        ViewGroup.LayoutParams layoutParams = cardParent.getLayoutParams();
        // The height comes from the card's current layout width through getVideoHeight; for
        // example, width 600 with play type 1 gives 900.
        layoutParams.height = getVideoHeight(layoutParams.width, matchAnchorBeanBika.getVideoViewPlayType());
        cardParent.setLayoutParams(layoutParams);
        GlideBikaUtils.loadImageBika(activity, ivAvatar, matchAnchorBeanBika.getAvatar());
        GlideBikaUtils.loadImageBlurBika(activity, ivBgAvatar, matchAnchorBeanBika.getAvatar());
        tvName.setText(matchAnchorBeanBika.getNickName());
        tvDiamond.setText(CommonBikaUtil.getChargePerMin(matchAnchorBeanBika.getChargePerMin()));
        // Makes sure the loading indicator is visible until video state 2 hides it.
        if (View.GONE == ivLoading.getVisibility()) {
            ivLoading.setVisibility(View.VISIBLE);
        }
        // The callback branches on videoState. State 1 releases the video, hides the player, and
        // fades in the text and the blurred background. State 2 hides the loading indicator and
        // animates the hints in and then out. State 0 closes the card, and any other value does
        // nothing.
        GSYVideoBikaUtils.getInstance().setMultiVideoUrlCardBika(multiVideoPlayerBikaView, 0, matchAnchorBeanBika.getVideoUrl(), videoState -> {
            if (1 == videoState) {
                GSYVideoManager.releaseAllVideos();
                multiVideoPlayerBikaView.releaseVideos();
                AnimaBikaUtils.alphaTo1fAnimator(tvSheLeft, 400);
                // Alpha is reset to 0 so that the fade-in starts from fully transparent.
                ivBgAvatar.setAlpha(0);
                AnimaBikaUtils.alphaTo1fAnimator(ivBgAvatar, 400);
                AnimaBikaUtils.alphaTo0fAnimator(tvTopHint, true, 400, false, 0);
                AnimaBikaUtils.alphaTo0fAnimator(ivTextBottom, true, 400, false, 0);
                multiVideoPlayerBikaView.setVisibility(View.GONE);
            } else if (2 == videoState) {
                AnimaBikaUtils.alphaTo1fAnimator(tvTopHint, 400, true, 2000);
                AnimaBikaUtils.alphaTo1fAnimator(ivTextBottom, 400, true, 2000);
                AnimaBikaUtils.alphaTo0fAnimator(tvTopHint, true, 400, true, 7000);
                AnimaBikaUtils.alphaTo0fAnimator(ivTextBottom, true, 400, true, 7000);
                ivLoading.setVisibility(View.GONE);
            } else if (0 == videoState) {
                CommonBikaUtil.closeDialogBika(activity, luckCardDialog);
            }
        });
        // Only non-VIP users add to the local card-match count. upDateMatchCount is called in both
        // cases, after any increment.
        if (!BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
            LocalPDataBikaUtils.addCardMatchCountBika();
        }
        iCardAnchorCallBack.upDateMatchCount();
    }


    public static MatchAnchorBikaDialog getInstance() {

        if (matchAnchorBikaDialog == null) {
            matchAnchorBikaDialog = new MatchAnchorBikaDialog();
        }
        return matchAnchorBikaDialog;
    }

    /**
     * Type 1 gives a height of 1.5 times the width and any other type gives 1.33 times. The result
     * is truncated, so width 720 gives 1080 or 957 (from 957.6).
     */
    public final int getVideoHeight(int width, int videoViewPlayType) {
        double videoHeight = 0;
        if (videoViewPlayType == 1) {
            videoHeight = width * 1.5;
        } else {
            videoHeight = width * 1.33;
        }
        return (int) videoHeight;
    }

    /**
     * The caller implements these. upDateCardAnchorInfo runs after the next button,
     * closeCardDialog runs on every dismissal and on a blacklist event, and upDateMatchCount runs
     * after each card's data is filled.
     */
    public interface ICardAnchorCallBack {
        public void upDateCardAnchorInfo();

        public void closeCardDialog();

        public void upDateMatchCount();

    }

}
