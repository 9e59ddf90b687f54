// Stand-in for Agora RTC 3.x (served 3.4.0 lacks the app's BeautyOptions form; needs a media server): keeps channel and media state, renders nothing; the peer is played through the static hooks.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * One engine at a time. joinChannel reports onJoinChannelSuccess; the hooks below let the other
 * side join or leave, the token run out or the connection drop. Events run on the main thread. Methods return 0.
 * As the real service, the engine reads the expiry in the channel's token (its last field, epoch seconds, as the
 * backend stand-in issues it): onTokenPrivilegeWillExpire 30 s before it, onRequestToken once it passes;
 * renewToken sets it from the new token.
 */
public class RtcEngine {

    private static RtcEngine instance;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private final Handler expiry = new Handler(Looper.getMainLooper());

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("empty appId");
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
        synchronized (this) {
            this.channel = channelName;
        }
        post(() -> handler.onJoinChannelSuccess(channelName, optionalUid, 0));
        renewToken(token);
        return 0;
    }

    public int leaveChannel() {
        synchronized (this) {
            channel = null;
        }
        expiry.removeCallbacksAndMessages(null);
        return 0;
    }

    public int renewToken(String token) {
        expiry.removeCallbacksAndMessages(null);
        String expires = token == null ? "" : token.substring(token.lastIndexOf('-') + 1);
        if (getChannel() == null || !expires.matches("\\d{1,12}")) return 0; // not in a channel, or a token without expiry
        long left = Long.parseLong(expires) * 1000 - System.currentTimeMillis();
        expiry.postDelayed(() -> handler.onTokenPrivilegeWillExpire(token), left - 30_000);
        expiry.postDelayed(handler::onRequestToken, left);
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public synchronized String getChannel() {
        return channel;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    // ---- the other side, for a local run or a test; each returns false when not in a channel ----

    private static RtcEngine inChannel() {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            engine = instance;
        }
        return engine != null && engine.getChannel() != null ? engine : null;
    }

    /** The peer joins and its video starts. */
    public static boolean remoteUserJoined(final int remoteUid) {
        final RtcEngine e = inChannel();
        if (e == null) return false;
        post(() -> {
            e.handler.onUserJoined(remoteUid, 0);
            e.handler.onRemoteVideoStateChanged(remoteUid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, 0);
        });
        return true;
    }

    public static boolean remoteUserOffline(final int remoteUid, final int reason) {
        final RtcEngine e = inChannel();
        if (e == null) return false;
        post(() -> e.handler.onUserOffline(remoteUid, reason));
        return true;
    }

    /** The token has run out (onRequestToken). */
    public static boolean tokenExpired() {
        final RtcEngine e = inChannel();
        if (e == null) return false;
        post(e.handler::onRequestToken);
        return true;
    }

    public static boolean connectionLost() {
        final RtcEngine e = inChannel();
        if (e == null) return false;
        post(e.handler::onConnectionLost);
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
