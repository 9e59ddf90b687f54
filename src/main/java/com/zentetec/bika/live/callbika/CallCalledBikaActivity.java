/*
 * Incoming call screen: it is opened with the invitation serialized as JSON, shows the caller and
 * the current user, plays a ring, asks for camera and microphone, and lets the user answer or hang
 * up. Answering checks the diamond balance and then accepts through the RTM singleton, whose
 * callee listener shows a wait view and tells the server; when the server agrees, the online call
 * screen opens after a delay. Hanging up goes through refuseRemoteBika, any callee cancel finishes
 * this screen, and finish unregisters the listener and stops the ring.
 */
package com.zentetec.bika.live.callbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.databinding.ActivityCallCalledBikaBinding;
import com.zentetec.bika.live.dialogbika.BuyDiamondBikaDialog;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.viewsbika.CallWaitBikaView;
import com.permissionx.guolindev.PermissionX;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CallCalledBikaActivity extends BaseBikaActivity implements NetRequestBikaUtils.IAnchorCallBack {

    /**
     * Time of the last accepted tap, shared by both buttons, so a quick second tap on either one
     * is ignored.
     */
    public long clickTime;

    public ActivityCallCalledBikaBinding calledBinding;
    public AgoraRTMBikaInstanceUtils rtmInstanceUtils;
    public CallInvitationBikaInfo normalCallInvitationInfo;
    public AnchorwomanBikaBean anchorData;

    public String anchorAvatar, anchorName;
    /**
     * Holds the caller's RTM id, which the RTM wrapper copied into callId; Long.parseLong throws
     * if it is not numeric.
     */
    public long callId;
    public int anchorAge;
    public CallWaitBikaView waitViewBika;

    /**
     * Milliseconds between the server accepting the call and the online call screen opening.
     */
    public int transitionWaitTime = 3000;


    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        calledBinding = (ActivityCallCalledBikaBinding) mViewBinding;
        // initNormalCallBika writes into calledBinding, so the cast must come first; initCallBika
        // must run before any tap, because the click handlers use rtmInstanceUtils.
        initNormalCallBika();
        initCallBika();
        initViewBika();
        initListenerBika();
        requestPermission();
    }

    // 请求相机、录音权限
    public final void requestPermission() {
        // If any permission is still denied after the dialogs, the request starts again, so the
        // screen keeps asking until both are granted.
        PermissionX.init(this)
                .permissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .onExplainRequestReason((scope, deniedList) -> {
                    String message = getString(R.string.l1);
                    scope.showRequestReasonDialog(deniedList, message, getString(R.string.hj), getString(R.string.hi));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    String message = getString(R.string.l2);
                    scope.showForwardToSettingsDialog(deniedList, message, getString(R.string.hj));
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        requestPermission();
                    }
                });
    }


    public final void initNormalCallBika() {
        String normalCallInvitationInfoJson = getIntent().getStringExtra("normalCallInvitationInfo");

        // The JSON comes from launchCalledBika; a missing extra or failed parse would stop the
        // screen at the getter calls below.
        normalCallInvitationInfo = JsonBikaUtil.parseJsonToBean(normalCallInvitationInfoJson, CallInvitationBikaInfo.class);
        anchorName = normalCallInvitationInfo.getNickName();
        anchorAge = normalCallInvitationInfo.getAge();
        anchorAvatar = normalCallInvitationInfo.getAvatar();
        callId = Long.parseLong(normalCallInvitationInfo.getCallId());
        calledBinding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(normalCallInvitationInfo.getChargePerMin()));
        setAnchorInfoViewBika();

        anchorData = new AnchorwomanBikaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
        // Caches the caller's name, avatar and age under the numeric call id for other screens.
        AnchorInfoBikaUtils.cacheUpAnchorInfoBika(callId, anchorName, anchorAvatar, anchorAge);

    }

    @Override
    public void anchorCallBack(AnchorBikaEntity anchorBikaEntity) {
        // Replaces the invitation's caller details with the cached entity and rebuilds anchorData
        // so the wait view shows the fresh values; a null entity changes nothing.
        if (null == anchorBikaEntity) return;
        anchorName = anchorBikaEntity.getName();
        anchorAvatar = anchorBikaEntity.getPortrait();
        anchorAge = anchorBikaEntity.getAge();
        anchorData = new AnchorwomanBikaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
        setAnchorInfoViewBika();

    }

    public final void setAnchorInfoViewBika() {

        // A new random match number is shown each time the info is refreshed.
        calledBinding.tvMatchNumber.setText(CommonBikaUtil.getRandomNumberCall());

        calledBinding.tvNameCall.setText(anchorName);

        // The user's own avatar and name come from the cached user info, while the caller's avatar
        // also fills the background.
        GlideBikaUtils.loadImageBika(this, calledBinding.ivUserCalled, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());

        calledBinding.tvUserNameCall.setText(BaseDataBikaUtil.getInstance().getUserInfo().getNickName());

        GlideBikaUtils.loadImageBika(this, calledBinding.ivAnchorCalled, anchorAvatar);

        GlideBikaUtils.loadImageBika(this, calledBinding.bgAvatarBika, anchorAvatar);


    }

    public final void initViewBika() {
        WaitTextTipsBika.setWaitHintBika2(this, calledBinding.tvHintWait);
    }


    public final void setTransitionWaitView() {
        // A new wait view is created on each accept; the stored reference lets the delay or
        // failure path dismiss it.
        waitViewBika = new CallWaitBikaView();
        waitViewBika.showWaitViewBika(CallCalledBikaActivity.this, anchorData);

    }


    public void initListenerBika() {
        //接听
        calledBinding.ivAnswerCalled.setOnClickListener(view -> {
            //接听
            if (JudeBikaUtils.enabledClickBika(clickTime)) {
                clickTime = TimeBikaUtils.getCurrentTimeInLong();
                answerNormalCallBika();
            }
        });

        //挂断
        calledBinding.ivHangUpCalled.setOnClickListener(view -> {
            if (JudeBikaUtils.enabledClickBika(clickTime)) {
                clickTime = TimeBikaUtils.getCurrentTimeInLong();
                // The screen is not closed here; it finishes only after the server reject succeeds
                // and the RTM wrapper calls onCalleeCanceled.
                rtmInstanceUtils.refuseRemoteBika();
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any animation still running on the light view so it does not continue after the
        // screen is gone.
        calledBinding.ivLightBika.clearAnimation();
    }


    /**
     * Back is ignored, so the screen can only close through answer, hang-up or the RTM callbacks.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 启动接听被叫流程，
     */
    public static void launchCalledBika(Activity activity, CallInvitationBikaInfo callInvitationBikaInfo) {
        Intent intent = new Intent(activity, CallCalledBikaActivity.class);
        String normalCallInvitationInfoJson = JsonBikaUtil.parseBeanToJson(callInvitationBikaInfo);
        // The invitation travels as a JSON string under the same key that initNormalCallBika reads
        // back.
        intent.putExtra("normalCallInvitationInfo", normalCallInvitationInfoJson);
        activity.startActivity(intent);
    }


    //接听电话
    public final void acceptCallNetBika(String channelId) {

        // The channel id here is the form produced by CommonBikaUtil.getChannelId in the RTM
        // wrapper.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/accept"))
                .addParams("channelId", channelId)
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String data, int drawableId) {
                        //接受接听许可成功延迟进入房间
                        delayEnterCallBika();

                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int drawableId) {
                        // On server failure the wait view is closed and the screen ends, although
                        // RTM has already accepted the invitation.
                        if (waitViewBika != null) {
                            waitViewBika.dismissDialog();
                        }
                        CallCalledBikaActivity.this.finish();
                    }
                });
    }


    public final void delayEnterCallBika() {
        // Posting on a view runs the launch on the main thread after transitionWaitTime; mode 1 is
        // passed with the original invitation info.
        calledBinding.ivAnswerCalled.postDelayed(() -> {
            CallOnLineBikaActivity.launchCallBika(CallCalledBikaActivity.this, 1, normalCallInvitationInfo);
            CallCalledBikaActivity.this.finish();
            if (waitViewBika != null) {
                waitViewBika.dismissDialog();
            }
        }, transitionWaitTime);
    }


    //处理接听
    public final void answerNormalCallBika() {
        // With too few diamonds for the per-minute charge the invitation is not accepted, and a
        // quick diamond purchase dialog opens instead.
        if (AnchorInfoBikaUtils.judgeAnchorCallDiamondBika(normalCallInvitationInfo.getChargePerMin())) {
            rtmInstanceUtils.acceptRemoteBika();
        } else {
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(CallCalledBikaActivity.this, 1, true);
        }
    }


    public final void initCallBika() {
        rtmInstanceUtils = AgoraRTMBikaInstanceUtils.getInstance();
        // Registering here replaces any earlier callee listener on the singleton, so only this
        // screen receives accept and cancel events.
        rtmInstanceUtils.setCalleeRespListener(new AgoraRTMBikaInstanceUtils.RtmCalleeRespListenerBika() {
            @Override
            public void onCalleeAccepted(String callId) {
                setTransitionWaitView();
                acceptCallNetBika(callId);
            }

            @Override
            public void onCalleeCanceled() {
                finish();
            }
        });


        // Stops the match and game sounds through the event bus and any current call sound before
        // starting the ring.
        LiveEventBus.get("BIKA_STOP_SOUND_MATCH").post("");
        LiveEventBus.get("BIKA_STOP_SOUND_GAME").post("");
        SoundPlayerCall.getInstance().stopSoundBika();
        SoundPlayerCall.getInstance().playSoundBika(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Every way out, including onCalleeCanceled, passes here, so later RTM events no longer
        // reach a finished screen and the ring stops.
        rtmInstanceUtils.setCalleeRespListener(null);
        SoundPlayerCall.getInstance().stopSoundBika();
    }


}
