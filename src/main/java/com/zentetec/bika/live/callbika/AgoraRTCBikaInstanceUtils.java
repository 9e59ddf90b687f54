/*
 * Wraps one shared Agora RtcEngine for a one-to-one video call: it creates and configures the
 * engine lazily, joins the channel, attaches local and remote SurfaceViews, and turns engine
 * callbacks into vibrations, UI updates and "bika_hangup_exit" events. Token upkeep runs on two
 * paths: a periodic renew timer calls getNewTokenBika(false), which also updates call consumption,
 * and the engine's expiry warning calls getNewTokenBika(true) after a 25 s delay. When a renewed
 * token has at most 60 s left, a one-second countdown starts and shows the remaining time on
 * CallOnLineBikaActivity. The activity, containers, callee and channel must be set before joining,
 * and destroyBika releases the engine so a later call can build a new one.
 */
package com.zentetec.bika.live.callbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.bean.CallCompleteParamBika;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.RenewTokenBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.CallRenewTokenBikaTimer;
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class AgoraRTCBikaInstanceUtils implements CallRenewTokenBikaTimer.OnTimerTokenListener, TimerTaskBikaHelper.OnTimerListener {

    /**
     * Receives the callee's SurfaceView; the decoding callback adds a view only while this
     * container is empty, so each call gets one remote view.
     */
    public FrameLayout mRemoteContainer;
    public CallRenewTokenBikaTimer callRenewTokenBikaTimer;
    /**
     * Seconds left on the current token, taken from the renew response and decremented once per
     * countdown tick.
     */
    public int downTime;
    public String userId;
    public int calleeId;
    public String channelId;
    public int chargePerMin;

    public TimerTaskBikaHelper countDownTaskHelper;
    public CallInvitationBikaInfo invitationInfo;
    public Activity mActivity;
    private Timer renewTokenDelayTimer;

    /**
     * Remote rendering is bound to calleeId, so setRemoteContainerBika must run before the remote
     * stream starts decoding.
     */
    public void setupRemoteVideoBika() {
        //首先判断下引擎是否初始化成功
        if (getRtcEngine() == null) return;
        SurfaceView remoteVideoBika = setupVideoBika(calleeId,false);
        mRemoteContainer.addView(remoteVideoBika);
    }

    /**
     * Holder-class idiom: INSTANCE is built when getInstance first touches this class, and every
     * caller shares it.
     */
    public static class SingletonHolder {
        public static final AgoraRTCBikaInstanceUtils INSTANCE = new AgoraRTCBikaInstanceUtils();
    }

    public static AgoraRTCBikaInstanceUtils getInstance() {
        return AgoraRTCBikaInstanceUtils.SingletonHolder.INSTANCE;
    }

    /**
     * Static, so the engine outlives any one activity; it is cleared only by destroyBika.
     */
    public static RtcEngine mRtcEngine;

    public RtcEngine getRtcEngine() {
        // An empty Agora id only sends mActivity to rootStartBika; the method still goes on to
        // build the engine lazily.
        if (TextUtils.isEmpty(ConstantCallBika.getAgoraId())){
            AppBikaUtils.rootStartBika(mActivity);
        }
        if (mRtcEngine == null) {
            mRtcEngine = initializeRTCEngine();
        }
        return mRtcEngine;
    }

    public  synchronized  boolean rtcInitSuccess() {
        if (mRtcEngine == null) {
            // The return value can be ignored because initializeRTCEngine assigns mRtcEngine
            // itself; a failed create leaves it null, so this returns false.
            initializeRTCEngine();
        }
        return mRtcEngine != null;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 每分钟通话费用
     * */
    public void setChargePrtMin(int charge) {
        this.chargePerMin = charge;
    }

    /**
     * 获取token看一下时间
     * */
    public final void getNewTokenBika(boolean isNewTokenExpire) {
        // The response's expireTs is the token's remaining lifetime in seconds; a failed request
        // is ignored and the engine keeps its current token.
        OkHttpUtils
            .get()
            .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/renew-token"))
            .addParams("channelId", CommonBikaUtil.getChannelId(channelId))
            .build()
            .execute(new NetCallBackBika() {
                @Override
                public void onSuccessBika(String response, int id) {
                    final RenewTokenBikaBean bean = JsonBikaUtil.parseJsonToBean(response, RenewTokenBikaBean.class);
                    if (bean != null && bean.getData() != null) {
                        // Example: expireTs 45 sets downTime to 45 and starts ticking; expireTs
                        // 300 renews with no countdown.
                        if (bean.getData().getExpireTs() <= 60) {//有效期不足一分钟时开始倒计时
                            startCountdownTimerBika(bean);
                        }
                        //刷新token
                        mRtcEngine.renewToken(bean.getData().getToken());
                        // True only on the path from the engine's expiry warning, so only the
                        // timed renewal is billed against chargePerMin.
                        if (!isNewTokenExpire) {
                            //定时续期时更新通话消费
                            CallLineCalculateDiamondBika.getInstance().upDateCallConsumption(chargePerMin);
                        }
                    }
                }

                @Override
                public void onFailureBika(Call call, Exception e, int id) {}
            });
    }

    @Override
    public void onSchedule(int taskId, int schedule) {
        // Only schedule 1 from the periodic renew timer triggers a billed renewal; other values do
        // nothing.
        if (schedule == 1) {
            getNewTokenBika(false);
        }
    }

    /**
     * The engine invokes these callbacks off the main thread, so view and timer work is posted
     * with runOnUiThread.
     */
    public final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            //25秒后刷新token
            mActivity.runOnUiThread(() -> {
                // Each warning replaces any pending Timer with one that fires once, 25 s later.
                if (renewTokenDelayTimer != null) {
                    renewTokenDelayTimer.cancel();
                }
                renewTokenDelayTimer = new Timer();
                renewTokenDelayTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        getNewTokenBika(true);
                    }
                }, 25 * 1000L);
            });
        }

        /**
         * remote join 远程用户加入
         * @param uid                   用户id
         * @param elapsed              延迟时间
         */
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            // UIDs strictly between 8888 and 9999 are skipped in every callback below, so they
            // never vibrate, render or end the call.
            if (uid > 8888 && uid < 9999) {//忽略此区间的uid
                return;
            }
            mActivity.runOnUiThread(() -> {
                doVibrateBika();
                // Renewal timing begins when the peer joins, not when this side joins the channel.
                renewTokenStartTimeBika();
            });
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            // Waiting for the decoding state means a view is created only once frames actually
            // arrive.
            if (state == Constants.REMOTE_VIDEO_STATE_DECODING) {
                mActivity.runOnUiThread(() -> {
                    if (mRemoteContainer.getChildCount() > 0) return;
                    setupRemoteVideoBika();
                });
            }
        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            // Both this and onConnectionLost end the call through the event bus with the local
            // userId and a different message string.
            LiveEventBus.get("bika_hangup_exit").post(new CallCompleteParamBika(userId, ApplicationBika.contextBika.getString(R.string.g5)));
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            LiveEventBus.get("bika_hangup_exit").post(new CallCompleteParamBika(userId, ApplicationBika.contextBika.getString(R.string.g4)));
        }

        /**
         * remote user reason: 主动调用离开 or 超时退出
         * @param uid
         * @param reason
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            doVibrateBika();
            // Unlike the other ends, this reports calleeId and runs the vibration directly on the
            // callback thread.
            LiveEventBus.get("bika_hangup_exit").post(new CallCompleteParamBika(String.valueOf(calleeId), ApplicationBika.contextBika.getString(R.string.ga)));
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            if (uid > 8888 && uid < 9999) {
                return;
            }
            mActivity.runOnUiThread(AgoraRTCBikaInstanceUtils.this::doVibrateBika);
        }
    };


    @SuppressLint("MissingPermission")
    public final void doVibrateBika() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        //震动两次，每次200毫秒
        vibrator.vibrate(new long[]{200, 200, 200, 200}, -1);
    }

    public void setupLocalVideoBika(Activity activity, FrameLayout mLocalContainer) {
        this.mActivity = activity;
        if (getRtcEngine() == null) return;
        // UID 0 binds the canvas to the local user.
        SurfaceView localVideo = setupVideoBika(0, true);//本地视频
        mLocalContainer.addView(localVideo);
        // Stopping before starting restarts the preview so it renders into the newly added
        // surface.
        getRtcEngine().stopPreview();
        getRtcEngine().startPreview();
    }

    public final void startCountdownTimerBika(RenewTokenBikaBean bean) {
        downTime = bean.getData().getExpireTs();
        if (countDownTaskHelper != null) {
            // Cancels any countdown still running, so only one helper ever decrements downTime.
            countDownTaskHelper.onTimerCancel();
        }
        countDownTaskHelper = new TimerTaskBikaHelper();
        // Resolves to the one-argument onSchedule overload, the countdown tick, not the
        // token-renewal one.
        countDownTaskHelper.setOnTimerListener(this::onSchedule);
        countDownTaskHelper.startTiming();
    }

    /**
     * uid 是用户的id  服务端得到的id
     * isLocal 是不是本地的
     * */
    public final SurfaceView setupVideoBika(int uid, boolean isLocal) {
        SurfaceView surface = RtcEngine.CreateRendererView(mActivity.getBaseContext());
        surface.setZOrderMediaOverlay(true);
        if (isLocal) {
            if (mActivity instanceof CallOnLineBikaActivity) {
                // Keeps the local surface above the remote one when both share the call screen.
                surface.setZOrderOnTop(true);
            }
            // RENDER_MODE_HIDDEN fills the view and crops what does not fit the aspect ratio.
            getRtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        } else {
            getRtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }


    public RtcEngine initializeRTCEngine() {
        // Any exception from create or configuration is swallowed, leaving mRtcEngine null, or set
        // but partly configured if it failed after creation.
        try {
            if (mRtcEngine == null) {
                mRtcEngine = RtcEngine.create(ApplicationBika.contextBika, ConstantCallBika.getAgoraId(), mRtcEventHandler);
                mRtcEngine.enableVideo();//视频开启
                mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);//通信模式
                mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, 3);
                int beautyType = 2;//明暗对比度
                float lightening = 0.6f;//美白参数 0 ~ 1
                float smoothness = 0.8f;//磨皮参数参数 0 ~ 1
                float redness = 0.7f;//红润参数 0 ~ 1
                float sharpness = 0.3f;//锐化参数 0 ~ 1
                BeautyOptions bo = new BeautyOptions(beautyType, lightening, smoothness, redness, sharpness);//构造VideoBeautyOptions
                mRtcEngine.setBeautyEffectOptions(true, bo);//配置美颜并启用
                // Low-cost video: 320x180 at 10 fps, with orientation fixed to portrait.
                mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
            }
        } catch (Exception ignored) {}
        return mRtcEngine;
    }

    public void setRemoteContainerBika(FrameLayout mRemoteContainer, int calleeId) {
        this.mRemoteContainer = mRemoteContainer;
        this.calleeId = calleeId;
    }

    public void leaveChannel() {
        // Going through getRtcEngine can create an engine only to leave with it when none existed.
        if (getRtcEngine() != null) {
            mRtcEngine.stopPreview();
            mRtcEngine.leaveChannel();
        }
    }

    public void remoteUserLeftBika(Activity activity, String topTitle, String actionTitle) {
        // Leaves the channel and stops both timers before reporting, so no renewal or countdown
        // fires after the call is completed.
        leaveChannel();
        if (callRenewTokenBikaTimer != null){
            callRenewTokenBikaTimer.onTimerCancel();
        }
        if (countDownTaskHelper != null) {
            countDownTaskHelper.onTimerCancel();
        }
        ToastUtils.show(topTitle);
        // The invitation is sent back as JSON along with the channel id and the action title.
        CallNetBikaUtils.getInstance().completeCallBika(activity, CommonBikaUtil.getChannelId(channelId), actionTitle,JsonBikaUtil.parseBeanToJson(invitationInfo));
    }

    @Override
    public void onSchedule(int schedule) {
        downTime--;
        // Example: downTime 2 shows 1, then 0, and on the next tick -1 cancels; it also cancels as
        // soon as isLastMinCall turns true.
        if (downTime >= 0 && !isLastMinCall()) {
            if (mActivity instanceof CallOnLineBikaActivity) {
                ((CallOnLineBikaActivity) mActivity).setCountDownBika(downTime);
            }
        } else {
            countDownTaskHelper.onTimerCancel();
        }
    }

    public final boolean isLastMinCall() {
        // True while the diamond value from CallLineCalculateDiamondBika exceeds the per-minute
        // charge, and that stops the countdown.
        return CallLineCalculateDiamondBika.getInstance().getGiftListShowDiamondLong() > chargePerMin;
    }

    public void joinRTCChannelBika(CallInvitationBikaInfo invitationInfo) {
        this.invitationInfo = invitationInfo;
        // The invitation and channel are stored before the engine check, so later renewals and
        // completion reports can use channelId even if the engine failed.
        channelId = invitationInfo.getChannelId();
        if (getRtcEngine() == null) return;
        // The local user's uid becomes the Agora uid; Integer.parseInt throws if it is not a plain
        // int.
        userId = String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid());
        // The third argument fills the SDK's optional info slot.
        mRtcEngine.joinChannel(invitationInfo.getCallerToken(), channelId, ConstantBika.getSignMixCk(), Integer.parseInt(userId));
        setVolumeBikaLive();
    }

    public final void setVolumeBikaLive() {
        mRtcEngine.adjustRecordingSignalVolume(200);//设置采集的音量，100为原始音量
        // Where 100 is the original level, capture is doubled, and playback is 1.5x on a headset
        // or 2x on the speaker.
        mRtcEngine.adjustPlaybackSignalVolume(isHeadsetOnBikaLive() ? 150 : 200);//设置播放的音量，100为原始音量
    }

    //true 耳机      false 喇叭
    public final boolean isHeadsetOnBikaLive() {
        AudioManager audioManager = (AudioManager) ApplicationBika.contextBika.getSystemService(Context.AUDIO_SERVICE);
        // Bluetooth counts only when A2DP audio is routed, not when just a headset is paired.
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    public void renewTokenStartTimeBika() {
        // The timer is built once and then reused; resetting its schedule to 0 restarts the count
        // so renewals line up with the newest join.
        if (callRenewTokenBikaTimer == null) {
            callRenewTokenBikaTimer = new CallRenewTokenBikaTimer();
            callRenewTokenBikaTimer.setOnTimerListener(this);
        } else {
            callRenewTokenBikaTimer.setSchedule(0);
        }
        callRenewTokenBikaTimer.startTiming();
    }

    public void destroyBika() {
        if (renewTokenDelayTimer != null) {
            renewTokenDelayTimer.cancel();
            renewTokenDelayTimer = null;
        }
        // Clearing the static reference makes the next getRtcEngine create a fresh engine; the
        // renew and countdown timers are not stopped here.
        RtcEngine.destroy();
        mRtcEngine = null;
    }
}
