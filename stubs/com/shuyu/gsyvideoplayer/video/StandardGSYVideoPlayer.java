// Stand-in for GSYVideoPlayer (not served; needs native decoders): a plain FrameLayout player that keeps url and state, renders nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * States move NORMAL -> PREPAREING -> PLAYING (posted), PLAYING <-> PAUSE, and to AUTO_COMPLETE or
 * ERROR when the decoder side reports it through onAutoCompletion or onError. Mute lives in the
 * manager from getGSYVideoManager, which a subclass may replace.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
    protected boolean mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    /** The manager that holds this player's mute flag. */
    protected GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isMute() {
        return getGSYVideoManager().isNeedMute();
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            onError(0, 0);
            return;
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        getGSYVideoManager().attachPlayer(this, true);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            mCurrentState = CURRENT_STATE_PLAYING;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    /** The decoder side reports the end; a looping player goes on playing. */
    public void onAutoCompletion() {
        if (mLooping) {
            mCurrentState = CURRENT_STATE_PLAYING;
            return;
        }
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        getGSYVideoManager().attachPlayer(this, false);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** The decoder side reports a failure. */
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        getGSYVideoManager().attachPlayer(this, false);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        getGSYVideoManager().attachPlayer(this, false);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }
}
