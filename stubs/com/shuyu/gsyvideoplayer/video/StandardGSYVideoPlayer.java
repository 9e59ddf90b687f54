// Stand-in for GSYVideoPlayer (not served; needs native decoders): a plain FrameLayout player that keeps url and state, renders nothing and never reaches the end.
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
 * States move NORMAL -> PREPAREING -> PLAYING (posted), or to ERROR without a url. Mute lives in the
 * manager from getGSYVideoManager, which a subclass may replace.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl;
    protected String mTitle;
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

    /**
     * cacheWithPlay is ignored here, while the library plays through its local cache proxy when it
     * is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** The manager that holds this player's mute flag. */
    protected GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isMute() {
        return getGSYVideoManager().isNeedMute();
    }

    /**
     * Nothing is loaded or decoded here: PLAYING and onPrepared follow one main-thread post later,
     * whatever the url points to.
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            onError();
            return;
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        getGSYVideoManager().attachPlayer(this, true);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            mCurrentState = CURRENT_STATE_PLAYING;
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
    }

    private void onError() {
        mCurrentState = CURRENT_STATE_ERROR;
        getGSYVideoManager().attachPlayer(this, false);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        getGSYVideoManager().attachPlayer(this, false);
    }

    /**
     * Ignored in this stub, while the library starts the video again from the start when it ends.
     */
    public void setLooping(boolean looping) {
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
