// Stand-in for Agora RTM (not served; needs Agora's servers): call invitations between this client and peers played through the static hooks.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * A sent invitation reaches the callee at once (onLocalInvitationReceivedByPeer) and waits until
 * answerLocalInvitation or cancelLocalInvitation. deliverRemoteInvitation rings this client. All
 * callbacks run on the main thread.
 */
public class RtmCallManager {

    private final RtmClient client;
    private volatile RtmCallEventListener listener;
    private final List<LocalInvitation> pending = new ArrayList<>();
    private final List<RemoteInvitation> ringing = new ArrayList<>();

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    /** Fails with 102 (not logged in) before login. */
    public void sendLocalInvitation(final LocalInvitation invitation, final ResultCallback<Void> callback) {
        RtmClient.post(() -> {
            if (client.getUserId() == null) {
                if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
                return;
            }
            synchronized (this) {
                pending.add(invitation);
            }
            if (callback != null) callback.onSuccess(null);
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationReceivedByPeer(invitation);
        });
    }

    public void cancelLocalInvitation(final LocalInvitation invitation, final ResultCallback<Void> callback) {
        RtmClient.post(() -> {
            boolean removed;
            synchronized (this) {
                removed = pending.remove(invitation);
            }
            if (!removed) {
                if (callback != null) callback.onFailure(new ErrorInfo(1, "invitation is not pending"));
                return;
            }
            if (callback != null) callback.onSuccess(null);
            RtmCallEventListener l = listener;
            if (l != null) l.onLocalInvitationCanceled(invitation);
        });
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answerRemote(invitation, true, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answerRemote(invitation, false, callback);
    }

    private void answerRemote(final RemoteInvitation invitation, final boolean accept, final ResultCallback<Void> callback) {
        RtmClient.post(() -> {
            boolean removed;
            synchronized (this) {
                removed = ringing.remove(invitation);
            }
            if (!removed) {
                if (callback != null) callback.onFailure(new ErrorInfo(1, "invitation is not ringing"));
                return;
            }
            if (callback != null) callback.onSuccess(null);
            RtmCallEventListener l = listener;
            if (l == null) return;
            if (accept) {
                l.onRemoteInvitationAccepted(invitation);
            } else {
                l.onRemoteInvitationRefused(invitation);
            }
        });
    }

    // ---- peer side, for a local run or a test ----

    private static RtmCallManager currentManager() {
        RtmClient client = RtmClient.current();
        return client == null ? null : client.getRtmCallManager();
    }

    /** Invitations this client sent that the callee has not answered. */
    public static List<LocalInvitation> pendingLocalInvitations() {
        RtmCallManager m = currentManager();
        if (m == null) return new ArrayList<>();
        synchronized (m) {
            return new ArrayList<>(m.pending);
        }
    }

    /** The callee accepts or refuses a pending invitation. False when it is not pending. */
    public static boolean answerLocalInvitation(final LocalInvitation invitation, final boolean accept, final String response) {
        final RtmCallManager m = currentManager();
        if (m == null) return false;
        synchronized (m) {
            if (!m.pending.remove(invitation)) return false;
        }
        RtmClient.post(() -> {
            RtmCallEventListener l = m.listener;
            if (l == null) return;
            if (accept) {
                l.onLocalInvitationAccepted(invitation, response);
            } else {
                l.onLocalInvitationRefused(invitation, response);
            }
        });
        return true;
    }

    /** A peer calls the logged-in client. Null when nobody is logged in. */
    public static RemoteInvitation deliverRemoteInvitation(String callerId, String channelId, String content) {
        final RtmCallManager m = currentManager();
        if (m == null || m.client.getUserId() == null) return null;
        final RemoteInvitation invitation = new RemoteInvitation(callerId, channelId, content);
        synchronized (m) {
            m.ringing.add(invitation);
        }
        RtmClient.post(() -> {
            RtmCallEventListener l = m.listener;
            if (l != null) l.onRemoteInvitationReceived(invitation);
        });
        return invitation;
    }

    /** The caller hangs up before this client answered. False when it is not ringing. */
    public static boolean cancelRemoteInvitation(final RemoteInvitation invitation) {
        final RtmCallManager m = currentManager();
        if (m == null) return false;
        synchronized (m) {
            if (!m.ringing.remove(invitation)) return false;
        }
        RtmClient.post(() -> {
            RtmCallEventListener l = m.listener;
            if (l != null) l.onRemoteInvitationCanceled(invitation);
        });
        return true;
    }
}
