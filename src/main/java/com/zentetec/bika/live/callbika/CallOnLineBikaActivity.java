/*
 * Runs the screen for a video call in progress. It reads a JSON invitation from the launching
 * Intent, starts the RTC session with local and remote video containers, and starts a timer whose
 * ticks write the elapsed time on screen. onCreate must set binding before initDataBika, which
 * creates rtcInstanceUtils; the click handlers from initListenerBika use that field. Tapping the
 * root layout shows or hides the control overlay with an animation, and clAtten's visibility
 * records which state the overlay is in. Event-bus messages handle a remote hang-up and balance
 * changes, and finish sends a call-status message chosen by callSource before refreshing the local
 * balance.
 */
package com.zentetec.bika.live.callbika;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.CallCompleteParamBika;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BlackListAddBikaUtils;
import com.zentetec.bika.live.databinding.ActivityOnlineCallBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.CallCameraBikaDialog;
import com.zentetec.bika.live.dialogbika.CallMuteBikaDialog;
import com.zentetec.bika.live.dialogbika.ExitDetainmentBikaDialog;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zentetec.bika.live.viewsbika.gift.GiftDialogBikaUtils;

/**
 * Implements OnTimerListener so the timer can deliver elapsed seconds to onSchedule.
 */
public class CallOnLineBikaActivity extends BaseBikaActivity implements TimerTaskBikaHelper.OnTimerListener {

    public ActivityOnlineCallBikaBinding binding;
    /**
     * Holds the callee's callId, which is used as the target for follow, report, gift and chat
     * messages.
     */
    public String targetId;
    public String channelId;
    public AgoraRTCBikaInstanceUtils rtcInstanceUtils;
    public TimerTaskBikaHelper timerTaskBikaHelper;
    /**
     * True while all remote audio is muted; the voice button's icon follows this flag.
     */
    public boolean isMuteVoice;
    /**
     * Passed unchanged to setAttentionBika; nothing in this class assigns it, so it stays 0.
     */
    public int attentionType = 0;
    //通话来源
    public int callSource = 0;
    public CallInvitationBikaInfo invitationInfo;
    /**
     * Read from the invitation, handed to the RTC helper, and compared with the balance in the
     * user-info observer.
     */
    public int chargePerMin;
    /**
     * Tracks whether the local camera preview is shown; the camera button reads it to decide
     * between hiding and showing.
     */
    public boolean isVisibleUser = true;

    /**
     * The order matters: the local preview goes into flBusy, then the channel is joined, then the
     * remote container is bound to the callee. The callee id comes from Integer.parseInt, so a
     * callId that is not a decimal integer throws NumberFormatException.
     */
    public final void setRtcBika() {
        rtcInstanceUtils.setupLocalVideoBika(this, binding.flBusy);
        rtcInstanceUtils.joinRTCChannelBika(invitationInfo);
        rtcInstanceUtils.setRemoteContainerBika(binding.flBusyRemote, Integer.parseInt(invitationInfo.getCallId()));
        rtcInstanceUtils.setChargePrtMin(chargePerMin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aj;
    }


    public final void initDataBika() {
        // Both the timer and the RTC setup depend on this parse. On null the method returns early,
        // which leaves rtcInstanceUtils and timerTaskBikaHelper null.
        invitationInfo = JsonBikaUtil.parseJsonToBean(getIntent().getStringExtra("invitationInfo"), CallInvitationBikaInfo.class);
        if (invitationInfo == null) return;
        targetId = invitationInfo.getCallId();
        channelId = CommonBikaUtil.getChannelId(invitationInfo.getChannelId());
        callSource = getIntent().getIntExtra("source", 0);
        chargePerMin = invitationInfo.getChargePerMin();
        binding.setInvitationInfo(invitationInfo);
        binding.tvNameCall.setText(invitationInfo.getNickName());
        binding.tvIdCall.setText(invitationInfo.getShowId());
        timerTaskBikaHelper = new TimerTaskBikaHelper();
        timerTaskBikaHelper.setOnTimerListener(this::onSchedule);
        // The timer starts before the RTC setup, so the clock counts from screen creation rather
        // than from when the remote video appears.
        timerTaskBikaHelper.startTiming();

        // Must come after chargePerMin is assigned, because setRtcBika passes it on to the RTC
        // helper.
        setCallConfigBika();
        // The follow button is hidden when the callee is already followed; otherwise it is shown
        // with its follow image.
        CallNetBikaUtils.getInstance().getFollowStateBika(targetId, follow -> {
            if (follow) {
                binding.ivAtten.setVisibility(View.INVISIBLE);
            } else {
                binding.ivAtten.setVisibility(View.VISIBLE);
                binding.ivAtten.setImageResource(R.mipmap.ca);
            }
        });
        //设置用户头像
        GlideBikaUtils.loadImageBika(this, binding.ivBgAvatar, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());
        GlideBikaUtils.loadImageBika(this, binding.ivUserCall, invitationInfo.getAvatar());
    }

    //设置声网rtc
    public final void setCallConfigBika() {
        // Assigns the field first because setRtcBika and every click handler dereference
        // rtcInstanceUtils.
        rtcInstanceUtils = AgoraRTCBikaInstanceUtils.getInstance();
        setRtcBika();
    }

    public final void initListenerBika() {
        //通话中挂断电话
        LiveEventBus.get("bika_hangup_exit").observe(
                this, objectMessage -> {
                    CallCompleteParamBika callCompleteParam = (CallCompleteParamBika) objectMessage;
                    rtcInstanceUtils.remoteUserLeftBika(this,
                            callCompleteParam.getCallCompleteHint(),
                            callCompleteParam.getHangUpId());
                });
        //用户信息发生变化
        LiveEventBus.get("bika_user_info_changes")
                .observe(this, objectMessage -> {
                    // Clears tvTimeBusy once the value from getGiftListShowDiamondLong is strictly
                    // greater than one minute's charge. For example, with chargePerMin 60, a value
                    // of 61 clears the text and 60 leaves it.
                    if (CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondLong() > chargePerMin) {
                        binding.tvTimeBusy.setText("");
                    }
                });
        //举报
        binding.ivReport.setOnClickListener(view -> BlackListAddBikaUtils.showReportAnchorBottomSheet(this, targetId, 1));
        //更多操作
        binding.clParentCall.setOnClickListener(view -> {
            setCallFullSteepBika();
        });
        //送礼物
        binding.ivGiftCall.setOnClickListener(view -> {
            GiftDialogBikaUtils.getInstance().showGiftBika(this, getUserInfo(), targetId, channelId, 1);
        });
        //切换摄像头
        binding.ivCamera.setOnClickListener(view -> rtcInstanceUtils.getRtcEngine().switchCamera());
        //挂断
        binding.ivHangUpCall.setOnClickListener(view -> ExitDetainmentBikaDialog.getInstance().callExitDetainmentBika(this, 1));
        //钻石充值
        binding.ivDiamond.setOnClickListener(view -> {
            if (JudeBikaUtils.enableClick())
                BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 1, false);
        });
        //静音
        binding.ivVoiceBika.setOnClickListener(view -> {
            if (JudeBikaUtils.enableClick()) {
                // Unmuting takes effect immediately. Muting waits for CallMuteBikaDialog and
                // applies only if its callback reports true.
                if (isMuteVoice) {
                    isMuteVoice = false;
                    rtcInstanceUtils.getRtcEngine()
                            .muteAllRemoteAudioStreams(isMuteVoice);
                    binding.ivVoiceBika.setImageResource(isMuteVoice ? R.mipmap.bo : R.mipmap.br);
                } else {
                    new CallMuteBikaDialog().showMuteHint(this, isMuted -> {
                        if (isMuted) {
                            // This branch runs only when isMuteVoice was false, so the toggle
                            // always sets it to true here.
                            isMuteVoice = !isMuteVoice;
                            rtcInstanceUtils.getRtcEngine()
                                    .muteAllRemoteAudioStreams(isMuteVoice);
                            binding.ivVoiceBika.setImageResource(isMuteVoice ? R.mipmap.bo : R.mipmap.br);
                        }
                    });
                }
            }


        });
        //摄像头显示/隐藏
        binding.ivVisibleCallBika.setOnClickListener(view -> {
            if (JudeBikaUtils.enableClick()) {
                // Turning the camera off needs confirmation from the dialog. It then stops the
                // local video stream and removes the preview views from flBusy.
                if (isVisibleUser) {
                    //关闭摄像头
                    new CallCameraBikaDialog().showCameraHint(this, isShow -> {
                        if (isShow) {
                            isVisibleUser = !isVisibleUser;
                            binding.ivVisibleCallBika.setImageResource(R.mipmap.cg);
                            rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(true);
                            binding.flBusy.setVisibility(View.GONE);
                            binding.flBusy.removeAllViews();
                        }
                    });
                } else {
                    isVisibleUser = true;
                    binding.ivVisibleCallBika.setImageResource(R.mipmap.fg);
                    rtcInstanceUtils.getRtcEngine().muteLocalVideoStream(false);
                    // The preview views were removed when the camera was turned off, so the
                    // preview is rebuilt into flBusy before it is shown again.
                    rtcInstanceUtils.setupLocalVideoBika(this, binding.flBusy);
                    binding.flBusy.setVisibility(View.VISIBLE);
                }
            }


        });
        //关注
        binding.ivAtten.setOnClickListener(view -> {
            // The icon is hidden only when the callback reports success; on failure it stays so
            // the user can retry.
            CallNetBikaUtils.getInstance().setAttentionBika(targetId, attentionType, attention -> {
                if (attention) binding.ivAtten.setVisibility(View.INVISIBLE);
            });
        });
    }

    //显示控件
    public final void setViewVisible() {
        binding.clAtten.setVisibility(View.VISIBLE);
        binding.ivReport.setVisibility(View.VISIBLE);
        binding.ivVisibleCallBika.setVisibility(View.VISIBLE);
        binding.tvTimeCall.setVisibility(View.VISIBLE);
        binding.ivCamera.setVisibility(View.VISIBLE);
        binding.ivHangUpCall.setVisibility(View.VISIBLE);
        binding.ivDiamond.setVisibility(View.VISIBLE);
        binding.tvTimeCall.setVisibility(View.VISIBLE);
        binding.vBgBottom.setVisibility(View.VISIBLE);
        binding.ivVoiceBika.setVisibility(View.VISIBLE);
        binding.ivBgCallTop.setVisibility(View.VISIBLE);
    }

    //设置视图不可见
    public final void setViewOutInVisible() {
        binding.ivVisibleCallBika.setVisibility(View.INVISIBLE);
        binding.ivReport.setVisibility(View.INVISIBLE);
        binding.ivHangUpCall.setVisibility(View.INVISIBLE);
        binding.ivCamera.setVisibility(View.INVISIBLE);
        binding.clAtten.setVisibility(View.INVISIBLE);
        binding.tvTimeCall.setVisibility(View.INVISIBLE);
        binding.ivDiamond.setVisibility(View.INVISIBLE);
        binding.tvTimeCall.setVisibility(View.INVISIBLE);
        binding.vBgBottom.setVisibility(View.INVISIBLE);
        binding.ivVoiceBika.setVisibility(View.INVISIBLE);
        binding.ivBgCallTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup (status bar, screenshot blocking, screen kept on) is applied before any
        // data loads.
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        forbidScreenShotBika();
        forbidCloseScreenBika();
        // mViewBinding is only read after super.onCreate, so this cast must stay after that call.
        binding = (ActivityOnlineCallBikaBinding) mViewBinding;
        // Stops whatever SoundPlayerCall is playing as soon as the call screen opens.
        SoundPlayerCall.getInstance().stopSoundBika();
        // initDataBika must run before initListenerBika, whose handlers use targetId, channelId
        // and rtcInstanceUtils.
        initDataBika();
        initListenerBika();
    }

    /**
     * 启动视频通话
     *
     * @param activity       Activity
     * @param callInfoSource 通话来源
     * @param invitationInfo CallInvitationBika
     */
    public static void launchCallBika(Activity activity, int callInfoSource, CallInvitationBikaInfo invitationInfo) {
        // The extra keys "source" and "invitationInfo" must match what initDataBika reads; the
        // invitation travels as a JSON string.
        Intent callIntent = new Intent(activity, CallOnLineBikaActivity.class);
        callIntent.putExtra("source", callInfoSource);
        callIntent.putExtra("invitationInfo", JsonBikaUtil.parseBeanToJson(invitationInfo));
        activity.startActivity(callIntent);
    }


    @Override
    public void onSchedule(int second) {
        // The formatted duration is also read back from tvTimeCall when finish sends the
        // call-status message.
        binding.tvTimeCall.setText(CommonBikaUtil.getDurationBika(second));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerTaskBikaHelper != null) {
            // The null check covers the case where initDataBika returned early and never created
            // the timer.
            timerTaskBikaHelper.onTimerCancel();
        }
    }

    public void setCountDownBika(int time) {
        // The buy-diamond dialog opens only when the value is exactly 30; any other value does
        // nothing.
        if (time == 30) {
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 1, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //音量键不拦截，其余按键拦截
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return false;
        } else {
            return keyCode != KeyEvent.KEYCODE_VOLUME_UP;
        }
    }

    /**
     * One Animation instance is shared by all overlay views so they move together.
     */
    public final void setViewInAnima(Animation animation) {
        binding.ivReport.setAnimation(animation);
        binding.ivCamera.setAnimation(animation);
        binding.tvTimeCall.setAnimation(animation);
        binding.ivDiamond.setAnimation(animation);
        binding.ivHangUpCall.setAnimation(animation);
        binding.clAtten.setAnimation(animation);
        binding.ivVisibleCallBika.setAnimation(animation);
        binding.tvTimeCall.setAnimation(animation);
        binding.vBgBottom.setAnimation(animation);
        binding.ivVoiceBika.setAnimation(animation);
        binding.ivBgCallTop.setAnimation(animation);
    }

    //按钮进入
    public final void setViewInAnimaBika(Animation animation) {
        // Views are made visible before the animation is attached so the entrance animation can be
        // seen.
        setViewVisible();
        setViewInAnima(animation);
    }

    public final void setViewOutAnima(Animation animation) {
        binding.ivDiamond.setAnimation(animation);
        binding.ivCamera.setAnimation(animation);
        binding.ivReport.setAnimation(animation);
        binding.ivHangUpCall.setAnimation(animation);
        binding.clAtten.setAnimation(animation);
        binding.ivVisibleCallBika.setAnimation(animation);
        binding.tvTimeCall.setAnimation(animation);
        binding.tvTimeCall.setAnimation(animation);
        binding.vBgBottom.setAnimation(animation);
        binding.ivVoiceBika.setAnimation(animation);
        binding.ivBgCallTop.setAnimation(animation);
    }

    //按钮退出
    public final void setViewOutAnimaBika(Animation animation) {
        // The exit animation is attached before the views are made invisible.
        setViewOutAnima(animation);
        setViewOutInVisible();
    }

    public final void deleteCallMessage() {
        // Each send reads tvTimeCall at the moment it runs, so it picks up the duration as
        // currently displayed.
        RongYunClientBikaUtils.getInstance(this).sendVideoMsgDelete(targetId,
                VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(),
                getViewString(binding.tvTimeCall), true);
        // The second message, with the callee's nickname and avatar, is posted 200 ms after the
        // first.
        binding.clAtten.postDelayed(() -> {
            RongYunClientBikaUtils.getInstance(this).sendRemoteVideoMsg(targetId,
                    invitationInfo.getNickName(),
                    invitationInfo.getAvatar(),
                    VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(),
                    getViewString(binding.tvTimeCall));
        }, 200);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, which still leaves binding readable. Source 0 sends one status
        // message, source 2 sends the delete-then-resend pair, and the balance refresh happens in
        // every case.
        if (callSource == 0) {
            RongYunClientBikaUtils.getInstance(this).sendVideoMsg(targetId,
                    VideoCallStatusBikaMessage.Status.CIT_PICK_UP.getStatus(),
                    getViewString(binding.tvTimeCall));
        } else if (2 == callSource) {
            deleteCallMessage();
        }
        CallLineCalculateDiamondBika.getInstance().upDateLocalBalance();
    }

    public final void setCallFullSteepBika() {
        // clAtten's visibility stands for the whole overlay. If visible, the hide animation plays;
        // otherwise the show animation plays.
        if (binding.clAtten.getVisibility() == View.VISIBLE) {
            setViewOutAnimaBika(AnimationUtils.loadAnimation(this, R.anim.a4));
        } else {
            setViewInAnimaBika(AnimationUtils.loadAnimation(this, R.anim.a3));
        }
    }
}
