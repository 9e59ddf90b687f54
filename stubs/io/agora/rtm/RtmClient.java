// Stand-in for Agora RTM (not served; needs Agora's servers): an in-process client; peers are played through the static hooks in RtmCallManager.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RtmClient {

    private static RtmClient current;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private volatile String userId;

    private RtmClient() {
    }

    public static synchronized RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("empty appId");
        current = new RtmClient();
        return current;
    }

    /** The client made last and not released, or null. */
    static synchronized RtmClient current() {
        return current;
    }

    /** Fails with 3 (invalid argument) for an empty user id and with 8 while logged in as another user. */
    public void login(String token, final String uid, final ResultCallback<Void> callback) {
        post(() -> {
            ErrorInfo error = null;
            synchronized (this) {
                if (TextUtils.isEmpty(uid)) {
                    error = new ErrorInfo(3, "invalid user id");
                } else if (userId != null && !userId.equals(uid)) {
                    error = new ErrorInfo(8, "already logged in");
                } else {
                    userId = uid;
                }
            }
            if (callback == null) return;
            if (error == null) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(error);
            }
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        userId = null;
        if (callback != null) post(() -> callback.onSuccess(null));
    }

    public String getUserId() {
        return userId;
    }

    public void release() {
        userId = null;
        synchronized (RtmClient.class) {
            if (current == this) current = null;
        }
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
