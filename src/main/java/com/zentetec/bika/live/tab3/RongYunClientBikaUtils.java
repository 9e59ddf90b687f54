/*
 * Wraps the RongIMClient instant-messaging SDK for the app's private one-to-one chats. It connects
 * with the stored token, sends text, image, gift and call-status messages, inserts local-only
 * messages, and routes received ones. Results are mostly not returned to callers; they are
 * broadcast on LiveEventBus channels (unread count, conversation list, history, send result) that
 * screens observe. connectRYBika must succeed for the logged-in uid before incoming messages are
 * handled, because that is where the custom message types and the receive listener are registered.
 * One instance is shared through getInstance and dropped by logout, and peer ids pass through
 * addHeadId before reaching the SDK.
 */
package com.zentetec.bika.live.tab3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.bean.MessageVideoBikaBean;
import com.zentetec.bika.live.callbika.CallVirtualCalledBikaActivity;
import com.zentetec.bika.live.commionbika.AiaBikaUtils;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.ReportBuyInfoEventBika;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.commionbika.notification.NotificationLocalBikaUtils;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.tab3.chat.ChitChatBikaActivity;
import com.zentetec.bika.live.tab3.message.GiftBikaMessage;
import com.zentetec.bika.live.tab3.message.RobotCallVideoBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemBikaMessage;
import com.zentetec.bika.live.tab3.message.SystemVoiceBikaMessage;
import com.zentetec.bika.live.tab3.message.VideoCallStatusBikaMessage;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.LogBikaUtils;
import com.zentetec.bika.live.utilsbika.chat.MessageParseBikaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RongYunClientBikaUtils {

    /**
     * Set to true only after a connect whose returned user id matches the current uid. Nothing
     * shown resets it, including logout.
     */
    public static boolean isConnect;


    /**
     * Sends an image whose remote URL is already known and returns a display bean at once, without
     * waiting for the send result. The bean has message id 0, type 3 and the URL as its content.
     */
    public ChatMessageBeanBika sendImgMsg(String Id, String url, String localPath) {
        Uri mImageURI = Uri.parse(localPath);
        ImageMessage content = ImageMessage.obtain(mImageURI, mImageURI);
        // The extra carries the send time in milliseconds as a string, so the receiver's
        // getMsgExtra sees a non-empty extra for this image.
        content.setExtra(System.currentTimeMillis() + "");
        content.setUserInfo(getLocalUserInfoBika());
        // Remote and media URIs both point at the given url, and localPath is used only for the
        // thumbnail and local URIs.
        content.setRemoteUri(Uri.parse(url));

        content.setMediaUrl(Uri.parse(url));
        Message message = Message.obtain(addHeadId(Id), Conversation.ConversationType.PRIVATE, content);

        String pushContent = "[picture]";
        // "[picture]" is the push text shown for this message.
        RongIMClient.getInstance().sendImageMessage(message, pushContent, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(Message message, RongIMClient.UploadImageStatusListener listener) {
            // Reports the known url as the upload result, so the SDK takes no separate upload step
            // and sends the message with this URI.
            listener.success(Uri.parse(url));

            }

            @Override
            public void onAttached(Message message, IRongCoreListener.UploadImageStatusListener uploadImageStatusListener) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogBikaUtils.d("errorCode = " + errorCode);
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
        // getLocalUserInfoBika builds a new UserInfo on each call. A missing or unparsable avatar
        // gives a null portrait, which becomes an empty string here.
        String avatar = "";
        if(getLocalUserInfoBika().getPortraitUri() != null) {
            avatar = getLocalUserInfoBika().getPortraitUri().toString();
        }
        return new ChatMessageBeanBika(Id, 0, url, getLocalUserInfoBika().getName(), avatar, 3, System.currentTimeMillis(), "");
    }

    /**
     * Callback that sendTextMsgBika runs after a successful, non-deleted send.
     */
    public interface ISendMessage {
        void onSendSuccess();
    }

    /**
     * Sends a text message and reports the outcome through postChatMsg. chatType picks the sender
     * identity in getMessage: 1 is the local user and 2 is the service account. With isDelete the
     * message is removed from local storage, nothing is posted and sendMessage is not called.
     */
    public void sendTextMsgBika(String targetId, String content, int resultSend, int chatType, boolean isDelete, ISendMessage sendMessage) {
        String avatar = "";
        if(getLocalUserInfoBika().getPortraitUri() != null) {
            avatar = getLocalUserInfoBika().getPortraitUri().toString();
        }
        // The bean is built before sending so the success and error paths can both post it with
        // the SDK message id filled in. Its target id already carries the head prefix.
        final ChatMessageBeanBika bean = new ChatMessageBeanBika(addHeadId(targetId), content,
                getLocalUserInfoBika().getName(), avatar, chatType, System.currentTimeMillis(), resultSend, true);
        RongIMClient.getInstance().sendMessage(getMessage(addHeadId(targetId), content, chatType), content, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        // Deletes as soon as the message is stored locally, and deletes again on
                        // success, so a hidden message does not stay in local history.
                        if (isDelete) {
                            deleteMessage(new int[]{message.getMessageId()});
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (isDelete) {
                            deleteMessage(new int[]{message.getMessageId()});
                        } else {
                            if (message.getContent() instanceof TextMessage) {
                                // Both content-type branches do the same thing: record the SDK id
                                // and post the bean as sent.
                                bean.setMsgId(message.getMessageId());
                                postChatMsg(bean);
                            } else {
                                bean.setMsgId(message.getMessageId());
                                postChatMsg(bean);
                            }
                            if (sendMessage != null) {
                                sendMessage.onSendSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        // On failure the same bean is posted with its send status set to false, so
                        // observers can mark it as failed.
                        bean.setSendStatue(false);
                        bean.setMsgId(message.getMessageId());
                        postChatMsg(bean);
                    }
                });
    }

    /**
     * Kept only for its cast to BaseBikaActivity. The UI-thread calls and activity launches below
     * go through mainActivity.
     */
    public Context context;
    public BaseBikaActivity mainActivity;

    /**
     * The context must be a BaseBikaActivity, or the cast throws ClassCastException.
     */
    public RongYunClientBikaUtils(Context context) {
        this.context = context;
        mainActivity = ((BaseBikaActivity) context);
    }

    /**
     * Shared instance. logout sets it to null so the next getInstance builds a new one.
     */
    public static RongYunClientBikaUtils utils;

    /**
     * The context only matters on the first call after start-up or logout. Later calls return the
     * existing instance and ignore their argument.
     */
    public static RongYunClientBikaUtils getInstance(Context context) {
        if (utils == null) {
            utils = new RongYunClientBikaUtils(context);
        }
        return utils;
    }

    /**
     * Does nothing when no token is stored. On success, the string the SDK returns is checked to
     * contain the local uid before the session is treated as this user's.
     */
    public void connectRYBika() {
        if (TextUtils.isEmpty(ConstantChatBika.getRongCloudToken())) {
            return;
        }
        RongIMClient.connect(ConstantChatBika.getRongCloudToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                if (s.contains(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()))) {
                    // The custom message types are registered here, after connecting, and before
                    // the listener so incoming custom content can be parsed.
                    RongIMClient.registerMessageType(RobotCallVideoBikaMessage.class);
                    RongIMClient.registerMessageType(VideoCallStatusBikaMessage.class);
                    RongIMClient.registerMessageType(SystemVoiceBikaMessage.class);
                    RongIMClient.registerMessageType(GiftBikaMessage.class);
                    // After the listener is set, the unread count and conversation list are pushed
                    // to the bus so screens refresh.
                    setOnReceiveMessageListener();
                    setTotalUnreadCount();
                    getMsgListBika();
                    isConnect = true;
                } else {
                    // 连接的用户与当前用户不一致时，稍后重新登录
                    Observable.timer(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // Checks again after the 2-second delay. If the id still does not
                                // contain the current uid, the session is logged out and the
                                // connect starts over, which repeats every 2 seconds while the
                                // mismatch lasts.
                                if (!s.contains(String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()))) {
                                    logout();
                                    connectRYBika();
                                }
                            });
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Posts the full conversation list to "bika_local_msg_list". A null result is posted as an
     * empty list, so observers never get null. Errors post nothing.
     */
    public void getMsgListBika() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    conversations = new ArrayList<>();
                }
                LiveEventBus.get("bika_local_msg_list").post(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Loads local history for one peer, older than oldId, and posts it to "BIKA_HISTORY_MSG_CHAT".
     * oldId is cast to int, so values beyond the int range wrap. A null list or an error posts
     * nothing.
     */
    public void getLocalHistoryMsg(String uid, long oldId, int pageSize) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, addHeadId(uid), (int) oldId, pageSize, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null) {
                    LiveEventBus.get("BIKA_HISTORY_MSG_CHAT").post(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }



    /**
     * Static so that a new instance created after logout can still find and remove the listener
     * registered by an earlier one.
     */
    public static OnReceiveMessageWrapperListener onReceiveMessageListener;

    /**
     * Removes any earlier listener before adding a new one, so repeated connects do not deliver
     * each message more than once.
     */
    public void setOnReceiveMessageListener() {
        if (onReceiveMessageListener != null) {
            RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
        }
        onReceiveMessageListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
                // When review mode deletes the message, the method stops here: no caching, routing
                // or notification happens.
                if (setReviewModeMessage(message)) {
                    return;
                }
                // Caches the sender's name and avatar before routing, so screens handling the
                // message can look the sender up.
                upLocalAnchorData(message.getContent().getUserInfo());
                setExtraTrickMessageBika(message);
                NotificationLocalBikaUtils.showMessageNotification(ApplicationBika.contextBika,CommonBikaUtil.getUIdBika(message.getTargetId()),MessageParseBikaUtils.getMessageContentBika(message.getContent()));
            }
        };
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageListener);
    }

    /**
     * An empty app key leaves the SDK uninitialised, and later connects will not work.
     */
    public static void initRongyun(Context context, String mAppKey) {
        if (TextUtils.isEmpty(mAppKey)) {
            return;
        }
        RongIMClient.init(context, mAppKey);
    }

    /**
     * Holds the most recent received message whose extra was non-empty, that is, the last one
     * handed to AiaBikaUtils.
     */
    public Message aiaMessage;

    /**
     * Routes a received message. Blacklisted peers have their conversation removed and the method
     * returns before the unread count is refreshed. Messages without an extra go to
     * "BIKA_ACCEPT_REMOTE_MESSAGE" and trigger a conversation-list refresh. Messages with an extra
     * go to AiaBikaUtils.
     */
    public final void setExtraTrickMessageBika(Message message) {
        if (FiltrationBlackListDataBika.getInstance().isFiltrationMessageBika(message.getTargetId())) {
            removeConversationBika(message.getTargetId());
            return;
        }
        String extra = getMsgExtra(message);
        // TextUtils.isEmpty treats null as empty, so a null extra is routed the same way as "".
        if (TextUtils.isEmpty(extra)) {
            // System-account messages are checked for purchase and call payloads before they are
            // broadcast like any other message.
            if (message.getTargetId().contains(ConstantChatBika.ID_SYSTEM_BIKA)) {
                setSystemMessage(message);
            }
            LiveEventBus.get("BIKA_ACCEPT_REMOTE_MESSAGE", Message.class).post(message);
            getMsgListBika();
        } else {
            aiaMessage = message;
            new AiaBikaUtils().setAIAMsgBika(mainActivity, message, extra);
        }
        setTotalUnreadCount();

    }

    // 获取消息内容中的extra
    public final String getMsgExtra(Message message) {
        // Returns "" for VideoCallStatusBikaMessage and for any content type not listed, so such
        // messages always take the no-extra path.
        String extra = "";
        if (message.getContent() instanceof TextMessage) {
            TextMessage msg = (TextMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage msg = (ImageMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof SystemVoiceBikaMessage) {
            SystemVoiceBikaMessage msg = (SystemVoiceBikaMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof VoiceMessage) {
            VoiceMessage msg = (VoiceMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof GiftBikaMessage) {
            GiftBikaMessage msg = (GiftBikaMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof RobotCallVideoBikaMessage) {
            RobotCallVideoBikaMessage msg = (RobotCallVideoBikaMessage) message.getContent();
            extra = msg.getExtra();
        } else if (message.getContent() instanceof VideoCallStatusBikaMessage) {
        } else {
        }
        return extra;
    }


    /**
     * Returns true and deletes the message when the basic-info flag isHelpInfoGo888 is set, so no
     * incoming message is kept or shown while that flag is on.
     */
    public final boolean setReviewModeMessage(Message message) {
        if (BaseDataBikaUtil.getInstance().getBasicInfoBika().isHelpInfoGo888()) {
            deleteMessage(new int[]{message.getMessageId()});
            return true;
        }
        return false;
    }

    /**
     * Handles only text content, whose body is JSON for SystemBikaMessage. Types up to 1 are
     * purchases and type 2239 is an incoming call. Any other type and any non-text content do
     * nothing here.
     */
    public final void setSystemMessage(Message message) {
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            SystemBikaMessage bean = JsonBikaUtil.parseJsonToBean(textMessage.getContent(), SystemBikaMessage.class);
            // Type 0 is reported with content id "diamond". Any other type up to 1, such as type
            // 1, is reported as "vip".
            if (bean.getType() <= 1) {
                // Asks for the user info to be reloaded, then shows the payment dialog and reports
                // the purchase with the trade id, amount, currency and channel.
                LiveEventBus.get("bika_user_info_request").post("");
                String contentId = "";
                if (bean.getType() == 0) {
                    contentId = "diamond";
                } else {
                    contentId = "vip";
                }
                String moneyType = bean.getCurrency();
                Long tradeId = bean.getTradeId();
                BikaProductInfo bikaProductInfo = new BikaProductInfo();
                bikaProductInfo.setType(bean.getType());
                bikaProductInfo.setProductId(bean.getProductId());
                bikaProductInfo.setBonus(bean.getBonus());
                LiveEventBus.get("bika_pay_success_dialog").post(bikaProductInfo);
                ReportBuyInfoEventBika.reportBuySuccessBika(tradeId, bean.getAmount(), moneyType, bean.getChannelName(), bean.getProductId(), contentId, bean.getFbAmount());
            } else if (bean.getType() == 2239) {
                // The call payload is deleted and its unread status cleared, so it leaves no
                // visible trace in the system chat.
                deleteMessage(new int[]{message.getMessageId()});
                clearMsgCount(message.getTargetId());
                // The call screen is launched on the UI thread because receive callbacks may
                // arrive on another thread.
                mainActivity.runOnUiThread(() -> {
                    parseMessageVideoBika(bean);
                });
            }
        }
    }


    /**
     * Stores a text message as already sent by the local user, without sending it over the
     * network. On success it posts a bean with id 0 and type 1.
     */
    public void insertOutgoingMessage(String id, String strMsg) {
        UserInfo userInfo = getLocalUserInfoBika();
        // Only the content of getMessage's result is used. The target id comes from the prefixed
        // id passed directly here.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                addHeadId(id), Message.SentStatus.SENT,
                getMessage(id, strMsg, 1).getContent(), System.currentTimeMillis(),
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        String avatar = userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString();
                        postChatMsg(new ChatMessageBeanBika(id, 0,
                                strMsg, userInfo.getName(), avatar, 1, System.currentTimeMillis(), ""));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

    }


    /**
     * Builds a private text message to the prefixed Id. Type 1 is sent as the local user; type 2
     * carries the service account as its sender. Any other type yields an empty Message with no
     * target or content.
     */
    public final Message getMessage(String Id, String content, int type) {
        Message first;
        if (type == 1) {
            TextMessage message = TextMessage.obtain(content);
            message.setUserInfo(getLocalUserInfoBika());
            first = Message.obtain(addHeadId(Id), Conversation.ConversationType.PRIVATE, message);
        } else if (type == 2) {
            TextMessage message = TextMessage.obtain(content);
            UserInfo userInfo = new UserInfo(addHeadId(ConstantChatBika.ID_SERVICE_BIKA), "Service", null);
            message.setUserInfo(userInfo);
            first = Message.obtain(addHeadId(Id), Conversation.ConversationType.PRIVATE, message);
        } else {
            first = new Message();
        }
        return first;
    }

    public void sendVideoMsg(String id, int type, String time) {
        sendVideoMsgDelete(id, type, time, false);
    }

    /**
     * Sends a call-status message with the given status and duration, pushed as "[video]". With
     * isDelete it is removed locally on attach and again on success.
     */
    public void sendVideoMsgDelete(String id, int type, String time, boolean isDelete) {
        VideoCallStatusBikaMessage messageVideo = new VideoCallStatusBikaMessage();
        messageVideo.setCallStatus(type);
        messageVideo.setDuration(time);
        messageVideo.setUserInfo(getLocalUserInfoBika());
        Message mMessage = Message.obtain(addHeadId(id), Conversation.ConversationType.PRIVATE, messageVideo);
        String pushContent = "[video]";
        RongIMClient.getInstance().sendMessage(mMessage, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (isDelete) {
                    deleteMessage(new int[]{message.getMessageId()});
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (isDelete) {
                    deleteMessage(new int[]{message.getMessageId()});
                }
                // The context must be a BaseBikaActivity. When the stack has an open chat
                // activity, the call record is appended to it directly as type 5, with the SDK
                // message id and sent time; otherwise nothing is shown.
                ChitChatBikaActivity activity = (ChitChatBikaActivity) ((BaseBikaActivity) context).activityStack.getChatActivityBika();
                if (activity != null) {
                    UserBikaEntity manager = BaseDataBikaUtil.getInstance().getUserInfo();
                    activity.addVideoMsg(new ChatMessageBeanBika(id, message.getMessageId(),
                            MessageParseBikaUtils.getCallMessageBika(context, type, time, true), manager.getNickName(),
                            manager.getAvatar(), 5, message.getSentTime(), ""));
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });

    }

    /**
     * Parses the call payload, caches the caller as an anchor, and opens the virtual incoming-call
     * screen with the system call source. A non-numeric age makes Integer.parseInt throw
     * NumberFormatException before the screen opens.
     */
    public final void parseMessageVideoBika(SystemBikaMessage bean) {
        MessageVideoBikaBean messageVideoBean = JsonBikaUtil.parseJsonToBean(bean.getContent(), MessageVideoBikaBean.class);
        ObjectBoxBika.putAnchorBika(new AnchorBikaEntity(messageVideoBean.getNickName(), messageVideoBean.getUid(), messageVideoBean.getAvatar(), Integer.parseInt(messageVideoBean.getAge())));
        CallVirtualCalledBikaActivity.launchVirtualCalledBika(mainActivity, ConstantCallBika.CALL_SOURCE_TYPE_SYSTEM,
                messageVideoBean.getUid(), String.valueOf(messageVideoBean.getSid()), messageVideoBean.getResUrl(), messageVideoBean.getPlayVoice(),
                "", "", "", messageVideoBean.getChargePerMin());
    }


    /**
     * Caches a message sender's name and avatar under the id returned by getUIdBika. A null
     * UserInfo is skipped, and a null portrait is cached as an empty avatar.
     */
    public final void upLocalAnchorData(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        String avatar = userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString();
        AnchorInfoBikaUtils.cacheUpAnchorInfoBika(CommonBikaUtil.getUIdBika(userInfo.getUserId()), userInfo.getName(), avatar, 0);

    }

    /**
     * Marks a conversation read up to now. The unread total is re-posted only when IS_ALL_READ is
     * false.
     */
    public void clearMsgCount(String id) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, id, System.currentTimeMillis(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (!ConstantChatBika.IS_ALL_READ) {
                    setTotalUnreadCount();
                }
                LogBikaUtils.d("hhy清除成功","");

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogBikaUtils.d("hhy清除失败","" + errorCode.msg);

            }
        });
    }

    /**
     * Deletes local messages by SDK id. The result is only logged, so callers are not told whether
     * the deletion worked.
     */
    public void deleteMessage(int[] id) {
        RongIMClient.getInstance().deleteMessages(id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogBikaUtils.d("hhy删除成功",aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogBikaUtils.d("hhy删除失败",errorCode.msg);
            }
        });
    }

    /**
     * Posts the SDK's total unread count to "bika_msg_unread_count". Errors post nothing, so
     * observers keep the previous value.
     */
    public void setTotalUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LiveEventBus.get("bika_msg_unread_count").post(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Stores a call-status record locally as if the given peer had sent it, and posts a type 6
     * bean describing the call from the receiving side. An empty logo is stored as the URI
     * "avatar".
     */
    public void sendRemoteVideoMsg(String uid, String userName, String logo, int type, String time) {
        VideoCallStatusBikaMessage messageVideo = new VideoCallStatusBikaMessage();
        messageVideo.setDuration(time);
        messageVideo.setCallStatus(type);
        messageVideo.setUserInfo(new UserInfo(addHeadId(uid), userName, TextUtils.isEmpty(logo) ? Uri.parse("avatar") : Uri.parse(logo)));
        final ChatMessageBeanBika chatMessageBean = new ChatMessageBeanBika(uid,
                0, MessageParseBikaUtils.getCallMessageBika(context, type, time, false),
                userName, logo, 6, System.currentTimeMillis(), "");
        // The record is inserted with received status 0, so it counts toward unread, which is why
        // the total is refreshed after it is posted.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                addHeadId(uid), addHeadId(uid), new Message.ReceivedStatus(0), messageVideo,
                System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        postChatMsg(chatMessageBean);
                        setTotalUnreadCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });


    }

    /**
     * Stores a text message locally as received from uid, posts a type 2 bean once the insert
     * succeeds, and returns a separate bean built at once. The returned bean does not wait for the
     * insert.
     */
    public ChatMessageBeanBika insertRemoteMessage(String uid, String userName, String logo, String content) {
        UserInfo userInfo = new UserInfo(uid, userName, Uri.parse(logo));
        final ChatMessageBeanBika chatMessageBean = new ChatMessageBeanBika(uid,
                0, content, userName, logo, 2, System.currentTimeMillis(), "");
        TextMessage tm = TextMessage.obtain(content);
        tm.setUserInfo(userInfo);
        Message message = Message.obtain(addHeadId(uid),
                Conversation.ConversationType.PRIVATE, tm);

        // The conversation target carries the head prefix but the sender id is the raw uid.
        // Received status is 1 here, unlike the 0 used for call records.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                addHeadId(uid), uid, new Message.ReceivedStatus(1), message.getContent(),
                System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        postChatMsg(chatMessageBean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
        return new ChatMessageBeanBika(uid, 0, content, userName, logo, 2, System.currentTimeMillis(), "");
    }

    /**
     * After logout the listener is detached and the shared instance cleared. isConnect is left as
     * it is.
     */
    public void logout() {
        RongIMClient.getInstance().logout();
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
        utils = null;
    }

    /**
     * Builds the local user's SDK identity from cached user data. A failing avatar parse is
     * swallowed and leaves the portrait null.
     */
    public UserInfo getLocalUserInfoBika() {
        UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
        Uri logoUri = null;
        try {
            logoUri = Uri.parse(userInfo.getAvatar());
        } catch (Exception e) {

        }
        return new UserInfo(addHeadId(String.valueOf(userInfo.getUid())), userInfo.getNickName(), logoUri);
    }

    /**
     * Clears all local history for the peer up to now, then refreshes the unread total.
     */
    public final void cleanHistoryMessage(String id) {
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE,
                id, System.currentTimeMillis(), false,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        setTotalUnreadCount();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * Inserts a received text message after delay milliseconds, on the main thread, using
     * mainActivity.
     */
    public void sendDelayedMsg(String id, String userName, String logo, String content, int delay) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> mainActivity.runOnUiThread(() -> {
                    insertRemoteMessage(id, userName, logo, content);
                }));

    }

    /**
     * Removes the conversation entry. Only on success are its messages cleared and a 0 posted to
     * "bika_delete_conversation".
     */
    public void removeConversationBika(String id) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                cleanHistoryMessage(id);
                LiveEventBus.get("bika_delete_conversation").post(0);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Sends a gift message with push text "[gift]" and returns a type 3 bean with the gift URL and
     * id 0 at once. Every send callback is empty, so failures are not reported.
     */
    public ChatMessageBeanBika sendGiftImgMsg(String giftId, String giftName, String Id, String url, int giftNumber) {
        Message message = getGiftBikaMessage(giftId, giftName, Id, url, giftNumber);
        RongIMClient.getInstance().sendMessage(message, "[gift]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }
        });
        String avatar = "";
        if(getLocalUserInfoBika().getPortraitUri() != null) {
            avatar = getLocalUserInfoBika().getPortraitUri().toString();
        }
        return new ChatMessageBeanBika(Id, 0, url, getLocalUserInfoBika().getName(), avatar, 3, System.currentTimeMillis(), "");
    }

    /**
     * The gift image URL fills both content and imageUrl. giftNumber is stored as the diamond
     * value, and the send time is the current milliseconds as a string.
     */
    public final Message getGiftBikaMessage(String giftId, String giftName, String Id, String url, int giftNumber) {
        GiftBikaMessage content = new GiftBikaMessage();
        content.setContent(url);
        content.setDiamond(giftNumber);
        content.setGiftName(giftName);
        content.setImageUrl(url);
        content.setUserInfo(getLocalUserInfoBika());
        content.setSendTime(System.currentTimeMillis() + "");
        content.setGiftId(giftId);
        return Message.obtain(addHeadId(Id), Conversation.ConversationType.PRIVATE, content);
    }

    /**
     * Empty or null ids become "" instead of being passed to CommonBikaUtil.
     */
    public String addHeadId(String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            return "";
        }
        return CommonBikaUtil.addHeadIdChatBika(targetId);
    }

    /**
     * Every send or insert result in this class is broadcast on the single
     * "BIKA_SEND_MESSAGE_RESULT" channel, whatever the message type.
     */
    public void postChatMsg(ChatMessageBeanBika bean){
        LiveEventBus.get("BIKA_SEND_MESSAGE_RESULT", ChatMessageBeanBika.class).post(bean);
    }
}
