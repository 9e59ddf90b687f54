// Stand-in for RongCloud IMLib (not served; needs an IM server): its logger, over android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
