// Stand-in for GSYVideoPlayer (not served; needs native decoders): the default manager that plain players run under.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Releases the players of the default manager; players under custom managers keep playing. */
    public static void releaseAllVideos() {
        INSTANCE.releaseMediaPlayer();
    }
}
