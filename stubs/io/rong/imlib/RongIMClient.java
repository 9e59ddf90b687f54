// Stand-in for RongCloud IMLib (not served; needs an IM server): one in-process message store per connected user.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Messages sent to a target id are stored in that conversation of the connected user; nothing
 * leaves the process. deliverIncoming is the server side: it stores a message from a peer and hands
 * it to the receive listeners. All callbacks run on the main thread.
 *
 * The token names its user: the user id is the token's text before the first '@' (the whole
 * token when it has none).
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static String appKey;
    private static String currentUserId;
    private static int nextMessageId = 1;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
    }

    /** One user's messages, oldest first, and the conversations in the list. */
    private static final class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation.ConversationType> listed = new LinkedHashMap<>();
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void connect(String token, final ConnectCallback callback) {
        final String userId = token == null ? null : token.split("@", 2)[0];
        post(() -> {
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(userId)) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            synchronized (RongIMClient.class) {
                currentUserId = userId;
            }
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
    }

    public static synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        TYPES.put(tag.value(), type);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null) LISTENERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        LISTENERS.remove(listener);
    }

    /** Disconnects; the user's messages stay for the next connect. */
    public void logout() {
        synchronized (RongIMClient.class) {
            currentUserId = null;
        }
    }

    // ---- server side: a peer's message arrives ----

    /**
     * Stores a message from a peer (sender = target id unless set) and hands it to the receive
     * listeners.
     */
    public static Message deliverIncoming(final Message message) {
        synchronized (RongIMClient.class) {
            if (message.getConversationType() == null) message.setConversationType(Conversation.ConversationType.PRIVATE);
            if (message.getSenderUserId() == null) message.setSenderUserId(message.getTargetId());
            if (message.getReceivedStatus() == null) message.setReceivedStatus(new Message.ReceivedStatus(0));
            if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            save(message);
        }
        post(() -> {
            for (OnReceiveMessageWrapperListener l : LISTENERS) {
                l.onReceivedMessage(message, new ReceivedProfile());
            }
        });
        return message;
    }

    /**
     * The same for a private message given as its object name and encoded bytes: a registered type
     * is built through its byte[] constructor, any other becomes an UnknownMessage.
     */
    public static Message deliverIncoming(String senderUserId, String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (RongIMClient.class) {
            type = TYPES.get(objectName);
        }
        MessageContent content;
        try {
            content = type == null ? new UnknownMessage(data) : type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            content = new UnknownMessage(data);
        }
        Message message = Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(senderUserId);
        return deliverIncoming(message);
    }

    // ---- sending ----

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored in this stub, in sendImageMessage too; the library
        // uses them for the push notification a receiver gets while offline.
        if (!startSending(message)) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return;
        }
        post(() -> {
            if (callback != null) callback.onAttached(message);
            finishSending(message, callback);
        });
    }

    /**
     * The caller uploads the picture itself; the message goes out when it calls success(remoteUri)
     * on the listener given to onAttached.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageWithUploadListenerCallback callback) {
        if (!startSending(message)) {
            if (callback != null) post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            return;
        }
        post(() -> callback.onAttached(message, new UploadImageStatusListener(message, callback)));
    }

    private static boolean startSending(Message message) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) return false;
        synchronized (RongIMClient.class) {
            if (message.getConversationType() == null) message.setConversationType(Conversation.ConversationType.PRIVATE);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
            save(message);
        }
        return true;
    }

    /** Sent while connected; failed (and kept as failed) while not. */
    private static void finishSending(Message message, IRongCallback.ISendMessageCallback callback) {
        boolean connected;
        synchronized (RongIMClient.class) {
            connected = currentUserId != null;
            message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        }
        if (callback == null) return;
        if (connected) {
            callback.onSuccess(message);
        } else {
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    // ---- local store ----

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (RongIMClient.class) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentStatus(sentStatus);
            message.setSentTime(sentTime);
            save(message);
        }
        post(() -> callback.onSuccess(message));
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (RongIMClient.class) {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setSentTime(sentTime);
            save(message);
        }
        post(() -> callback.onSuccess(message));
    }

    /** Newest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>();
        synchronized (RongIMClient.class) {
            Store store = store();
            for (Map.Entry<String, Conversation.ConversationType> e : store.listed.entrySet()) {
                list.add(conversation(store, e.getValue(), targetOf(e.getKey())));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(list));
    }

    /**
     * Up to count messages older than oldestMessageId (from the newest when it is negative),
     * newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> page = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<Message> all = store().messages;
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                Message m = all.get(i);
                if (in(m, type, targetId) && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) page.add(m);
            }
        }
        post(() -> callback.onSuccess(page));
    }

    /** Marks received messages sent up to timestamp as read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          final OperationCallback callback) {
        synchronized (RongIMClient.class) {
            for (Message m : store().messages) {
                if (in(m, type, targetId) && m.getReceivedStatus() != null && m.getSentTime() <= timestamp) {
                    m.getReceivedStatus().setRead();
                }
            }
        }
        if (callback != null) post(callback::onSuccess);
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (RongIMClient.class) {
            Store store = store();
            for (Map.Entry<String, Conversation.ConversationType> e : store.listed.entrySet()) {
                total += conversation(store, e.getValue(), targetOf(e.getKey())).getUnreadMessageCount();
            }
        }
        final int count = total;
        post(() -> callback.onSuccess(count));
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        final Set<Integer> ids = new HashSet<>();
        for (int id : messageIds) ids.add(id);
        synchronized (RongIMClient.class) {
            store().messages.removeIf(m -> ids.contains(m.getMessageId()));
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** Deletes the conversation's messages sent up to recordTime; the conversation stays listed. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, final OperationCallback callback) {
        // cleanRemote is ignored because this stub has only the local store; in the library, true
        // also deletes the messages on the server.
        synchronized (RongIMClient.class) {
            store().messages.removeIf(m -> in(m, type, targetId) && m.getSentTime() <= recordTime);
        }
        if (callback != null) post(callback::onSuccess);
    }

    /** Takes the conversation off the list; its messages stay until cleaned, and a new one lists it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final ResultCallback<Boolean> callback) {
        synchronized (RongIMClient.class) {
            store().listed.remove(key(type, targetId));
        }
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    // ---- helpers (callers hold the class lock) ----

    private static Store store() {
        String user = currentUserId == null ? "" : currentUserId;
        Store store = STORES.get(user);
        if (store == null) STORES.put(user, store = new Store());
        return store;
    }

    private static void save(Message message) {
        message.setMessageId(nextMessageId++);
        Store store = store();
        store.messages.add(message);
        store.listed.put(key(message.getConversationType(), message.getTargetId()), message.getConversationType());
    }

    private static Conversation conversation(Store store, Conversation.ConversationType type, String targetId) {
        Conversation c = new Conversation();
        c.setConversationType(type);
        c.setTargetId(targetId);
        int unread = 0;
        for (Message m : store.messages) {
            if (!in(m, type, targetId)) continue;
            c.setLatestMessage(m.getContent());
            c.setLatestMessageId(m.getMessageId());
            c.setSentTime(m.getSentTime());
            c.setSenderUserId(m.getSenderUserId());
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && m.getReceivedStatus() != null && !m.getReceivedStatus().isRead()) {
                unread++;
            }
        }
        c.setUnreadMessageCount(unread);
        return c;
    }

    private static boolean in(Message m, Conversation.ConversationType type, String targetId) {
        return m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "|" + targetId;
    }

    private static String targetOf(String key) {
        return key.substring(key.indexOf('|') + 1);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- callback types ----

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onAttached(Message message, IRongCoreListener.UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /** Handed to the sender of a picture, who reports the uploaded address through success. */
    public static class UploadImageStatusListener {

        private final Message message;
        private final SendImageMessageWithUploadListenerCallback callback;

        UploadImageStatusListener(Message message, SendImageMessageWithUploadListenerCallback callback) {
            this.message = message;
            this.callback = callback;
        }

        /**
         * This stub's listener offers only success, unlike the library's, which also has update
         * for upload progress and error for a failed upload, so onProgress and a failed upload are
         * never reported here.
         */
        public void success(final Uri remoteUri) {
            post(() -> {
                if (message.getContent() instanceof ImageMessage) {
                    ((ImageMessage) message.getContent()).setRemoteUri(remoteUri);
                }
                finishSending(message, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                    }

                    @Override
                    public void onSuccess(Message m) {
                        callback.onSuccess(m);
                    }

                    @Override
                    public void onError(Message m, ErrorCode errorCode) {
                        callback.onError(m, errorCode);
                    }
                });
            });
        }
    }

    /**
     * Only three codes exist in this stub, while the library's ErrorCode defines many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_NET_UNAVAILABLE(30002, "not connected");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /**
     * Only one value exists in this stub, while the library defines many more connection errors.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        public final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }
}
