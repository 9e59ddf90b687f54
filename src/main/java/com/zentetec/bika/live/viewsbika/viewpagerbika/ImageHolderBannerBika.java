/*
 * Builds one ImageView per banner page: type 1 fits the whole image on black, and other types crop
 * to fill. An Integer is shown as a resource, an album MediaDTO by its url and anything else by
 * its string form. Urls load through GlideBikaUtils on the Activity found by unwrapping the
 * context, and without an Activity a fixed mipmap image is shown.
 */
package com.zentetec.bika.live.viewsbika.viewpagerbika;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorImageBikaBean;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;

/**
 * 轮播图的图片页：type 0 首页广告，1 大图查看(完整显示)，4 主播相册
 */
public class ImageHolderBannerBika {
    public int type;

    public ImageHolderBannerBika(int type) {
        this.type = type;
    }

    /**
     * @param data an image url, an album MediaDTO or a drawable resource id
     */
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        if (type == 1) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A resource id needs no Activity, so it returns before the context lookup.
        if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
            return imageView;
        }
        String url = data instanceof AnchorImageBikaBean.MediaDTO ? ((AnchorImageBikaBean.MediaDTO) data).getResUrl() : String.valueOf(data);
        Context base = context;
        // Walks the ContextWrapper chain until it reaches an Activity or a context that wraps
        // nothing.
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            GlideBikaUtils.loadImageBika((Activity) base, imageView, url);
        } else {
            imageView.setImageResource(R.mipmap.fk);
        }
        return imageView;
    }
}
