/*
 * Reads the current display's metrics to give pixel sizes and to convert density-independent units
 * into pixels.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion helpers.
 */
public class DisplayMetricsBikaUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative results to the nearest pixel: 4dp at
        // density 2.625 gives 10.5 + 0.5, which truncates to 11.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height divided by width of the whole display, e.g. 2400 / 1080 = 2.22 on a tall phone.
     */
    public static float getScreenScale(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the system bars too.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return (float) metrics.heightPixels / metrics.widthPixels;
    }
}
