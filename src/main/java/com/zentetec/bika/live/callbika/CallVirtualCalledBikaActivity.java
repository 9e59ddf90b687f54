/*
 * Shows an incoming-call screen for a virtual call. It reads the call details from the launch
 * intent and fills in the caller's details from the local anchor cache. When the cache lacks them,
 * a network lookup returns them through anchorCallBack. The screen then rings and starts a timer.
 * It closes in one of three ways: hang-up reports and sends a hang-up status message, answering
 * shows a transition view for transitionWaitTime and then opens CallVirtualBikaActivity, and a
 * timer count of 30 cancels the call. All three exits read the anchorData, anchorName and
 * anchorAvatar values that the lookup fills in, and finish stops the ringtone on every path.
 */
package com.zentetec.bika.live.callbika;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.databinding.ActivityCallCalledBikaBinding;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimerTaskBikaHelper;
import com.zentetec.bika.live.viewsbika.CallWaitBikaView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

public class CallVirtualCalledBikaActivity extends BaseBikaActivity implements TimerTaskBikaHelper.OnTimerListener, NetRequestBikaUtils.IAnchorCallBack {

    /**
     * Status code reported to the server when the call is answered; REPORT_HANG_UP is the one sent
     * on hang-up.
     */
    public String REPORT_ANSWER = "200";
    /**
     * Sent with every report, and compared with ConstantCallBika.CALL_SOURCE_TYPE_MSG in
     * answeredMsgBika.
     */
    public int callSourceType = 0;
    /**
     * Milliseconds the transition view stays up before the answered call opens.
     */
    public int transitionWaitTime = 3000;
    public String REPORT_HANG_UP = "201";
    public String virtualSId, anchorName, anchorAvatar, resUrl;
    public ActivityCallCalledBikaBinding calledBinding;
    /**
     * callId is the caller's id from the "uId" extra and keys the cache lookup and all messages;
     * clickTime is the last accepted hang-up tap, used to drop rapid repeats.
     */
    public long callId, clickTime;
    public int anchorAge;
    public AnchorwomanBikaBean anchorData;
    public TimerTaskBikaHelper timerTaskBikaHelper;
    /**
     * Static, so every launch shares it; it holds the time of the last accepted launch, which
     * launchVirtualCalledBika uses to throttle launches.
     */
    public static long startIntervalTime;
    public CallWaitBikaView waitViewBika;

    @Override
    public int getLayoutId() {
        return R.layout.a7;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        StatusBarBikaUtil.setLightStatusBar(this, false, true);
        // Must be assigned before the init methods below, which all use calledBinding.
        calledBinding = (ActivityCallCalledBikaBinding) mViewBinding;
        // The extra key spelled "callSouseType" must match the one written in
        // launchVirtualCalledBika.
        callSourceType = getIntent().getIntExtra("callSouseType", 0);
        initVirtualCallBika();
        requestPermission();
        playSoundBika();
        initViewBika();
        initListenerBika();
    }


    /**
     * Asks for camera and microphone; when the result is not all granted it calls itself again, so
     * the prompt repeats until both are granted.
     */
    public final void requestPermission() {
        PermissionBuilder permissionBuilder = PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        permissionBuilder.onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getString(R.string.l1), getString(R.string.hj), getString(R.string.hi)));
        permissionBuilder.onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, getString(R.string.l2), getString(R.string.hj)));
        permissionBuilder.request(((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                requestPermission();
            }
        }));
    }

    /**
     * Returns without opening anything when system messages are being discarded; when the last
     * launch was too recent it reports code "202" for this sid instead of opening.
     */
    public static void launchVirtualCalledBika(Activity activity, int callSourceType, long uId, String sid, String resUrl, int playVoice, String replyItem1, String replyItem2, String msgId, int chargePerMin) {
        if (JudeBikaUtils.isDiscardSystemMessage()) {
            return;
        }
        if (!JudeBikaUtils.isStartLaunchVirtualBika(startIntervalTime)) {
            NetRequestBikaUtils.getInstance().reportVirtualCallBika(callSourceType, sid, "202");
            return;
        }
        // Recorded only after both checks pass, so a rejected launch does not push the throttle
        // window forward.
        startIntervalTime = TimeBikaUtils.getCurrentTimeInLong();
        Intent intent = new Intent(activity, CallVirtualCalledBikaActivity.class);
        intent.putExtra("uId", uId);
        intent.putExtra("resUrl", resUrl);
        intent.putExtra("callSouseType", callSourceType);
        intent.putExtra("playVoice", playVoice);
        intent.putExtra("replyItem1", replyItem1);
        intent.putExtra("chargePerMin", chargePerMin);
        intent.putExtra("sid", sid);
        intent.putExtra("msgId", msgId);
        intent.putExtra("replyItem2", replyItem2);
        activity.startActivity(intent);
    }

    @Override
    public void anchorCallBack(AnchorBikaEntity anchorBikaEntity) {
        if (anchorBikaEntity == null) {
            return;
        }
        anchorName = anchorBikaEntity.getName();
        anchorAvatar = anchorBikaEntity.getPortrait();
        anchorAge = anchorBikaEntity.getAge();
        anchorData = new AnchorwomanBikaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
        setAnchorInfoViewBika();

    }

    public final void playSoundBika() {
        SoundPlayerCall.getInstance().playSoundBika(this);
    }

    /**
     * 接听以后先展示过渡页，等待结束后跳转到主播界面
     */
    public final void answerVirtualCallBika() {
        setTransitionWaitView();
        // Posted on the answer button's view, so this step runs on the UI thread after
        // transitionWaitTime, 3000 ms by default.
        calledBinding.ivAnswerCalled.postDelayed(() -> {
            // If activityStack already reports a call in progress, the answer is neither reported
            // nor opened, but the page still finishes.
            if (!activityStack.isCallCalled()) {
                NetRequestBikaUtils.getInstance().reportVirtualCallBika(callSourceType, virtualSId, REPORT_ANSWER);
                CallVirtualBikaActivity.launchVirtualBika(CallVirtualCalledBikaActivity.this, resUrl, callId, anchorData.getNickName(), anchorData.getAvatar(), getIntent().getStringExtra("replyItem1"),
                        getIntent().getStringExtra("replyItem2"), virtualSId, getIntent().getStringExtra("msgId"));
            }
            // Both finishing and dismissing the wait view happen whether or not the call screen
            // was opened.
            finish();
            if (waitViewBika != null) {
                waitViewBika.dismissDialog();
            }

        }, transitionWaitTime);
    }


    public final void setAnchorInfoViewBika() {
        // The match count shown is a random value from CommonBikaUtil, not something derived from
        // this call.
        calledBinding.tvMatchNumber.setText(CommonBikaUtil.getRandomNumberCall());
        calledBinding.tvNameCall.setText(anchorName);
        // The user's own avatar and nickname come from BaseDataBikaUtil; the anchor's come from
        // the fields set by the cache or the lookup.
        GlideBikaUtils.loadImageBika(this, calledBinding.ivUserCalled, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar());
        calledBinding.tvUserNameCall.setText(BaseDataBikaUtil.getInstance().getUserInfo().getNickName());
        GlideBikaUtils.loadImageBika(this, calledBinding.ivAnchorCalled, anchorAvatar);
        GlideBikaUtils.loadImageBika(this, calledBinding.bgAvatarBika, anchorAvatar);
    }

    public final void initListenerBika() {
        // On hang-up it does nothing while enabledClickBika rejects the time since the last tap.
        // Otherwise it stops the ringing, reports REPORT_HANG_UP, sends a remote hang-up status,
        // queues the delayed reply and closes.
        calledBinding.ivHangUpCalled.setOnClickListener(v -> {
            if (!JudeBikaUtils.enabledClickBika(clickTime)) {
                return;
            }
            clickTime = TimeBikaUtils.getCurrentTimeInLong();
            SoundPlayerCall.getInstance().stopSoundBika();
            NetRequestBikaUtils.getInstance().reportVirtualCallBika(callSourceType, virtualSId, REPORT_HANG_UP);
            // An empty avatar is passed as null.
            RongYunClientBikaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId), anchorName, TextUtils.isEmpty(anchorAvatar) ? null : anchorAvatar, VideoCallStatusBikaMessage.Status.REMOTE_HANG_UP.getStatus(), "");
            answeredMsgBika(getIntent().getStringExtra("replyItem2"));
            finish();
        });
        calledBinding.ivAnswerCalled.setOnClickListener(v -> {
            // Disabling the button stops a second tap from starting another transition. Cancelling
            // the timer keeps the count-30 timeout from finishing the page during the wait.
            calledBinding.ivAnswerCalled.setEnabled(false);
            if (timerTaskBikaHelper != null) {
                timerTaskBikaHelper.onTimerCancel();
            }
            answerVirtualCallBika();
        });
    }

    public final void initViewBika() {
        WaitTextTipsBika.setWaitHintBika2(this, calledBinding.tvHintWait);
    }

    public final void initVirtualCallBika() {
        calledBinding.tvFreeBika.setVisibility(View.VISIBLE);
        virtualSId = getIntent().getStringExtra("sid");
        resUrl = getIntent().getStringExtra("resUrl");
        callId = getIntent().getLongExtra("uId", 0);
        // Defaults to 60 when the extra is absent.
        int mChargePerMin = getIntent().getIntExtra("chargePerMin", 60);
        calledBinding.tvDiamond.setText(CommonBikaUtil.getChargePerMin(mChargePerMin));
        AnchorBikaEntity anchorBikaEntity = ObjectBoxBika.queryAnchorBika(callId);
        // Placeholder with empty strings and age 23, so anchorData is never null if the call is
        // answered before the anchor details arrive.
        anchorData = new AnchorwomanBikaBean("", "", 23, "");
        // A cached age of 0 is treated as incomplete data, the same as a cache miss.
        if (anchorBikaEntity == null || anchorBikaEntity.getAge() == 0) {
            //没有缓存或缓存中缺少年龄信息，就去拉一遍这个主播的信息
            virtualGetAnchorAgeInfo(anchorBikaEntity);
        } else {
            //如果查询本地的数据库缓存，是命中的缓存，填充数据就可以
            anchorName = anchorBikaEntity.getName();
            anchorAvatar = anchorBikaEntity.getPortrait();
            anchorAge = anchorBikaEntity.getAge();
            anchorData = new AnchorwomanBikaBean(String.valueOf(callId), anchorName, anchorAge, anchorAvatar);
            setAnchorInfoViewBika();
        }
        // Started after the anchor data path, so onSchedule can already use callId and the anchor
        // fields.
        timerTaskBikaHelper = new TimerTaskBikaHelper();
        timerTaskBikaHelper.setOnTimerListener(this);
        timerTaskBikaHelper.startTiming();
    }

    @Override
    public void finish() {
        // Stopping the sound here covers every exit that calls finish: hang-up, answer and
        // timeout.
        super.finish();
        SoundPlayerCall.getInstance().stopSoundBika();
    }

    public final void setTransitionWaitView() {
        waitViewBika = new CallWaitBikaView();
        waitViewBika.showWaitViewBika(this, anchorData);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so onSchedule cannot fire after the page is gone.
        super.onDestroy();
        if (timerTaskBikaHelper != null) {
            timerTaskBikaHelper.onTimerCancel();
        }
    }

    @Override
    public void onSchedule(int secondCount) {
        // At count 30 with no answer, it sends a remote-cancel status, reports "202" and closes.
        if (30 == secondCount) {
            RongYunClientBikaUtils.getInstance(this).sendRemoteVideoMsg(String.valueOf(callId), anchorName, TextUtils.isEmpty(anchorAvatar) ? null : anchorAvatar, VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(), "");
            NetRequestBikaUtils.getInstance().reportVirtualCallBika(callSourceType, virtualSId, "202");
            finish();
        }
    }

    public void answeredMsgBika(String replyItem) {
        //给这个兄弟回消息
        if (!TextUtils.isEmpty(replyItem)) {
            // The cast applies before the multiplication, so the delay is a whole number of
            // seconds from 15 to 34, in milliseconds. For example, a random value of 0.4 gives 15
            // + 8 = 23, which is 23000 ms.
            int mSecond = (int) (15 + 20 * (Math.random())) * 1000;
            // Here an empty avatar is sent as the text "null".
            RongYunClientBikaUtils.getInstance(this).sendDelayedMsg(String.valueOf(callId), anchorName, TextUtils.isEmpty(anchorAvatar) ? "null" : anchorAvatar, replyItem, mSecond);
        }
        // Only calls that came from a message report that message as answered, using the "msgId"
        // extra.
        if (ConstantCallBika.CALL_SOURCE_TYPE_MSG == callSourceType) {
            NetRequestBikaUtils.getInstance().answeredMsgBika(virtualSId, getIntent().getStringExtra("msgId"));
        }
    }

    public final void virtualGetAnchorAgeInfo(AnchorBikaEntity anchorBikaEntity) {
        // When a cached entry lacks an age, anchorData is rebuilt from its id, name and portrait
        // with age 23, so the transition view has something to show. anchorName and anchorAvatar
        // stay unset until anchorCallBack.
        if (anchorBikaEntity != null) {
            anchorData = new AnchorwomanBikaBean(String.valueOf(anchorBikaEntity.getAnchorId()), anchorBikaEntity.getName(), 23, anchorBikaEntity.getPortrait());
        }
        // Passing this routes the result to anchorCallBack.
        NetRequestBikaUtils.getInstance().searchAnchorBika(this, callId);
    }

    /**
     * The back key does nothing, so the page closes only through answer, hang-up or the timeout.
     */
    @Override
    public void onBackPressed() {
        //来电页面屏蔽返回键
    }


}
