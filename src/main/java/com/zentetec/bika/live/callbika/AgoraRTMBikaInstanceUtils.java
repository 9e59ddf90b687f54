/*
 * Keeps one process-wide wrapper around the Agora RTM client that logs the user in, routes call
 * invitations and reports their outcome to whichever caller or callee listener is currently
 * registered. loginRtm creates the static client and installs the call event listener on first
 * use, then logs in with a limited retry; getRtmCallManagerBika starts a login again whenever the
 * client is gone. An incoming invitation is stored in remoteInvitation and channelId and opens the
 * called screen after a short delay, and the accept, refuse and cancel methods later act on those
 * stored invitations. The two listener fields are shared mutable state that screens set and clear,
 * so every callback checks them for null before use.
 */
package com.zentetec.bika.live.callbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;
import com.zentetec.bika.live.utilsbika.app.TipsBika;
import com.zhy.http.okhttp.OkHttpUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class AgoraRTMBikaInstanceUtils {

    public RtmCallerRespListenerBika callerRespListener;
    public RtmCalleeRespListenerBika calleeRespListener;
    public RemoteInvitation remoteInvitation;
    public LocalInvitation localInvitation;
    public String channelId;
    /**
     * Static and shared by the whole process; null means the client was never created, creation
     * threw, or destroyBika released it, and getRtmCallManagerBika treats null as a cue to log in
     * again.
     */
    public static RtmClient mRtmClient;
    /**
     * Set only by initializeRTMClient; while false, initRtmCallback returns without installing the
     * event listener and loginRtm stops before logging in.
     */
    public volatile boolean mInitSuccess = false;
    /**
     * Counts login retries after error code 9 and is reset only by destroyBika, so the retry
     * budget is spent once per client lifetime.
     */
    public int mLoginCount = 0; //重试次数
    /**
     * Becomes true only in the login success callback and is cleared on final login failure or
     * destroy.
     */
    public volatile boolean loginStatus = false;
    /**
     * The activity from the most recent loginRtm call; it launches the called screen and is the
     * target of the restart after login fails for good.
     */
    public Activity mActivity;
    /**
     * The JVM initialises INSTANCE the first time getInstance touches this holder, so the
     * singleton is built lazily and only once.
     */
    public static class SingletonHolder {
        public static final AgoraRTMBikaInstanceUtils INSTANCE = new AgoraRTMBikaInstanceUtils();
    }

    public static AgoraRTMBikaInstanceUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean bikaInitSuccess() {
        // loginStatus is tested first, so the client is only dereferenced after a login has
        // succeeded; destroyBika clears both together.
        return loginStatus && rtmClientBika().getRtmCallManager() != null;
    }

    public void setCallerRespListener(RtmCallerRespListenerBika callerRespListener) {
        this.callerRespListener = callerRespListener;
    }

    public void setCalleeRespListener(RtmCalleeRespListenerBika calleeRespListener) {
        this.calleeRespListener = calleeRespListener;
    }

    public RtmClient rtmClientBika() {
        return mRtmClient;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TipsBika.show((String) msg.obj);
        }
    };


    /**
     * Installs the single call event listener on the call manager, so it must run after the client
     * is created; it quietly does nothing if creation failed or no call manager is available.
     */
    public final void initRtmCallback() {
        if (!mInitSuccess) {
            return;
        }

        if (getRtmCallManagerBika() == null) {
            return;
        }

        getRtmCallManagerBika().setEventListener(new RtmCallEventListener() {
            //收到对方的邀请
            @Override
            public void onRemoteInvitationReceived(RemoteInvitation invitation) {
                // Stored so that acceptRemoteBika and refuseRemoteBika can later act on this
                // invitation and its channel.
                AgoraRTMBikaInstanceUtils.this.remoteInvitation = invitation;
                AgoraRTMBikaInstanceUtils.this.channelId = invitation.getChannelId();

                // A mock call screen is closed wherever it sits in the stack, but a virtual called
                // screen is closed only when it is the top activity.
                AppActivityStackBikaUtil util = AppActivityStackBikaUtil.create();

                //如果当前虚拟模拟页面，被叫立即finish
                if (util.isContainActivityBika(AIBMockCallBikaActivity.class)) {
                    util.finishActivity(AIBMockCallBikaActivity.class);
                }
                //如果当前也是虚拟被叫待接的 被叫立即finish
                Class cls = util.topActivityClass();
                if (CallVirtualCalledBikaActivity.class == cls) {
                    util.finishActivity(CallVirtualCalledBikaActivity.class);
                }

                //延迟300
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {

                            CallInvitationBikaInfo callInvitationBikaInfo = JsonBikaUtil.parseJsonToBean(remoteInvitation.getContent(), CallInvitationBikaInfo.class);
                            // The call id becomes the caller's RTM id, the channel comes from the
                            // invitation itself, and the caller token is copied from the callee
                            // token before the called screen opens.
                            callInvitationBikaInfo.setCallId(remoteInvitation.getCallerId());
                            callInvitationBikaInfo.setChannelId(remoteInvitation.getChannelId());
                            callInvitationBikaInfo.setCallerToken(callInvitationBikaInfo.getCalleeToken());
                            CallCalledBikaActivity.launchCalledBika(mActivity, callInvitationBikaInfo);

                        });
            }

            //本地取消对方收到
            @Override
            public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
                //延迟300
                if (calleeRespListener != null) {
                    // With a callee listener registered the cancel is handled at once and the
                    // stored invitation is dropped.
                    calleeRespListener.onCalleeCanceled();
                    AgoraRTMBikaInstanceUtils.this.remoteInvitation = null;
                } else {

                    // Without a listener it checks once more after 300 ms, matching the delay
                    // before the called screen opens; if still none is registered, the cancel is
                    // ignored.
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {

                                if (calleeRespListener != null) {
                                    calleeRespListener.onCalleeCanceled();
                                    AgoraRTMBikaInstanceUtils.this.remoteInvitation = null;
                                }
                            });

                }
            }

            //拒绝呼叫后，对方会收到
            @Override
            public void onRemoteInvitationRefused(RemoteInvitation invitation) {

            }

            //主播接听后自己收到
            @Override
            public void onRemoteInvitationAccepted(RemoteInvitation invitation) {

            }

            @Override
            public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {

            }

            //对方收到我的呼叫后
            @Override
            public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {

            }

            //我自己取消
            @Override
            public void onLocalInvitationCanceled(LocalInvitation invitation) {
                // Reached after cancelLocalInvitation; the caller is told and the outgoing
                // invitation is forgotten only if a caller listener is registered.
                LogBikaUtils.d("rtm-本地取消", "//" + AgoraRTMBikaInstanceUtils.this.channelId);
                if (callerRespListener != null) {
                    callerRespListener.onCallerCanceled();
                    AgoraRTMBikaInstanceUtils.this.localInvitation = null;
                }
            }

            //被主播拒绝后,我收到
            @Override
            public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
                // The outgoing invitation is left in place here, unlike on cancel.
                if (callerRespListener != null) {
                    callerRespListener.onCallerRefused();
                }
            }

            //主播接听后，
            @Override
            public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {

                // The accepted invitation itself is passed on, so the caller side can read its
                // channel and response.
                if (callerRespListener != null) {
                    callerRespListener.onCallerAccepted(invitation);
                }

            }

            @Override
            public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {

            }

        });
    }


    //拒绝接听
    public void refuseRemoteBika() {
        // The server is told to reject first; the RTM invitation is refused only after the server
        // call succeeds, so a failed request leaves the call ringing.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        //取消成功后通知对应端主播页面取消
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/reject"))
                .addParams("channelId", CommonBikaUtil.getChannelId(channelId))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String data, int drawableId) {
                        if (remoteInvitation != null) {
                            if (getRtmCallManagerBika() != null) {
                                // A null callback is passed, so the RTM refusal result is not
                                // observed; the callee listener is notified straight away.
                                getRtmCallManagerBika().refuseRemoteInvitation(remoteInvitation, null);
                                if (calleeRespListener != null) {
                                    calleeRespListener.onCalleeCanceled();
                                    AgoraRTMBikaInstanceUtils.this.remoteInvitation = null;
                                }
                            }

                        }

                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int drawableId) {

                    }
                });


    }

    //接受接听
    public void acceptRemoteBika() {
        // All three guards must pass; otherwise the call is neither accepted nor reported.
        if (remoteInvitation == null) {
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        if (getRtmCallManagerBika() == null) {
            return;
        }


        getRtmCallManagerBika().acceptRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (calleeRespListener != null) {
                    // The stored channel id is run through CommonBikaUtil.getChannelId before it
                    // reaches the listener, matching the form sent to the server on reject.
                    calleeRespListener.onCalleeAccepted(CommonBikaUtil.getChannelId(channelId));
                }

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // An RTM accept failure is reported as a cancel, which closes the called screen;
                // the stored invitation is kept.
                if (calleeRespListener != null) {
                    calleeRespListener.onCalleeCanceled();
                }
            }
        });
    }


    //初始化rtm
    public void initializeRTMClient() {
        try {
            // Creates the client only once; mInitSuccess becomes true even when a client already
            // existed, and any exception leaves it false with the client still null.
            if (mRtmClient == null) {
                mRtmClient = RtmClient.createInstance(ApplicationBika.contextBika, ConstantCallBika.getAgoraId(), new RtmClientListener() {
                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                    }

                    @Override
                    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                        // Peer messages are turned into text and handed to the handler so the tip
                        // is shown on the handler's thread.
                        String text = "Message received from " + peerId + " Message: " + rtmMessage.getText() + "\n";
                        //消息都回调到了主线程
                        Message msg = new Message();
                        msg.obj = text;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onTokenExpired() {

                    }

                    @Override
                    public void onTokenPrivilegeWillExpire() {

                    }

                    @Override
                    public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
                    }
                });

            }
            mInitSuccess = true;
        } catch (Exception ex) {
            mInitSuccess = false;
        }
    }

    //登录
    synchronized public void loginRtm(Activity activity) {
        // Synchronized so that two concurrent logins cannot both create a client; the result
        // callbacks run later, after the lock is released.
        this.mActivity = activity;
        if (mRtmClient == null) {
            initializeRTMClient();
            initRtmCallback();
        }

        if (!mInitSuccess) {
            loginStatus = false;
            return;
        }

        if (mRtmClient == null) {
            return;
        }

        // The user id from the cached user info is the RTM account, paired with the stored RTM
        // token.
        mRtmClient.login(ConstantCallBika.getAgoraRtmToken(), String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                // Only after RTM login succeeds is the RTC side initialised and given the same
                // activity.
                loginStatus = true;
                //初始化rtc
                AgoraRTCBikaInstanceUtils.getInstance().rtcInitSuccess();
                AgoraRTCBikaInstanceUtils.getInstance().setActivity(activity);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // 错误码9时最多重试3次
                if (errorInfo.getErrorCode() == 9 && mLoginCount++ < 3) {
                    //先退出，然后重新登录
                    rtmClientBika().logout(null);
                    // Old counter values 0, 1 and 2 pass the check, so code 9 is retried three
                    // times; the fourth such failure falls through to the else branch. The retry
                    // reuses the existing client because it is no longer null.
                    loginRtm(activity);
                } else {
                    // Any other error, or code 9 with the retries used up, marks the login as
                    // failed and hands the last activity to AppBikaUtils.rootStartBika.
                    loginStatus = false;
                    AppBikaUtils.rootStartBika(mActivity);
                }

            }
        });
    }


    /**
     * Returns null while the client is missing and starts a login in the background, so callers
     * bail out this time and can succeed on a later call. There is no endless recursion: if client
     * creation throws, mInitSuccess stays false and initRtmCallback returns before calling back
     * into this method.
     */
    public final RtmCallManager getRtmCallManagerBika() {
        //RtmClient为空时，尝试重新登录
        if (mRtmClient == null) {
            loginRtm(mActivity);
            return null;
        }
        return mRtmClient.getRtmCallManager();
    }


    //创建本地邀请
    public void createLocalInvitation(String calleeId, String channelId, String callInvitationBikaInfo) {
        if (getRtmCallManagerBika() == null) {
            return;
        }
        // The plain channel id is stored for later use, while the invitation carries it with
        // CommonBikaUtil.addHeadChannelId applied.
        this.channelId = channelId;
        localInvitation = getRtmCallManagerBika().createLocalInvitation(calleeId);
        localInvitation.setContent(callInvitationBikaInfo);
        localInvitation.setChannelId(CommonBikaUtil.addHeadChannelId(channelId));
        getRtmCallManagerBika().sendLocalInvitation(localInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // A send failure is reported to the caller as a cancel; a successful send waits
                // for the peer's reply in the event listener.
                if (callerRespListener != null) {
                    callerRespListener.onCallerCanceled();
                }
            }
        });
    }

    //取消本地邀请
    public void cancelLocalInvitation() {
        // The cancel result is not observed here; the caller learns of it through
        // onLocalInvitationCanceled.
        if (localInvitation != null && getRtmCallManagerBika() != null) {
            getRtmCallManagerBika().cancelLocalInvitation(localInvitation, null);
        }
    }


    public void destroyBika() {
        // Nothing is reset while the client is already null; otherwise the next loginRtm builds a
        // new client with a fresh retry budget.
        if (mRtmClient != null) {
            mRtmClient.logout(null);
            mRtmClient.release();
            mRtmClient = null;
            mLoginCount = 0;
            mInitSuccess = false;
            loginStatus = false;
        }

    }


    /**
     * 被叫接听或者拒绝回调
     */
    public interface RtmCalleeRespListenerBika {
        void onCalleeAccepted(String callId); //被接听：将房间号传递给Activity
        /**
         * Used for a remote cancel, a refusal made here, and a failed accept.
         */
        void onCalleeCanceled();
    }

    /**
     * 主播接听或者拒绝回调
     */
    public interface RtmCallerRespListenerBika {
        void onCallerAccepted(LocalInvitation localInvitation);
        void onCallerRefused();

        /**
         * Used both for the user's own cancel and for a failed invitation send.
         */
        void onCallerCanceled();
    }


}
