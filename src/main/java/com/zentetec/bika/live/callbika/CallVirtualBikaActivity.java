/*
 * Runs a simulated video call screen. It reads the call parameters from the launching Intent,
 * shows the caller's name and avatar, starts the local camera preview through
 * AgoraRTCBikaInstanceUtils and plays the clip at resUrl in the call view. Playback status
 * callbacks drive the flow: status 2 hides the loading layers and starts the timer whose ticks
 * fill the duration label, while any other status ends the call. completeBikaFinish is the exit
 * path for playback end and the "bika_hangup_exit" event, and is guarded to run once: it sends
 * chat messages, leaves the RTC channel and after 500 ms opens CallVirtualOverBikaActivity.
 * Tapping the video toggles the call controls in and out with animations.
 */
package com.zentetec.bika.live.callbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.databinding.ActivityOnlineCallBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.CallCameraBikaDialog;
import com.zentetec.bika.live.dialogbika.CallMuteBikaDialog;
import com.zentetec.bika.live.dialogbika.ExitDetainmentBikaDialog;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.animator.AnimaBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zentetec.bika.live.viewsbika.gift.GiftDialogBikaUtils;
import com.zentetec.bika.live.viewsbika.video.GSYVideoBikaUtils;
import com.zentetec.bika.live.viewsbika.video.MultiVideoCustomManager;

/**
 * 虚拟人电话连接页面
 */
public class CallVirtualBikaActivity extends BaseBikaActivity<ActivityOnlineCallBikaBinding> implements TimerTaskBikaHelper.OnTimerListener, GSYVideoBikaUtils.VideoStatueBikaCallBack {

    /**
     * Counts calls to completeBikaFinish; once above 0, later calls return at once, so the
     * messages and the end screen are issued only once.
     */
    public int completeFinishCount = 0;
    public ActivityOnlineCallBikaBinding virtualBinding;
    /**
     * True while the local camera stream is on; ivVisibleCallBika flips it, muting local video and
     * hiding flBusy when it becomes false.
     */
    public boolean isVisibleUser = true;
    /**
     * Mute state of the played clip, set in initData from playVoice and passed to the video loader
     * and to MultiVideoCustomManager.
     */
    public boolean isMuteVoice;
    public String resUrl;
    public long uId;
    /**
     * Last elapsed time reported by the timer through onSchedule; it is formatted into the
     * duration sent in the call status message.
     */
    public int schedule = 0;
    public AnchorBikaEntity mAnchorBikaEntity;
    /**
     * Time of the last accepted diamond-button tap, checked by JudeBikaUtils.enabledClickBika to
     * drop repeated taps.
     */
    public long clickTime;
    public AgoraRTCBikaInstanceUtils rtcInstanceUtils;
    public TimerTaskBikaHelper timerTaskBikaHelper;
    /**
     * Copied from the "playVoice" extra; when 0 the clip starts muted, the voice button opens the
     * diamond purchase dialog instead of unmuting, and the text hint is shown once playback
     * starts.
     */
    public int playVoice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because it copies mViewBinding into virtualBinding, which every
        // later step uses; setDelayedEnterBika needs the resUrl that initData reads.
        initView();
        initData();
        initListener();

        changeDisturbBika();
        setDelayedEnterBika();
    }

    /**
     * Fetches the shared RTC helper and attaches the local camera preview to flBusy; the camera
     * and visibility buttons call rtcInstanceUtils.getRtcEngine() directly, so they depend on this
     * having run.
     */
    public final void setLocalVideo() {
        rtcInstanceUtils = AgoraRTCBikaInstanceUtils.getInstance();
        rtcInstanceUtils.setupLocalVideoBika(this, virtualBinding.flBusy);
    }

    public final void changeDisturbBika() {
        NetRequestBikaUtils.getInstance().changeDisturbBika(true, "0");
    }

    public final void initView() {
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        virtualBinding = mViewBinding;
        forbidScreenShotBika();//禁止截屏
        forbidCloseScreenBika();//禁止锁屏
        // The loading image stays visible until onVideoStatue receives status 2.
        virtualBinding.ivVideoLoading.setVisibility(View.VISIBLE);
        virtualBinding.ivMuteCallBika.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    public final void initListener() {
        virtualBinding.ivGiftCall.setOnClickListener(v -> GiftDialogBikaUtils.getInstance().showGiftBika(this, getUserInfo(), String.valueOf(uId), "", 1));
        // Hang-up only opens ExitDetainmentBikaDialog; the call itself ends through
        // completeBikaFinish, which the "bika_hangup_exit" observer below calls.
        virtualBinding.ivHangUpCall.setOnClickListener(v -> ExitDetainmentBikaDialog.getInstance().callExitDetainmentBika(this, 1));
        virtualBinding.ivCamera.setOnClickListener(v -> rtcInstanceUtils.getRtcEngine().switchCamera());
        virtualBinding.ivDiamond.setOnClickListener(v -> {
            // clickTime is updated only when a tap is accepted, so the throttle is measured from
            // the last accepted tap, not from the last tap.
            if (JudeBikaUtils.enabledClickBika(clickTime)) {
                clickTime = TimeBikaUtils.getCurrentTimeInLong();
                BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(CallVirtualBikaActivity.this, 4, false);
            }
        });
        virtualBinding.ivReport.setOnClickListener(v -> BlackListAddBikaUtils.showReportAnchorBottomSheet(this, String.valueOf(uId), 1));
        virtualBinding.ivVoiceBika.setOnClickListener(v -> {
            // With playVoice 0 the button never changes mute state. Otherwise a muted clip is
            // unmuted at once, while muting needs confirmation in CallMuteBikaDialog; the icon is
            // bo when muted and br when not.
            if (JudeBikaUtils.enableClick()) {
                if (playVoice == 0) {
                    BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 4, false);
                    return;
                }
                if (isMuteVoice) {
                    isMuteVoice = false;
                    // The player is looked up by videoVirtual's key, the same view that
                    // setVideoBika loads the clip into.
                    MultiVideoCustomManager.getCustomManager(virtualBinding.inVideo.videoVirtual.getKey()).setNeedMute(isMuteVoice);
                    virtualBinding.ivVoiceBika.setImageResource(isMuteVoice ? R.mipmap.bo : R.mipmap.br);
                    return;
                }
                new CallMuteBikaDialog().showMuteHint(CallVirtualBikaActivity.this, isMute -> {
                    if (isMute) {
                        isMuteVoice = true;
                        MultiVideoCustomManager.getCustomManager(virtualBinding.inVideo.videoVirtual.getKey()).setNeedMute(isMuteVoice);
                        virtualBinding.ivVoiceBika.setImageResource(isMuteVoice ? R.mipmap.bo : R.mipmap.br);
                    }
                });
            }
        });
        virtualBinding.ivVisibleCallBika.setOnClickListener(v -> {
            // Turning the camera off needs confirmation in CallCameraBikaDialog, turning it on is
            // immediate; each branch mutes or unmutes the local stream and hides or shows the
            // flBusy preview together, and swaps the icon between cg (off) and fg (on).
            if (JudeBikaUtils.enableClick()) {
                if (isVisibleUser) {
                    new CallCameraBikaDialog().showCameraHint(this, isCloseCamera -> {
                        if (isCloseCamera) {
                            isVisibleUser = !isVisibleUser;
                            virtualBinding.ivVisibleCallBika.setImageResource(R.mipmap.cg);
                            rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(true);
                            virtualBinding.flBusy.setVisibility(View.GONE);
                        }
                    });
                } else {
                    isVisibleUser = true;
                    virtualBinding.ivVisibleCallBika.setImageResource(R.mipmap.fg);
                    rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(false);
                    virtualBinding.flBusy.setVisibility(View.VISIBLE);
                }
            }
        });
        virtualBinding.ivAtten.setOnClickListener(v -> {
            // The follow button is hidden only when the request reports success, so a failed
            // request leaves it in place for another tap.
            CallNetBikaUtils.getInstance().setAttentionBika(String.valueOf(uId), 0, success -> {
                if (success) {
                    virtualBinding.ivAtten.setVisibility(View.INVISIBLE);
                }
            });
        });

        // The observer is tied to this activity's lifecycle; the event ends the call through the
        // same once-only path as a playback error.
        LiveEventBus.get("bika_hangup_exit").observe(this, (Observer<Object>) o -> {
            completeBikaFinish(true);
        });
        // Tapping the video area shows or hides the call controls; see setCallFullSteepBika.
        virtualBinding.inVideo.vVideo.setOnClickListener(v -> setCallFullSteepBika());
    }

    /**
     * Shows the root layout and the local preview. The clip is loaded only when resUrl is not
     * empty; without it no playback status arrives, so the timer never starts and the loading
     * image stays.
     */
    public final void setDelayedEnterBika() {
        virtualBinding.clParent.setVisibility(View.VISIBLE);
        setLocalVideo();
        //填充视频
        if (!TextUtils.isEmpty(resUrl)) setVideoBika();
    }


    public final void initData() {
        // Missing extras fall back to 0 for uId and playVoice.
        uId = getIntent().getLongExtra("uId", 0L);
        int onlyVoice = getIntent().getIntExtra("playVoice", 0);
        playVoice = onlyVoice;
        // For example playVoice 0 gives isMuteVoice true and icon bo; playVoice 1 gives false and
        // icon br.
        isMuteVoice = onlyVoice == 0;//0时默认静音
        resUrl = getIntent().getStringExtra("resUrl");
        virtualBinding.tvNameCall.setText(getIntent().getStringExtra("anchorName"));
        virtualBinding.llSwitchBusy.setVisibility(View.VISIBLE);
        virtualBinding.vBg.setVisibility(View.VISIBLE);
        String avatar = getIntent().getStringExtra("anchorAvatar");
        GlideBikaUtils.loadImageBika(this, virtualBinding.llSwitchBusy, avatar);
        GlideBikaUtils.loadImageBika(this, virtualBinding.ivUserCall, avatar);
        virtualBinding.tvIdCall.setText("ID:" + uId);
        // Reads the anchor stored locally for uId, which may be null.
        mAnchorBikaEntity = ObjectBoxBika.queryAnchorBika(uId);
        // A new, empty entity is used, filled later by searchAnchorAgeBika, when resUrl is empty,
        // nothing is stored for uId, or the stored age is not greater than 0.
        if (TextUtils.isEmpty(resUrl) || mAnchorBikaEntity == null || mAnchorBikaEntity.getAge() <= 0) {
            mAnchorBikaEntity = new AnchorBikaEntity();
            searchAnchorAgeBika();
        }

        // The timer only reports through onSchedule; it is started in onVideoStatue, not here.
        TimerTaskBikaHelper timer = new TimerTaskBikaHelper();
        timer.setOnTimerListener(this::onSchedule);
        timerTaskBikaHelper = timer;
        initFollowStateBika();

        // The background shows the current user's own avatar, not the anchor's.
        GlideBikaUtils.loadImageBika(this, virtualBinding.ivBgAvatar, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());
        virtualBinding.ivVoiceBika.setImageResource(isMuteVoice ? R.mipmap.bo : R.mipmap.br);
    }

    /**
     * Asks whether uId is already followed; if so the follow button is hidden, otherwise it is
     * shown with the ca icon.
     */
    public final void initFollowStateBika() {
        CallNetBikaUtils.getInstance().getFollowStateBika(String.valueOf(uId), isFollow -> {
            if (isFollow) {
                virtualBinding.ivAtten.setVisibility(View.INVISIBLE);
                return;
            }
            virtualBinding.ivAtten.setVisibility(View.VISIBLE);
            virtualBinding.ivAtten.setImageResource(R.mipmap.ca);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }

    @Override
    public void onVideoStatue(int statue) {
        // Status 1 ends the call and status 2 starts it; any other value, such as 3, also ends it.
        // Both end paths pass false to completeBikaFinish.
        if (1 == statue) {
            completeBikaFinish(false);
            return;
        }
        if (2 == statue) {
            //播放开始
            virtualBinding.inVideo.vLayerVideo.setVisibility(View.GONE);
            virtualBinding.ivVideoLoading.setVisibility(View.GONE);
            // Fades out the avatar overlay and its background over 300 ms.
            AnimaBikaUtils.alphaTo0fAnimator(virtualBinding.llSwitchBusy, true, 300L, false, 0L);
            AnimaBikaUtils.alphaTo0fAnimator(virtualBinding.vBg, true, 300L, false, 0L);
            if (playVoice == 0) setTextLightAnimatorBika();
            // Timing starts only here, so the shown duration counts from playback start, not from
            // opening the screen.
            timerTaskBikaHelper.startTiming();
            return;
        }
        //播放异常挂断
        completeBikaFinish(false);
    }

    /**
     * Fetches the anchor record for uId. The result is ignored once the activity is no longer
     * running; a null record finishes the screen without the end screen; otherwise the record
     * replaces mAnchorBikaEntity, whose name and portrait are later used by the end-of-call
     * messages.
     */
    public final void searchAnchorAgeBika() {
        NetRequestBikaUtils.getInstance().searchAnchorBika(record -> {
            if (!JudeBikaUtils.isActivityRunning(this)) return;
            if (record == null) {
                finish();
                return;
            }
            mAnchorBikaEntity = record;
            GlideBikaUtils.loadImageBika(this, virtualBinding.ivUserCall, record.getPortrait());
        }, uId);
    }

    /**
     * 结束页面通知
     */
    public void completeBikaFinish(boolean isShowLoading) {
        // Every later call returns here, so a hang-up event arriving after a playback error cannot
        // send messages or open the end screen twice.
        if (completeFinishCount > 0) return;
        completeFinishCount++;
        virtualVideoResponseBika();
        // Sends a call status message with the CIT_PICK_UP status and the formatted schedule; an
        // empty portrait is sent as null.
        RongYunClientBikaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(uId), mAnchorBikaEntity.getName(), TextUtils.isEmpty(mAnchorBikaEntity.getPortrait()) ? null : mAnchorBikaEntity.getPortrait(), VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(), CommonBikaUtil.getDurationBika(schedule));

        // rtcInstanceUtils stays null if setLocalVideo never ran, hence the check.
        if (rtcInstanceUtils != null) rtcInstanceUtils.leaveChannel();
        // After 500 ms the end screen receives a fresh AnchorBikaEntity built from name, uId,
        // portrait and age as JSON, the duration label's text and resUrl, then this activity
        // finishes.
        virtualBinding.clParent.postDelayed(() -> {
            Intent intent = new Intent(this, CallVirtualOverBikaActivity.class);
            intent.putExtra("anchor", JsonBikaUtil.parseBeanToJson(new AnchorBikaEntity(mAnchorBikaEntity.getName(), uId, mAnchorBikaEntity.getPortrait(), mAnchorBikaEntity.getAge())));
            intent.putExtra("callDuration", getCallDuration());
            intent.putExtra("resUrl", resUrl);
            startActivity(intent);
            finish();
        }, 500L);
    }

    /**
     * Does nothing without a replyItem1 extra. Otherwise it queues replyItem1 as a message in the
     * uId conversation with a delay argument of 5000, using "uri" when the portrait is empty, and
     * reports the sid and msgId extras through answeredMsgBika.
     */
    public final void virtualVideoResponseBika() {
        String replyItem1 = getIntent().getStringExtra("replyItem1");
        if (TextUtils.isEmpty(replyItem1)) return;
        RongYunClientBikaUtils.getInstance(this).sendDelayedMsg(String.valueOf(uId), mAnchorBikaEntity.getName(), TextUtils.isEmpty(mAnchorBikaEntity.getPortrait()) ? "uri" : mAnchorBikaEntity.getPortrait(), replyItem1, 5000);
        NetRequestBikaUtils.getInstance().answeredMsgBika(getIntent().getStringExtra("sid"), getIntent().getStringExtra("msgId"));
    }

    public final void setTextLightAnimatorBika() {
        // Timeline: the hint appears 1500 ms after playback start, fades from 0.1 to full opacity
        // over 400 ms, and hides 6000 ms after the fade ends, about 7.9 s after playback start.
        virtualBinding.llTextHintCallBika.postDelayed(() -> runOnUiThread(() -> {
            virtualBinding.llTextHintCallBika.setVisibility(View.VISIBLE);
            AlphaAnimation alpha = new AlphaAnimation(0.1f, 1.0f);
            alpha.setDuration(400);
            virtualBinding.llTextHintCallBika.startAnimation(alpha);
            alpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Incremented once per fade that reaches its end.
                    ApplicationBika.virtualCallAnswerCount++;
                    virtualBinding.llTextHintCallBika.postDelayed(() -> virtualBinding.llTextHintCallBika.setVisibility(View.GONE), 6000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }), 1500);

    }

    @Override
    public void onBackPressed() {
        //重写 返回方法 禁用系统返回键操作
    }

    /**
     * playVoice is not a parameter: it is copied from the launching activity's own Intent,
     * defaulting to 0, and that activity is finished after this one starts.
     */
    public static void launchVirtualBika(Activity activity, String resUrl, long uId, String userName, String userAvatar, String replyItem1, String replyItem2, String sid, String msgId) {
        Intent intent = new Intent(activity, CallVirtualBikaActivity.class);
        intent.putExtra("resUrl", resUrl);
        intent.putExtra("uId", uId);
        intent.putExtra("replyItem1", replyItem1);
        intent.putExtra("replyItem2", replyItem2);
        intent.putExtra("sid", sid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("anchorName", userName);
        intent.putExtra("anchorAvatar", userAvatar);
        int onlyVoice = activity.getIntent().getIntExtra("playVoice", 0);
        intent.putExtra("playVoice", onlyVoice);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onSchedule(int time) {
        // Stores the elapsed time and renders it; getCallDuration later reads this label back.
        this.schedule = time;
        virtualBinding.tvTimeCall.setText(CommonBikaUtil.getDurationBika(time));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no ticks reach the views after destruction.
        timerTaskBikaHelper.onTimerCancel();
        CallLineCalculateDiamondBika.getInstance().upDateLocalBalance();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the null-record path in searchAnchorAgeBika, so the
        // player is muted whenever the screen closes.
        MultiVideoCustomManager.getCustomManager(virtualBinding.inVideo.videoVirtual.getKey()).setNeedMute(true);

    }

    //加载视频链接
    public final void setVideoBika() {
        virtualBinding.inVideo.videoVirtual.setVisibility(View.VISIBLE);
        // Passes isMuteVoice so the clip starts with the mute state chosen in initData, and this
        // activity as the status callback that drives onVideoStatue.
        GSYVideoBikaUtils.getInstance().loadingVideoUrlCallBika(virtualBinding.inVideo.videoVirtual, resUrl, isMuteVoice, this);
    }

    /**
     * 获取通话时长
     */
    public final String getCallDuration() {
        String s = getViewString(virtualBinding.tvTimeCall);
        if (TextUtils.isEmpty(s)) return "00:00";
        return s;
    }

    /**
     * INVISIBLE rather than GONE keeps each control's space in the layout while hidden.
     */
    public final void setViewOutInVisible() {
        virtualBinding.ivVisibleCallBika.setVisibility(View.INVISIBLE);
        virtualBinding.ivReport.setVisibility(View.INVISIBLE);
        virtualBinding.ivHangUpCall.setVisibility(View.INVISIBLE);
        virtualBinding.ivCamera.setVisibility(View.INVISIBLE);
        virtualBinding.clAtten.setVisibility(View.INVISIBLE);
        virtualBinding.tvTimeCall.setVisibility(View.INVISIBLE);
        virtualBinding.ivDiamond.setVisibility(View.INVISIBLE);
        virtualBinding.tvTimeCall.setVisibility(View.INVISIBLE);
        virtualBinding.vBgBottom.setVisibility(View.INVISIBLE);
        virtualBinding.ivVoiceBika.setVisibility(View.INVISIBLE);
        virtualBinding.ivBgCallTop.setVisibility(View.INVISIBLE);

    }

    /**
     * Attaches one Animation instance to every call control so they move together.
     */
    public final void setViewInAnima(Animation animation) {
        virtualBinding.ivReport.setAnimation(animation);
        virtualBinding.ivCamera.setAnimation(animation);
        virtualBinding.tvTimeCall.setAnimation(animation);
        virtualBinding.ivDiamond.setAnimation(animation);
        virtualBinding.ivHangUpCall.setAnimation(animation);
        virtualBinding.clAtten.setAnimation(animation);
        virtualBinding.ivVisibleCallBika.setAnimation(animation);
        virtualBinding.tvTimeCall.setAnimation(animation);
        virtualBinding.vBgBottom.setAnimation(animation);
        virtualBinding.ivVoiceBika.setAnimation(animation);
        virtualBinding.ivBgCallTop.setAnimation(animation);

    }

    /**
     * Same controls as setViewInAnima, given the exit animation.
     */
    public final void setViewOutAnima(Animation animation) {
        virtualBinding.ivDiamond.setAnimation(animation);
        virtualBinding.ivCamera.setAnimation(animation);
        virtualBinding.ivReport.setAnimation(animation);
        virtualBinding.ivHangUpCall.setAnimation(animation);
        virtualBinding.clAtten.setAnimation(animation);
        virtualBinding.ivVisibleCallBika.setAnimation(animation);
        virtualBinding.tvTimeCall.setAnimation(animation);
        virtualBinding.tvTimeCall.setAnimation(animation);
        virtualBinding.vBgBottom.setAnimation(animation);
        virtualBinding.ivVoiceBika.setAnimation(animation);
        virtualBinding.ivBgCallTop.setAnimation(animation);
    }

    public final void setViewVisible() {
        virtualBinding.clAtten.setVisibility(View.VISIBLE);
        virtualBinding.ivReport.setVisibility(View.VISIBLE);
        virtualBinding.ivVisibleCallBika.setVisibility(View.VISIBLE);
        virtualBinding.tvTimeCall.setVisibility(View.VISIBLE);
        virtualBinding.ivCamera.setVisibility(View.VISIBLE);
        virtualBinding.ivHangUpCall.setVisibility(View.VISIBLE);
        virtualBinding.ivDiamond.setVisibility(View.VISIBLE);
        virtualBinding.tvTimeCall.setVisibility(View.VISIBLE);
        virtualBinding.vBgBottom.setVisibility(View.VISIBLE);
        virtualBinding.ivVoiceBika.setVisibility(View.VISIBLE);
        virtualBinding.ivBgCallTop.setVisibility(View.VISIBLE);
    }

    /**
     * Controls are made visible before the animation is attached so the entrance animation can be
     * drawn.
     */
    public final void setViewInAnimaBika(Animation animation) {
        setViewVisible();
        setViewInAnima(animation);
    }

    /**
     * The exit animation is attached first, then the controls are set invisible.
     */
    public final void setViewOutAnimaBika(Animation animation) {
        setViewOutAnima(animation);
        setViewOutInVisible();
    }

    public final void setCallFullSteepBika() {
        // clAtten's visibility serves as the toggle state: visible means the controls are shown,
        // so R.anim.a4 plays and hides them; otherwise R.anim.a3 plays and shows them.
        if (virtualBinding.clAtten.getVisibility() == View.VISIBLE) { //显示
            @SuppressLint("ResourceType") Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.a4);
            setViewOutAnimaBika(animationOut);
            return;
        }
        //隐藏
        @SuppressLint("ResourceType") Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.a3);
        setViewInAnimaBika(animationIn);
    }
}
