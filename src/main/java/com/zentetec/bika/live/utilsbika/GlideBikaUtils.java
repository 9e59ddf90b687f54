/*
 * Loads images into ImageViews with Glide, tied to an Activity's lifecycle, using one shared
 * fallback drawable as both placeholder and error image. Each loader returns early for a finishing
 * or destroyed activity, because Glide.with rejects a destroyed one. The blurred variant adds a
 * BlurTransformation and leaves disk caching at Glide's default.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.bika.live.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideBikaUtils {

    public static void loadImageBika(Activity activity, ImageView view, String url) {
        loadImageBikaRes(activity, view, url, R.mipmap.fk);
    }

    public static void loadImageBikaRes(Activity activity, ImageView view, String url, int defaultImg) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Uses a 10 second timeout and caches both the source and the transformed images on disk
        // (DiskCacheStrategy.ALL).
        Glide.with(activity).load(url)
                .timeout(10000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(defaultImg)
                .placeholder(defaultImg)
                .into(view);
    }

    public static void loadImageBlurBika(Activity activity, ImageView view, String url) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Blur radius 5 with sampling 4, so the image is scaled down by four before it is blurred.
        Glide.with(activity).load(url)
                .timeout(10000)
                .error(R.mipmap.fk)
                .placeholder(R.mipmap.fk)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 4)))
                .into(view);
    }

    /**
     * type is ignored. Null or empty input becomes "", and any other url is returned unchanged.
     */
    public static String buildImageUrlBika(String url, int type) {
        if (TextUtils.isEmpty(url)) return "";
        return url;
    }
}
