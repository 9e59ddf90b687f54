/*
 * Starts and releases GSY players that each run on their own manager. playVideoBika is the shared
 * path. It releases any player registered for the same url or the same view, sets the position and
 * tag that form the view's manager key, and applies mute and looping. It then maps prepared,
 * complete and error to callback values 2, 1 and 0, records the view in videoPlayerMap by url, and
 * starts playback. removeMultiVideoPlayer reverses this by releasing the view and dropping its
 * manager. videoPlayDialogBika wraps the same path in a fullscreen dialog that releases the player
 * on dismiss.
 */
package com.zentetec.bika.live.viewsbika.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放工具：卡片视频、虚拟通话视频、主播私密视频弹窗
 */
public class GSYVideoBikaUtils {

    /**
     * Players started here, by url, so removeMultiVideoPlayer can release them.
     */
    public Map<String, MultiVideoPlayerBikaView> videoPlayerMap = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class.
     */
    public static class SingletonHolder {
        public static final GSYVideoBikaUtils INSTANCE = new GSYVideoBikaUtils();
    }

    public static GSYVideoBikaUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 播放状态：0 播放失败，1 播放完成，2 开始播放
     */
    public interface VideoStatueBikaCallBack {
        void onVideoStatue(int statue);
    }

    /**
     * Card video (map and match cards): plays once; the end reports 1.
     */
    public void setMultiVideoUrlCardBika(MultiVideoPlayerBikaView playerView, int position, String url, VideoStatueBikaCallBack callBack) {
        // The caller's position is part of the manager key, so cards in different positions
        // playing the same url get separate managers.
        playVideoBika(playerView, position, url, false, false, callBack);
    }

    /**
     * Virtual call video: plays once with the given mute state; the end reports 1.
     */
    public void loadingVideoUrlCallBika(MultiVideoPlayerBikaView playerView, String url, boolean mute, VideoStatueBikaCallBack callBack) {
        // Fixed position 1, so the key of a call player varies only with its url.
        playVideoBika(playerView, 1, url, mute, false, callBack);
    }

    public final void playVideoBika(MultiVideoPlayerBikaView playerView, int position, String url, boolean mute, boolean looping, VideoStatueBikaCallBack callBack) {
        // First drops the entry for this url, then any other url still mapped to this view, so a
        // view reused for a new url stops its old player. The key set is copied because
        // removeMultiVideoPlayer changes the map inside the loop.
        removeMultiVideoPlayer(url);
        for (String oldUrl : new ArrayList<>(videoPlayerMap.keySet())) {
            if (videoPlayerMap.get(oldUrl) == playerView) removeMultiVideoPlayer(oldUrl);
        }
        // Position and tag must be set before the next getKey call, since the key is built from
        // them.
        playerView.setPlayPosition(position);
        playerView.setPlayTag(url);
        // Mute is stored on the manager for this view's key, which is created here if it does not
        // exist yet.
        MultiVideoCustomManager.getCustomManager(playerView.getKey()).setNeedMute(mute);
        playerView.setLooping(looping);
        playerView.setUp(url, true, "");
        playerView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // The callback may be null; the dialog passes none.
                if (callBack != null) callBack.onVideoStatue(2);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                if (callBack != null) callBack.onVideoStatue(1);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                if (callBack != null) callBack.onVideoStatue(0);
            }
        });
        // Registered before starting, so removeMultiVideoPlayer can release the player even if
        // playback later fails.
        videoPlayerMap.put(url, playerView);
        playerView.startPlayLogic();
    }

    /**
     * An unknown url does nothing. Otherwise the view's player is released, and then its manager
     * is removed from the static map so the entry does not stay behind.
     */
    public void removeMultiVideoPlayer(String url) {
        MultiVideoPlayerBikaView playerView = videoPlayerMap.remove(url);
        if (playerView != null) {
            playerView.releaseVideos();
            MultiVideoCustomManager.removeManager(playerView.getKey());
        }
    }

    /**
     * 主播私密视频弹窗：全屏黑底循环播放，禁止截屏
     *
     * @param playType 1 tall video (height 1.5 x width), otherwise 1.33 x width
     */
    public void videoPlayDialogBika(Activity activity, String url, int playType, String anchorId) {
        Dialog videoDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        videoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.BLACK);
        int width = DisplayMetricsBikaUtil.getScreenWidth(activity);
        // For example, with a screen width of 1080 px, playType 1 gives a height of 1620 px, and
        // any other type gives (int)(1080 × 1.33) = 1436 px.
        int height = (int) (width * (playType == 1 ? 1.5 : 1.33));
        MultiVideoPlayerBikaView playerView = new MultiVideoPlayerBikaView(activity);
        content.addView(playerView, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        ImageView ivClose = new ImageView(activity);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int closeSize = DisplayMetricsBikaUtil.dip2px(activity, 40);
        // A 40 dp square close button at the top right, set one button size down from the top and
        // half a size in from the right edge.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END);
        closeParams.topMargin = closeSize;
        closeParams.rightMargin = closeSize / 2;
        content.addView(ivClose, closeParams);
        ivClose.setOnClickListener(v -> CommonBikaUtil.closeDialogBika(activity, videoDialog));
        videoDialog.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The player is released on any dismissal, whether through the close button or the back
        // key, since it loops.
        videoDialog.setOnDismissListener(dialog -> removeMultiVideoPlayer(url));
        // The anchor id is the play position, so this player gets a manager of its own.
        playVideoBika(playerView, anchorId == null ? 0 : anchorId.hashCode(), url, false, true, null);
        CommonBikaUtil.showDialogBika(activity, videoDialog);
    }
}
