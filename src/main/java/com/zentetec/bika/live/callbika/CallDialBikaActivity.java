/*
 * Runs an outgoing video call from the caller's side. onCreate closes at once on a missing anchor
 * or a busy call, offers a top-up when diamonds are short, and otherwise asks for camera and
 * microphone. startDialBika starts the ring tone, registers the RTM listener, requests a channel
 * and starts the timeout; onCallChannelBika then sends the RTM invitation. Accept opens the call
 * screen, while refusal, timeout or hang-up close this one. channelId and isHangUp are shared
 * between these paths so that a late server reply or RTM answer is cancelled or ignored.
 * isDialingBika stays true from onCreate until onDestroy.
 */
package com.zentetec.bika.live.callbika;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.permissionx.guolindev.PermissionX;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.CreateCallBikaBean;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.databinding.ActivityCallDialingBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.dialogbika.CallHintBikaDialog;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;

import io.agora.rtm.LocalInvitation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 主动呼叫主播：创建通话频道(call/create) -> RTM邀请 -> 主播接听进入通话 / 拒绝、超时、挂断结束
 */
public class CallDialBikaActivity extends BaseBikaActivity {

    public ActivityCallDialingBikaBinding dialBinding;
    /**
     * Read from the serializable extra "data"; its uid is a string, parsed to a long for the
     * channel request.
     */
    public AnchorwomanBikaBean anchorBean;
    /**
     * Set once the server created the call; null before that and after a refusal.
     */
    public volatile Long channelId;
    /**
     * True after the user hung up; a create reply arriving later is cancelled on the server.
     */
    public volatile boolean isHangUp;
    /**
     * Closed after CALL_WRING_TIME, or earlier by finish.
     */
    public CustomDialogBika wringHintDialog;
    /**
     * Seconds without an answer before the call is given up, as for the other ringing screens.
     */
    public int autoHangUpTime = 30;

    @Override
    public int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the early finish below as well, because onDestroy, which clears the flag,
        // still runs on that path.
        ApplicationBika.isDialingBika = true;
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        forbidCloseScreenBika();
        dialBinding = (ActivityCallDialingBikaBinding) mViewBinding;
        anchorBean = (AnchorwomanBikaBean) getIntent().getSerializableExtra("data");
        // The return keeps initViewBika from reading a null anchorBean.
        if (anchorBean == null || AppActivityStackBikaUtil.create().isCallBusy()) {
            finish();
            return;
        }
        initViewBika();
        // Registered before the diamond check, so hanging up also works while the top-up sheet is
        // shown.
        dialBinding.ivHangUpDialing.setOnClickListener(v -> hangUpBika());
        // Not enough diamonds for a minute: the quick top-up sheet; closing it closes this page.
        if (!AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(anchorBean.getChargePerMin())) {
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(this, 1, true);
            return;
        }
        requestCallPermissions();
    }

    public final void initViewBika() {
        dialBinding.tvNameCall.setText(anchorBean.getNickName());
        dialBinding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(anchorBean.getChargePerMin()));
        GlideBikaUtils.loadImageBika(this, dialBinding.ivAnchorCalled, anchorBean.getAvatar());
        GlideBikaUtils.loadImageBlurBika(this, dialBinding.bgAvatarBika, anchorBean.getAvatar());
        WaitTextTipsBika.setWaitHintBika(this, dialBinding.tvHintWait);
    }

    // 相机、录音权限，通话需要；拒绝则不拨打
    public final void requestCallPermissions() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList) ->
                        scope.showRequestReasonDialog(deniedList, getString(R.string.l1), getString(R.string.hj), getString(R.string.hi)))
                .onForwardToSettings((scope, deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, getString(R.string.l2), getString(R.string.hj)))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startDialBika();
                    } else {
                        finish();
                    }
                });
    }

    public final void startDialBika() {
        // The permission result can arrive after the user has already hung up; in that case
        // nothing is dialed.
        if (isHangUp) return;
        // The two stop events go out and any earlier tone is stopped before the ring tone plays,
        // so only one sound is heard.
        LiveEventBus.get("BIKA_STOP_SOUND_MATCH").post("");
        LiveEventBus.get("BIKA_STOP_SOUND_GAME").post("");
        SoundPlayerCall.getInstance().stopSoundBika();
        SoundPlayerCall.getInstance().playSoundBika(this);
        // Registered before the channel request, and so before onCallChannelBika sends the
        // invitation, so an early accept or refusal always finds a listener.
        initCallListenerBika();
        CallNetBikaUtils.getInstance().requestChannelBika(0, Long.parseLong(anchorBean.getUid()), this::onCallChannelBika);
        // Kept in mSubscribe so the base onDestroy disposes it; if the screen closes before 30
        // seconds, the timer never fires and never hangs up a finished screen.
        mSubscribe = Observable.timer(autoHangUpTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    ToastUtils.show(R.string.ge);
                    hangUpBika();
                });
    }

    /**
     * call/create reply: "" on failure, otherwise the raw body with data{errorCode, channelId, tokens}.
     */
    public final void onCallChannelBika(String channelInfo) {
        // An empty reply or a missing data object shows R.string.k4, and a non-zero errorCode
        // shows R.string.ge; both close the screen.
        CreateCallBikaBean createCallBikaBean = TextUtils.isEmpty(channelInfo) ? null
                : JsonBikaUtil.parseJsonToBean(channelInfo, CreateCallBikaBean.class);
        if (createCallBikaBean == null || createCallBikaBean.getData() == null) {
            callFailBika(R.string.k4);
            return;
        }
        if (createCallBikaBean.getData().getErrorCode() != 0) {
            callFailBika(R.string.ge);
            return;
        }
        // The user may hang up while call/create is in flight; hangUpBika then saw a null
        // channelId and could not cancel, so the cancel request is sent here once the id is known.
        channelId = createCallBikaBean.getData().getChannelId();
        if (isHangUp) {
            CallNetBikaUtils.getInstance().cancelCallBika(String.valueOf(channelId));
            return;
        }
        CallInvitationBikaInfo callInvitationInfo = new CallInvitationBikaInfo();
        callInvitationInfo.setAge(getUserInfo().getAge());
        callInvitationInfo.setAvatar(getUserInfo().getAvatar());
        callInvitationInfo.setNickName(getUserInfo().getNickName());
        callInvitationInfo.setGender(1);
        callInvitationInfo.setCallType(0);
        callInvitationInfo.setCalleeToken(createCallBikaBean.getData().getCalleeToken());
        callInvitationInfo.setCallerToken(createCallBikaBean.getData().getCallerToken());
        callInvitationInfo.setChargePerMin(anchorBean.getChargePerMin());
        // The invitation content is this object as JSON; startCallOnLineBika parses it back from
        // the accepted invitation.
        AgoraRTMBikaInstanceUtils.getInstance().createLocalInvitation(anchorBean.getUid(),
                String.valueOf(channelId), JsonBikaUtil.parseBeanToJson(callInvitationInfo));
        // A short "calling the anchor" hint while the invitation rings.
        wringHintDialog = CallHintBikaDialog.getInstance().hintWringCalledBika(this);
        // Posted on a view so the close runs on the main thread; finish also closes the dialog if
        // the screen ends first.
        dialBinding.tvHintWait.postDelayed(() -> CommonBikaUtil.closeDialogBika(this, wringHintDialog),
                ConstantCallBika.CALL_WRING_TIME);
    }

    public final void initCallListenerBika() {
        AgoraRTMBikaInstanceUtils.getInstance().setCallerRespListener(new AgoraRTMBikaInstanceUtils.RtmCallerRespListenerBika() {
            @Override
            public void onCallerAccepted(LocalInvitation localInvitation) {
                // Each callback moves its work to the main thread with runOnUiThread before
                // touching views or starting screens.
                runOnUiThread(() -> startCallOnLineBika(localInvitation));
            }

            @Override
            public void onCallerRefused() {
                // Cleared so a later hangUpBika does not cancel an invitation the anchor has
                // already refused.
                channelId = null;
                runOnUiThread(() -> {
                    // An empty avatar is sent as null rather than "".
                    RongYunClientBikaUtils.getInstance(CallDialBikaActivity.this).sendRemoteVideoMsg(
                            anchorBean.getUid(),
                            anchorBean.getNickName(),
                            TextUtils.isEmpty(anchorBean.getAvatar()) ? null : anchorBean.getAvatar(),
                            VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(),
                            "");
                    callFailBika(R.string.ge);
                });
            }

            @Override
            public void onCallerCanceled() {
                runOnUiThread(() -> finish());
            }
        });
    }

    /**
     * 主播接听，打开通话界面（与 AibCallWaitBikaView 相同的邀请信息）
     */
    public final void startCallOnLineBika(LocalInvitation localInvitation) {
        // An accept that arrives after hang-up, or after the screen stopped running, opens no
        // call.
        if (isHangUp || !JudeBikaUtils.isActivityRunning(this)) return;
        CallInvitationBikaInfo callInvitationInfo = JsonBikaUtil.parseJsonToBean(localInvitation.getContent(), CallInvitationBikaInfo.class);
        callInvitationInfo.setAvatar(anchorBean.getAvatar());
        callInvitationInfo.setNickName(anchorBean.getNickName());
        callInvitationInfo.setCallId(localInvitation.getCalleeId());
        callInvitationInfo.setChannelId(localInvitation.getChannelId());
        CallOnLineBikaActivity.launchCallBika(this, 0, callInvitationInfo);
        // Finishing after the launch keeps Back on the call screen from returning here; finish
        // also stops the ring tone.
        finish();
    }

    public final void callFailBika(int hintRes) {
        // A failure reported after the screen has closed shows no toast.
        if (!JudeBikaUtils.isActivityRunning(this)) return;
        ToastUtils.show(hintRes);
        finish();
    }

    /**
     * 挂断：取消RTM邀请，并通知服务端取消通话
     */
    public final void hangUpBika() {
        // The button, Back and the timeout can each call this; only the first call acts.
        if (isHangUp) return;
        isHangUp = true;
        // A null channelId means the server has not created the call yet or the anchor refused; in
        // the first case onCallChannelBika cancels the call when the reply arrives, since isHangUp
        // is now set.
        if (channelId != null) {
            AgoraRTMBikaInstanceUtils.getInstance().cancelLocalInvitation();
            CallNetBikaUtils.getInstance().cancelCallBika(String.valueOf(channelId));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as hanging up, so the invitation and the server call are cancelled rather
        // than left ringing.
        hangUpBika();
    }

    @Override
    public void finish() {
        // Every exit (hang-up, failure, accept, remote cancel) passes through here, so the hint
        // dialog and the ring tone end on all paths.
        CommonBikaUtil.closeDialogBika(this, wringHintDialog);
        super.finish();
        SoundPlayerCall.getInstance().stopSoundBika();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so RTM answers arriving later do not reach a destroyed screen.
        AgoraRTMBikaInstanceUtils.getInstance().setCallerRespListener(null);
        // Reset here rather than in finish, so the flag stays set until the screen is gone.
        ApplicationBika.isDialingBika = false;
    }
}
