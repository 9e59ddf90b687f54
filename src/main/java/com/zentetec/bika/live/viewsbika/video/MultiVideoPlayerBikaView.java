/*
 * A GSY player view that takes its manager from MultiVideoCustomManager under its own key instead
 * of the library's shared one, so several views can play at once. The key joins play position and
 * tag, so changing either later points the view at a different manager.
 */
package com.zentetec.bika.live.viewsbika.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 可多个同时播放的视频控件：按 key 使用自己的 MultiVideoCustomManager
 */
public class MultiVideoPlayerBikaView extends StandardGSYVideoPlayer {

    public MultiVideoPlayerBikaView(Context context) {
        super(context);
    }

    public MultiVideoPlayerBikaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built from the play position and tag, so set both before playing.
     */
    public String getKey() {
        return "MultiVideoPlayerBika" + getPlayPosition() + getPlayTag();
    }

    @Override
    protected GSYVideoBaseManager getGSYVideoManager() {
        return MultiVideoCustomManager.getCustomManager(getKey());
    }

    public void releaseVideos() {
        MultiVideoCustomManager.releaseAllVideos(getKey());
    }
}
