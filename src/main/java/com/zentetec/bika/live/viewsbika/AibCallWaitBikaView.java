/*
 * Runs the waiting dialog for an outgoing video call started from AIBMockCallBikaActivity, from
 * creating the call on the server through to the anchor's answer or a timeout. showWaitViewBika
 * builds the dialog, registers an RTM caller-response listener, posts the create-call request and
 * starts an auto-hang-up timer. When the request succeeds, the returned channel id is stored in
 * channelId and an invitation is sent. An accept opens the call screen, while a refusal, a cancel
 * or the timer leads to the failure panel or closes the activity. channelId is the shared state:
 * it is null until the server call exists and is reset on refusal or cancel, and the cancel paths
 * read it to decide whether there is a server call to cancel.
 */
package com.zentetec.bika.live.viewsbika;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.CreateCallBikaBean;
import com.zentetec.bika.live.bean.CreateCallBikaParams;
import com.zentetec.bika.live.callbika.AIBMockCallBikaActivity;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.callbika.CallOnLineBikaActivity;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika;
import com.zentetec.bika.live.utilsbika.sound.SoundPlayerCall;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallNetBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtm.LocalInvitation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * @Describe Aib等待接听动画
 */

public class AibCallWaitBikaView {
    public CustomDialogBika resultDialog;
    public AIBMockCallBikaActivity aibMockActivity;
    public AnchorwomanBikaBean anchorBean;
    public TextView tvWaiting, tvCloseOk;
    /**
     * 连接失败，结果提示
     */
    public ConstraintLayout clFailed, clSuccess;


    /**
     * 接听失败头像
     */
    public ImageView ivUserFailed;

    public TextView tvCancel;
    /**
     * Seconds before delayedCancelCall fires. It is read only when the timer is built, so a change
     * made after showWaitViewBika has no effect on the call already waiting.
     */
    public int autoHangUpTime = 15;
    /**
     * Holds the waiting-text animation and the auto-hang-up timer. It is cleared on failure and on
     * dismiss so that neither one fires after the call has ended.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Stops createVideoCallBika from sending a second request while one is in flight. Both network
     * callbacks and dismissDialog reset it.
     */
    public volatile boolean isCreateVideoCallIng = false;
    public volatile Long channelId;
    /**
     * Time at which the wait view was shown. showConnectFailViewBika uses it to keep the waiting
     * screen up for at least 3 seconds.
     */
    public long lastTimeBika = 0;
    /**
     * Becomes false once the user taps cancel, so the failure path finishes the activity instead
     * of showing the failure panel.
     */
    public boolean isAutoHangUp = true;//过滤点击后会走onDismiss回调页面关闭

    /**
     * Must run after aibMockActivity, anchorBean and resultDialog are set, because setPageInfo
     * reads all of them.
     */
    public final void initDialogViewBika(View view) {
        ImageView ivUser = view.findViewById(R.id.sp);
        ImageView ivAnchorBg = view.findViewById(R.id.q7);
        tvWaiting = view.findViewById(R.id.aa1);
        ImageView ivAnchor = view.findViewById(R.id.pj);
        tvCloseOk = view.findViewById(R.id.a8y);
        ivUserFailed = view.findViewById(R.id.rr);
        clFailed = view.findViewById(R.id.jh);
        clSuccess = view.findViewById(R.id.ji);
        tvCancel = view.findViewById(R.id.a6l);
        setPageInfo(ivUser, ivAnchor, ivAnchorBg);
    }

    /**
     * 展示呼叫等待界面
     */
    public void showWaitViewBika(AIBMockCallBikaActivity aibMockCallActivity, AnchorwomanBikaBean anchorBean) {
        // Clears any channel left from an earlier call so that the cancel paths do not cancel a
        // stale channel.
        channelId = null;
        aibMockActivity = aibMockCallActivity;
        this.anchorBean = anchorBean;

        lastTimeBika = TimeBikaUtils.getCurrentTimeInLong();

        resultDialog = new CustomDialogBika(aibMockActivity, R.layout.gd, R.style.gq, true);
        resultDialog.getWindow().setWindowAnimations(R.style.gt);
        resultDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, including back, so the dialog closes only through its
        // buttons, the timer or a call result.
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        initDialogViewBika(resultDialog.getDialogView());
        // The listener is registered before the create request is sent, so it is already in place
        // when the invitation goes out from setCallInfoBika.
        initCallListenerBika();
        createVideoCallBika(anchorBean.getChargePerMin());
        mDisposable.add(delayedCancelCall());
        CommonBikaUtil.showDialogBika(aibMockActivity, resultDialog);
    }

    public final void setPageInfo(ImageView ivUser, ImageView ivAnchor, ImageView ivAnchorBg) {
        GlideBikaUtils.loadImageBika(aibMockActivity, ivAnchorBg, anchorBean.getAvatar());
        GlideBikaUtils.loadImageBikaRes(aibMockActivity, ivAnchor, anchorBean.getAvatar(), R.mipmap.fk);
        GlideBikaUtils.loadImageBikaRes(aibMockActivity, ivUser, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.fk);
        showCancelCallButton();
        tvCancelListener();
        mDisposable.add(WaitTextTipsBika.startCallWaitTipsBika(tvWaiting));
    }

    /**
     * 关闭等待界面
     */
    public void closeDialog(final Dialog dialog) {
        // Removes the shared RTM listener so that later responses no longer reach this view.
        AgoraRTMBikaInstanceUtils.getInstance().setCallerRespListener(null);
        CommonBikaUtil.closeDialogBika(aibMockActivity, dialog);
    }

    /**
     * 延迟取消按钮出现动画
     */
    public final void showCancelCallButton() {
        // The cancel button appears 2500 ms after the view is built and fades from alpha 0 to 1
        // over 500 ms.
        tvCancel.postDelayed(() -> {
            tvCancel.setAlpha(0);
            tvCancel.animate().alpha(1.0f).setDuration(500);
            tvCancel.setVisibility(View.VISIBLE);
        }, 2500);
    }

    /**
     * 请求主播创建通话期间的视频通知
     */
    public synchronized void createVideoCallBika(int chargePerMin) {
        // The synchronized method together with this flag lets only one create request run at a
        // time. A repeated call returns without doing anything.
        if (isCreateVideoCallIng)
            return;
        isCreateVideoCallIng = true;
        // The anchor uid is captured here so that the response can detect whether anchorBean was
        // replaced by another showWaitViewBika in the meantime.
        final String requestAnchorUid = anchorBean.getUid();

        // Long.parseLong throws NumberFormatException if the anchor uid is not numeric.
        CreateCallBikaParams createCallBikaBean = new CreateCallBikaParams(
                0,
                ConstantCallBika.CALLER_ROLE_BIKA,
                Long.parseLong(anchorBean.getUid()));
        OkHttpUtils
                .postString()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(createCallBikaBean))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        isCreateVideoCallIng = false;
                    }

                    @Override
                    public void onSuccessBika(String response, int id) {
                        isCreateVideoCallIng = false;
                        CreateCallBikaBean createCallBikaBean = JsonBikaUtil.parseJsonToBean(response, CreateCallBikaBean.class);
                        // If the response cannot be parsed or has no data, nothing happens and the
                        // wait view stays up until the timer fires.
                        if (createCallBikaBean != null && createCallBikaBean.getData() != null) {
                            // A nonzero errorCode means no channel was created, so the failure
                            // panel is shown and channelId stays null.
                            if (createCallBikaBean.getData().getErrorCode() != 0) {
                                showConnectFailViewBika();
                                return;
                            }
                            channelId = (long) createCallBikaBean.getData().getChannelId();

                            // A response that arrives after the view was reset or pointed at
                            // another anchor cancels its own channel on the server and does not
                            // send an invitation.
                            if (aibMockActivity == null || anchorBean == null
                                    || !TextUtils.equals(requestAnchorUid, anchorBean.getUid())) {
                                cancelNetCallBika(channelId);
                                return;
                            }
                            setCallInfoBika(createCallBikaBean, chargePerMin);
                        }
                    }
                });
    }

    /**
     * 接听失败显示的页面
     */
    public final void setFailViewBika() {
        // Swaps the waiting panel for the failure panel and turns the close button into the
        // confirm button shown on failure.
        clSuccess.setVisibility(View.GONE);
        clFailed.setVisibility(View.VISIBLE);
        GlideBikaUtils.loadImageBikaRes(aibMockActivity, ivUserFailed, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.fk);
        tvCloseOk.setText(aibMockActivity.getString(R.string.kt));
        tvCloseOk.setBackgroundResource(R.drawable.dx);
    }

    /**
     * 主播接听，打开通话界面
     */
    public final void startCallBusyBika(LocalInvitation localInvitation, int callType) {
        // The invitation content is parsed back into CallInvitationBikaInfo and then given anchor
        // details before the call screen opens. The activity is finished after the launch, which
        // ends this wait flow.
        CallInvitationBikaInfo callInvitationInfo = JsonBikaUtil.parseJsonToBean(localInvitation.getContent(), CallInvitationBikaInfo.class);
        AIBMockCallBikaActivity topActivity = aibMockActivity;
        callInvitationInfo = upInvitationAnchorInfoBika(localInvitation, callInvitationInfo);
        //跳接听页面
        CallOnLineBikaActivity.launchCallBika(topActivity, callType, callInvitationInfo);
        aibMockActivity.finish();
    }

    public final CallInvitationBikaInfo upInvitationAnchorInfoBika(LocalInvitation localInvitation, CallInvitationBikaInfo callInvitationBikaInfo) {
        // Uses the in-memory anchor first. Otherwise it looks the anchor up in the local database
        // by callee id, and if none is found the avatar and name stay as they were in the
        // invitation.
        if (anchorBean != null) {
            callInvitationBikaInfo.setAvatar(anchorBean.getAvatar());
            callInvitationBikaInfo.setNickName(anchorBean.getNickName());
        } else {
            AnchorBikaEntity anchorBikaEntity = ObjectBoxBika.queryAnchorBika(Long.parseLong(localInvitation.getCalleeId()));
            if (anchorBikaEntity != null) {
                callInvitationBikaInfo.setAvatar(anchorBikaEntity.getPortrait());
                callInvitationBikaInfo.setNickName(anchorBikaEntity.getName());
            }
        }

        // The callee id and channel id are always taken from the RTM invitation, whatever the
        // source of the avatar and name.
        callInvitationBikaInfo.setCallId(localInvitation.getCalleeId());
        callInvitationBikaInfo.setChannelId(localInvitation.getChannelId());
        return callInvitationBikaInfo;
    }


    public final void initCallListenerBika() {
        AgoraRTMBikaInstanceUtils.getInstance()
                .setCallerRespListener(new AgoraRTMBikaInstanceUtils.RtmCallerRespListenerBika() {
                    @Override
                    public void onCallerAccepted(LocalInvitation localInvitation) {
                        // RTM callbacks are moved to the UI thread because they touch views and
                        // start activities.
                        aibMockActivity.runOnUiThread(() -> {
                            // Call type 2 is passed to the call screen. Dismissing afterwards
                            // releases the timer and the listener, and the dismiss listener also
                            // finishes the activity.
                            startCallBusyBika(localInvitation, 2);
                            dismissDialog();
                        });
                    }

                    @Override
                    public void onCallerRefused() {
                        // A refusal means the call will not go ahead, so channelId is cleared and
                        // later cancel paths skip the server cancel.
                        channelId = null;
                        aibMockActivity.runOnUiThread(() -> {
                            // Sends a REMOTE_CANCEL status message to the anchor through the chat
                            // client, then shows the failure result.
                            RongYunClientBikaUtils.getInstance(aibMockActivity).sendRemoteVideoMsg(
                                    anchorBean.getUid(),
                                    anchorBean.getNickName(),
                                    TextUtils.isEmpty(anchorBean.getAvatar()) ? null : anchorBean.getAvatar(),
                                    VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(),
                                    ""
                            );
                            showConnectFailViewBika();
                        });
                    }

                    @Override
                    public void onCallerCanceled() {
                        aibMockActivity.runOnUiThread(() -> {
                            // If a server call exists, it is cancelled and the failure view
                            // follows. Otherwise the activity is simply finished.
                            if (channelId != null) {
                                cancelNetCallBika(channelId);
                            } else {
                                aibMockActivity.finish();
                            }
                        });
                    }
                });
    }

    public final void tvCancelListener() {
        tvCancel.setOnClickListener(view -> {
            // Marks the hang-up as made by the user, so showConnectFailViewBika finishes the
            // activity instead of showing the failure panel.
            isAutoHangUp = false;
            cancelCallInvitationBika();
        });
        tvCloseOk.setOnClickListener(view -> closeDialog(resultDialog));
        // Any dismiss of the dialog, including the one from the confirm button, finishes the
        // activity.
        resultDialog.setOnDismissListener(dialog -> aibMockActivity.finish());
    }

    /**
     * Stops the ringing sound and clears both the timer and the waiting text. For example, a
     * failure 1200 ms after the view was shown posts the failure panel after 1800 ms, while a
     * failure at 4000 ms shows it at once.
     */
    public final void showConnectFailViewBika() {
        SoundPlayerCall.getInstance().stopSoundBika();
        mDisposable.clear();
        if (isAutoHangUp) {
            long diff = TimeBikaUtils.getCurrentTimeInLong() - lastTimeBika;
            if (diff < 3000L) {
                clSuccess.postDelayed(() -> {
                    setFailViewBika();
                }, 3000L - diff);
            } else {
                setFailViewBika();
            }
        } else {
            aibMockActivity.finish();
        }
    }

    /**
     * 发送呼叫邀请
     */
    public final void setCallInfoBika(CreateCallBikaBean createCallBikaBean, int chargePerMin) {
        // Builds the invitation payload from the caller's own profile, with callType fixed at 0
        // and gender fixed at 1, along with both tokens returned by the create call.
        CallInvitationBikaInfo callInvitationInfo = new CallInvitationBikaInfo();
        callInvitationInfo.setAge(aibMockActivity.getUserInfo().getAge());
        callInvitationInfo.setAvatar(aibMockActivity.getUserInfo().getAvatar());
        callInvitationInfo.setCalleeToken(createCallBikaBean.getData().getCalleeToken());
        callInvitationInfo.setChargePerMin(chargePerMin);
        callInvitationInfo.setCallerToken(createCallBikaBean.getData().getCallerToken());
        callInvitationInfo.setCallType(0);
        callInvitationInfo.setGender(1);
        callInvitationInfo.setNickName(aibMockActivity.getUserInfo().getNickName());

        // The anchor uid is the callee and the stored channelId, as a string, is the RTM channel.
        AgoraRTMBikaInstanceUtils.getInstance()
                .createLocalInvitation(anchorBean.getUid(), String.valueOf(channelId),
                        JsonBikaUtil.parseBeanToJson(callInvitationInfo));
    }

    public final void cancelCallInvitationBika() {
        // With a real channel, the RTM invitation is cancelled. Without one, no invitation was
        // sent, so the dialog is only dismissed.
        if (channelId != null && 0 != channelId) {
            AgoraRTMBikaInstanceUtils.getInstance().cancelLocalInvitation();
        } else {
            dismissDialog();
        }
    }

    /**
     * 释放资源
     */
    public final void dismissDialog() {
        // Resets the request guard, stops the timer and the text animation, then closes the
        // dialog, which also removes the RTM listener.
        isCreateVideoCallIng = false;
        mDisposable.clear();
        closeDialog(resultDialog);
    }

    /**
     * autoHangUpTime秒后主动取消呼叫并释放资源
     */
    public final Disposable delayedCancelCall() {
        // Fires once on the main thread after autoHangUpTime seconds. Whichever cancel branch it
        // takes, it then sends a REMOTE_CANCEL message to the anchor.
        return Observable.timer(autoHangUpTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (channelId != null && 0 != channelId) {
                        cancelCallInvitationBika();
                    } else
                        dismissDialog();

                    RongYunClientBikaUtils.getInstance(aibMockActivity).sendRemoteVideoMsg(
                            anchorBean.getUid(),
                            anchorBean.getNickName(),
                            TextUtils.isEmpty(anchorBean.getAvatar()) ? null : anchorBean.getAvatar(),
                            VideoCallStatusBikaMessage.Status.REMOTE_CANCEL.getStatus(),
                            ""
                    );
                });
    }

    public final void cancelNetCallBika(long channelId) {
        // Tells the server to cancel the channel and clears channelId before moving to the failure
        // path.
        CallNetBikaUtils.getInstance().cancelCallBika(channelId + "");
        this.channelId = null;
        showConnectFailViewBika();
    }
}
