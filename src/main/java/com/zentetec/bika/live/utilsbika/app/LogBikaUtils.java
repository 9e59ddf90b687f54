package com.zentetec.bika.live.utilsbika.app;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Messages go through String.valueOf, so null or non-string
 * values are logged as text.
 */
public class LogBikaUtils {

    public static final String TAG = "BikaLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
