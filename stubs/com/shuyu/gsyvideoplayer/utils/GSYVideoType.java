// Stand-in for GSYVideoPlayer (not served; needs native decoders): the global picture scaling mode.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static void setShowType(int type) {
    }
}
