/*
 * Wraps each backend endpoint in a method that builds a GET or a JSON POST through OkHttpUtils,
 * resolves the path with NetWorkApplication.getFullUrlBika and runs it asynchronously. Responses
 * pass through NetCallBackBika (raw JSON) or DecryptBikaCallBack (decrypted data), which handle
 * the login codes before the per-method code sees a result. Several calls ignore their result.
 * Others parse it, update shared state such as ConstantBika.doNotDisturb, the stored user record
 * or the anchor cache, or forward it to a callback supplied by the caller. setUserPreference can
 * trigger reportHeartbeatBika.
 */
package com.zentetec.bika.live.networkbika;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.DynamicBikaBean;
import com.zentetec.bika.live.bean.QueryAnchorBikaBean;
import com.zentetec.bika.live.bean.UserInfoBeanBika;
import com.zentetec.bika.live.bean.UserInfoBikaParams;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.inter.IAnchorInfoCallBack;
import com.zentetec.bika.live.inter.IBooleanBikaCallBack;
import com.zentetec.bika.live.inter.ISearchChatNumberBika;
import com.zentetec.bika.live.inter.ISearchGiveDiamondCallBack;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求方法工具类
 */
public class NetRequestBikaUtils {

    /**
     * Returns the single shared instance. It has no fields, so each method works only from its
     * arguments and shared app state.
     */
    public static NetRequestBikaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does lazily on first
         * access.
         */
        public static final NetRequestBikaUtils INSTANCE = new NetRequestBikaUtils();
    }

    /**
     * 注销账号
     */
    public void logoutAccountBika(IBooleanBikaCallBack iBooleanBikaCallBack) {

        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/logout"));
        // iBooleanBikaCallBack must be non-null. It gets false when "data" does not parse as a boolean.
        // Request failures produce no callback.
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
                boolean b;
                try {
                    JSONObject object = new JSONObject(response);
                    b = object.getBoolean("data");
                    iBooleanBikaCallBack.getStatue(b);
                } catch (JSONException e) {
                    iBooleanBikaCallBack.getStatue(false);
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 设置用户个人偏好
     */
    public void setUserPreference(String name, String value) {
        // Sends the preference as query parameters of a GET. The local state below changes only
        // after the server answers with code 0.
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/pref/save"));
        builder.addParams("name", name);
        builder.addParams("value", value);
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
                // Only the dont_disturb preference has a local effect; other names are only saved
                // on the server.
                if (TextUtils.equals(name, "dont_disturb")) {
                    // Any value other than opened, including null, counts as off: the flag is
                    // cleared and a heartbeat is sent at once.
                    if (TextUtils.equals(value, "opened")) {
                        //总开关打开时，停止上报
                        ConstantBika.doNotDisturb = true;
                    } else {
                        ConstantBika.doNotDisturb = false;
                        //总开关关闭时，恢复上报
                        reportHeartbeatBika();
                    }
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * 获取新手活动开关接口
     */
    public void requestNewUserActivity(DecryptBikaCallBack netCallBackYo) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/diamond-first-buying"));
        // Only the caller's two abstract methods are used, and the decrypted result is forwarded
        // with id 0.
        builder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                netCallBackYo.onSuccessBika(response, 0);
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // Failure is forwarded with a null call and exception, so the caller cannot see
                // the cause.
                netCallBackYo.onFailureBika(null, null, 0);
            }
        });


    }

    /**
     * 调用心跳上报接口（用于检测用户是否在线）
     */
    public void reportHeartbeatBika() {
        // POSTs the current heartbeat parameters as JSON. The response is ignored, so a failed
        // report is not retried here.
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/report/heartbeat"));
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.content(JsonBikaUtil.parseBeanToJson(BaseDataBikaUtil.getInstance().getHeartbeatParamsBika()));

        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 调用接口停止回复文本消息
     */
    public void stopWordsMsgBika(String sid, String msgId) {
        // If either id is null or empty, no request is made.
        if (TextUtils.isEmpty(sid) || TextUtils.isEmpty(msgId)) return;

        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/robot/chat-msg/pause"));
        builder.addParams("msgId", msgId);
        builder.addParams("sid", sid);

        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 获取用户竞猜结果展示列表
     */
    public void loadBettingResult(int type, int pageId, int pageSize, DecryptBikaCallBack netCallBackYo) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/load-betting-result"));
        // Paging values are sent as decimal strings, for example pageId 2 and pageSize 20 become
        // pageId=2 and pageSize=20. The decrypted page is forwarded with id 0.
        builder.addParams("type", String.valueOf(type));
        builder.addParams("pageId", String.valueOf(pageId));
        builder.addParams("pageSize", String.valueOf(pageSize));
        builder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                netCallBackYo.onSuccessBika(response, 0);
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                netCallBackYo.onFailureBika(null, null, 0);
            }
        });
    }

    /**
     * 查询用户已播放聊天次数.
     */
    public void searchReportChatNumberYo(int type, ISearchChatNumberBika isearchReportChatNumberBika) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/report/free-text-message2"));
        builder.addParams("type", String.valueOf(type));
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
                int data;
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws when data is missing or not numeric, and that case is reported
                    // as -1.
                    data = object.getInt("data");
                    //查询到次数后计算剩余次数，最多5次
                    if (isearchReportChatNumberBika != null) {
                        // The remaining count is 5 minus the used count: data 3 gives 2 and data 0
                        // gives 5. The value -1 marks a failed query.
                        isearchReportChatNumberBika.searchChatNumber(5 - data);
                    }
                } catch (JSONException e) {
                    //查询数据失败
                    if (isearchReportChatNumberBika != null) {
                        isearchReportChatNumberBika.searchChatNumber(-1);
                    }
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // Transport errors and non-zero codes other than 5001 report -1. Code 5001 only
                // starts login, so no count is delivered.
                if (isearchReportChatNumberBika != null) {
                    isearchReportChatNumberBika.searchChatNumber(-1);
                }
            }
        });
    }

    /**
     * 动态删除接口.
     *
     * @param mFeedsDTO 当前条目数据
     */
    public void deleteDynamicBika(DynamicBikaBean.FeedsDTO mFeedsDTO) {

        GetBuilder builder = OkHttpUtils.get();
        // mFeedsDTO must be non-null. Its id is sent as feedId, and the result is ignored.
        builder.addParams("feedId", String.valueOf(mFeedsDTO.getId()));
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/discover/feed-delete"));
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 回复消息发送成功.
     */
    public void answeredMsgBika(String sid, String msgId) {
        // Unlike stopWordsMsgBika, empty ids are not filtered out here, and the result is ignored.
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/robot/chat-msg/answered"));
        builder.addParams("msgId", msgId);
        builder.addParams("sid", sid);

        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });

    }

    /**
     * 切换免打扰
     *
     * @param checked 当前开关状态
     * @param type    类型
     */
    public void changeDisturbBika(boolean checked, String type) {

        // status names the state being switched to, which is the opposite of checked: a switch
        // that is currently on (true) sends 0.
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/call/change-dontdisturb"));
        //1代表切换为开，0代表切换为关
        builder.addParams("status", checked ? "0" : "1");
        //类型
        builder.addParams("type", type);
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });

    }

    /**
     * 消息上报接口（RTC消息）.
     *
     * @param sourceType 通话来源类型
     * @param sessionId  sessionId
     * @param uid        上报类型
     */
    public void reportVirtualCallBika(int sourceType, String sessionId, String uid) {
        //只有通话来源为系统时才请求接口
        if (sourceType == ConstantCallBika.CALL_SOURCE_TYPE_SYSTEM) {

            // The type parameter carries the uid argument. Calls from any other source type send
            // nothing.
            GetBuilder builder = OkHttpUtils.get();
            builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/robot/mock-call/report"));
            builder.addParams("type", uid);
            builder.addParams("sid", sessionId);

            builder.build().execute(new NetCallBackBika() {
                @Override
                public void onSuccessBika(String response, int id) {
                }

                @Override
                public void onFailureBika(Call call, Exception e, int id) {

                }
            });
        }
    }

    /**
     * 刷新用户中心的用户资料，并检查是否满足赠送钻石的条件
     */
    public void upNetDateUserInfoBika(ISearchGiveDiamondCallBack iSearchGiveDiamondCallBack) {

        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/user-basic"));
        builder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                // The decrypted user-basic data overwrites seven fields of the stored user record;
                // the record's other fields keep their values.
                UserInfoBeanBika mUserInfoBean = JsonBikaUtil.parseJsonToBean(response, UserInfoBeanBika.class);
                if (null != mUserInfoBean) {
                    //刷新用户中心的用户资料
                    UserBikaEntity mUserEntity = BaseDataBikaUtil.getInstance().getUserInfo();
                    // A stored user record must exist, because getUserInfo's result is used
                    // without a null check.
                    mUserEntity.setNickName(mUserInfoBean.getNickName());
                    mUserEntity.setVipMember(mUserInfoBean.isVipMember());
                    mUserEntity.setVipExpiredDate(mUserInfoBean.getVipExpiredDate());
                    mUserEntity.setAge(mUserInfoBean.getAge());
                    mUserEntity.setBalance(mUserInfoBean.getBalance());
                    mUserEntity.setTotalCost(mUserInfoBean.getTotalCost());
                    mUserEntity.setAvatar(mUserInfoBean.getAvatar());
                    //刷新用户资料
                    BaseDataBikaUtil.getInstance().upUserInfo(mUserEntity);
                    // Observers of bika_user_info_changes receive the same updated entity that was
                    // just saved.
                    LiveEventBus.get("bika_user_info_changes").post(mUserEntity);
                    // The callback only ever receives true. For example, totalCost 0 with balance
                    // 60 fires it, while balance 59, any non-zero totalCost, or a parse or request
                    // failure leaves it uncalled.
                    if (iSearchGiveDiamondCallBack != null) {
                        //触发条件：付费金额为0，钻石余额不少于60
                        if (mUserInfoBean.getTotalCost() == 0) {
                            if ((long) 60 <= mUserInfoBean.getBalance()) {
                                iSearchGiveDiamondCallBack.iSearchGiveDiamond(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 动态点赞按钮接口.
     */
    public void likeDynamicBika(DynamicBikaBean.FeedsDTO mFeedsDTO) {
        GetBuilder builder = OkHttpUtils.get();
        builder.addParams("feedId", String.valueOf(mFeedsDTO.getId()));
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/discover/feed-like"));
        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 请求接口，获取主播信息
     */
    public void searchAnchorBika(IAnchorCallBack iAnchorCallBack, long uId) {
        // Queries the anchor by numeric uid.
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/search-anchor"));
        builder.addParams("targetUid", String.valueOf(uId));
        builder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                QueryAnchorBikaBean mQueryAnchorBean = JsonBikaUtil.parseJsonToBean(response, QueryAnchorBikaBean.class);

                if (null != mQueryAnchorBean) {
                    if (iAnchorCallBack != null) {
                        // The entity is built from the requested uId, not from an id in the
                        // response.
                        iAnchorCallBack.anchorCallBack(new AnchorBikaEntity(mQueryAnchorBean.getNickName(), uId, mQueryAnchorBean.getAvatar(), mQueryAnchorBean.getAge()));
                    }
                    //更新数据库
                    AnchorInfoBikaUtils.cacheUpAnchorInfoBika(uId, mQueryAnchorBean.getNickName(),
                            mQueryAnchorBean.getAvatar(), mQueryAnchorBean.getAge());
                }
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // Request failures and error codes other than 5001 hand null to the callback. A
                // success body that fails to parse hands nothing.
                if (iAnchorCallBack != null) {
                    iAnchorCallBack.anchorCallBack(null);
                }
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void upDateUserInfo(UserInfoBikaParams userInfoBikaParams) {
        // POSTs the whole params bean as JSON. The result is ignored, so the caller learns nothing
        // about success.
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/user-info/edit"));
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        builder.content(JsonBikaUtil.parseBeanToJson(userInfoBikaParams));

        builder.build().execute(new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * interface返回该主播信息的回调.
     */
    public interface IAnchorCallBack {
        /**
         * Receives the anchor, or null when the request failed.
         */
        void anchorCallBack(AnchorBikaEntity data);
    }

    /**
     * 请求接口，获取主播信息
     */
    public void searchAnchorInfoBika(String uIdStr, IAnchorInfoCallBack iAnchorInfoCallBack, boolean isCacheAnchorInfo) {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/search-anchor"));
        // uIdStr is converted by AppBikaUtils.getUIdBika before it is sent as targetUid.
        // iAnchorInfoCallBack must be non-null.
        builder.addParams("targetUid", String.valueOf(AppBikaUtils.getUIdBika(uIdStr)));
        builder.build().execute(new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                QueryAnchorBikaBean mQueryAnchorBean = JsonBikaUtil.parseJsonToBean(response, QueryAnchorBikaBean.class);
                if (null != mQueryAnchorBean) {
                    // The callback runs before caching, and with isCacheAnchorInfo false the
                    // method stops right after it. The cache key is the uid from the response, not
                    // from uIdStr.
                    iAnchorInfoCallBack.acceptAnchorInfoBika(mQueryAnchorBean);
                    if (!isCacheAnchorInfo) {
                        return;
                    }
                    AnchorInfoBikaUtils.cacheUpAnchorInfoBika(mQueryAnchorBean.getUid(), mQueryAnchorBean.getNickName(),
                            mQueryAnchorBean.getAvatar(), mQueryAnchorBean.getAge());
                } else {
                    // A success body that fails to parse shows a toast and leaves the callback
                    // uncalled.
                    ToastUtils.show(BasicCommonBika.getAppContext().getString(R.string.i7));
                }

            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                // On failure the caller still gets a bean, built with the argument 60, instead of
                // null. Code 5001 is the exception and leaves the callback uncalled.
                QueryAnchorBikaBean mQueryAnchorBika = new QueryAnchorBikaBean(60);
                iAnchorInfoCallBack.acceptAnchorInfoBika(mQueryAnchorBika);
            }
        });
    }
}
