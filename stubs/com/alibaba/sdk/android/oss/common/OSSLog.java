// Stand-in for the Aliyun OSS SDK (cloud storage is not rebuilt): switches the SDK's error log.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {

    private static volatile boolean enabled = true;

    public static void disableLog() {
        enabled = false;
    }

    public static void logError(String msg) {
        if (enabled) Log.e("OSS", String.valueOf(msg));
    }
}
