/*
 * Sends the call-related HTTP requests: ending, cancelling and creating a call, and checking or
 * changing whether the user follows a target. Results come back through callbacks on the listener
 * passed in. Follow state is also broadcast on a LiveEventBus key made of
 * "bika_anchor_follow_state" plus the target id. A local ObjectBox entry keyed by the user's uid
 * followed by the target id caches positive follow states. That entry is checked before any
 * network query, added on follow and removed on unfollow.
 */
package com.zentetec.bika.live.utilsbika.videocall;

import android.app.Activity;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.CallEndInfoBikaBean;
import com.zentetec.bika.live.bean.CreateCallBikaParams;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.FollowAnchorBikaEntity;
import com.zentetec.bika.live.inter.IAnchorFollowState;
import com.zentetec.bika.live.inter.ICallChannelBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话中的请求接口统一
 */
public class CallNetBikaUtils {

    /**
     * The holder class is initialised by the JVM on first access, so the single instance is
     * created lazily on the first call here.
     */
    public static CallNetBikaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 挂断电话
     */
    public void completeCallBika(Activity activity, String channelId, String hangUpId, String invitationInfo) {
        // The activity and invitationInfo are not sent; they are only handed to the end-of-call
        // page once the response parses.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/complete"))
                .addParams("channelId", channelId)
                .addParams("hangUpId", hangUpId)
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String jsonObject, int eid) {
                        CallEndInfoBikaBean callEndInfoBean = JsonBikaUtil.parseJsonToBean(jsonObject, CallEndInfoBikaBean.class);
                        if (callEndInfoBean != null) {
                            // The raw response string, not the parsed bean, is passed on, so the
                            // bean is used only to check that parsing succeeded.
                            PageStartInstanceBika.showCallEndIntent(activity, jsonObject, invitationInfo, 0, 0);
                        } else {
                            ToastUtils.show(R.string.k4);
                        }
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int eid) {
                        ToastUtils.show(R.string.k4);
                    }
                });
    }

    /**
     * 查询用户的关注状态
     *
     * @param targetId 用户的ID
     */
    public void getFollowStateBika(String targetId, IAnchorFollowState iAnchorFollowState) {
        // With no target id, the method answers "not followed" without touching the cache or
        // network.
        if (TextUtils.isEmpty(targetId)) {
            LiveEventBus.get("bika_anchor_follow_state" + targetId).post(false);
            iAnchorFollowState.getAnchorFollowState(false);
            return;
        }

        // Example: uid 12 and target 345 give the key "12345". A cached entry means followed, so a
        // hit answers true without a request.
        FollowAnchorBikaEntity followAnchorEntity = ObjectBoxBika.queryFollowAnchorBikaBika(BaseDataBikaUtil.getInstance().getUserInfo().getUid() + targetId);
        if (followAnchorEntity != null) {
            LiveEventBus.get("bika_anchor_follow_state" + targetId).post(true);
            iAnchorFollowState.getAnchorFollowState(true);
            return;
        }

        // Reached only when nothing is cached. A cache miss does not mean "not followed", so the
        // server decides.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/user-info/check-follow"))
                .addParams("followUid", targetId)
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onFailureBika(Call call, Exception e, int i) {
                        // On a network failure only the listener is told false; no event is
                        // posted.
                        iAnchorFollowState.getAnchorFollowState(false);
                    }

                    @Override
                    public void onSuccessBika(String response, int i) {
                        // A malformed response or a missing data field is answered like a failure:
                        // the listener hears false and no event is posted.
                        try {
                            JSONObject result = new JSONObject(response);
                            int state = result.getInt("data"); //0-未关注，非0-已关注
                            LiveEventBus.get("bika_anchor_follow_state" + targetId).post(state != 0);
                            iAnchorFollowState.getAnchorFollowState(state != 0);
                            if (state != 0) {
                                // Only positive answers are cached; a zero result writes nothing.
                                ObjectBoxBika.putFollowAnchorBika(new FollowAnchorBikaEntity(targetId));
                            }
                        } catch (JSONException ignored) {
                            iAnchorFollowState.getAnchorFollowState(false);
                        }

                    }
                });
    }

    /**
     * 关注用户
     *
     * @param targetId 用户的ID
     * @param type     0-关注 1-取消关注
     */
    public void setAttentionBika(String targetId, int type, IAnchorFollowState iAnchorFollowState) {
        // Unlike getFollowStateBika, an empty id here notifies the listener but posts no event.
        if (TextUtils.isEmpty(targetId)) {
            iAnchorFollowState.getAnchorFollowState(false);
            return;
        }
        // Only type 0 is treated as follow; any other value takes the unfollow branch on success.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/user-show/detail/follow"))
                .addParams("followUid", targetId)
                .addParams("type", type + "")
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String jsonObject, int i) {
                        // The event is posted even when iAnchorFollowState is null, which the
                        // branches below allow for.
                        LiveEventBus.get("bika_anchor_follow_state" + targetId).post(type == 0);
                        if (type == 0) {
                            if (iAnchorFollowState != null) {
                                iAnchorFollowState.getAnchorFollowState(true);
                            }
                            ObjectBoxBika.putFollowAnchorBika(new FollowAnchorBikaEntity(targetId));
                        } else {
                            if (iAnchorFollowState != null) {
                                iAnchorFollowState.getAnchorFollowState(false);
                            }
                            // The deleted key is built the same way as the lookup key in
                            // getFollowStateBika, so a later check goes back to the server.
                            ObjectBoxBika.deleteFollowAnchorBikaBika(BaseDataBikaUtil.getInstance().getUserInfo().getUid() + targetId);
                        }
                    }

                    // On failure neither the listener nor the event bus is told anything, and the
                    // cache is unchanged.
                    @Override
                    public void onFailureBika(Call call, Exception e, int i) {

                    }
                });
    }

    /**
     * 申请参与通话，获取通话频道信息
     */
    public void requestChannelBika(int callType, Long uid, ICallChannelBika iCallChannelBika) {
        // The request body is the JSON form of these parameters, always sent with the caller role.
        CreateCallBikaParams bean = new CreateCallBikaParams(callType, ConstantCallBika.CALLER_ROLE_BIKA, uid);
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/create"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(bean))
                .build()
                .execute(new NetCallBackBika() {

                    @Override
                    public void onSuccessBika(String jsonObject, int i) {
                        // The listener receives the raw response and must parse the channel info
                        // itself.
                        iCallChannelBika.getCallChannelInfo(jsonObject);
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int i) {
                        // Failure is signalled as an empty string, which the listener has to tell
                        // apart from a real response.
                        iCallChannelBika.getCallChannelInfo("");
                    }
                });
    }

    /**
     * 取消拨打电话，等待接听过程中
     */
    public void cancelCallBika(String channelId) {
        // An empty channel id sends no request.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/cancel"))
                .addParams("channelId", channelId)
                .build()
                .execute(new NetCallBackBika() {

                    // The cancel result is not used either way; the request is fire-and-forget.
                    @Override
                    public void onSuccessBika(String jsonObject, int i) {
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int i) {

                    }
                });
    }


    public static class SingletonHolder {
        public static final CallNetBikaUtils INSTANCE = new CallNetBikaUtils();
    }

}
