/*
 * Draws a round avatar pin inside a white ring for a map, sized from the mapAnchorSize attribute.
 * setMapAnchorData loads the avatar, plays a delayed grow-and-fade-in and sets the tap action.
 * cancelListener undoes the tap and stops any running animation.
 */
package com.zentetec.bika.live.viewsbika;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.db.MapAnchorBikaEntity;
import com.zentetec.bika.live.dialogbika.MapAnchorBikaDialog;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;
import com.zentetec.bika.live.utilsbika.app.LocalPDataBikaUtils;

/**
 * 地图上的主播头像点：延迟淡入，点击打开主播视频卡片
 */
public class MapAnchorBikaView extends FrameLayout {
    public ImageView ivAvatar;

    public MapAnchorBikaView(Context context) {
        this(context, null);
    }

    public MapAnchorBikaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mapAnchorStyle);
        // Falls back to 48dp when the layout gives no size.
        int avatarSize = typedArray.getDimensionPixelSize(R.styleable.mapAnchorStyle_mapAnchorSize,
                DisplayMetricsBikaUtil.dip2px(context, 48));
        typedArray.recycle();
        int border = DisplayMetricsBikaUtil.dip2px(context, 2);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        setBackground(ring);
        // The 2dp padding leaves a band of the white oval background showing around the avatar as
        // its ring.
        setPadding(border, border, border, border);
        ivAvatar = new ImageView(context);
        ivAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivAvatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval outline, together with clipToOutline, crops the square image into a
                // circle matching the view's size.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        ivAvatar.setClipToOutline(true);
        addView(ivAvatar, new LayoutParams(avatarSize, avatarSize, Gravity.CENTER));
    }

    /**
     * Fills the pin and fades it in after delayMillis; a tap opens the anchor card if the daily
     * free count (or VIP) allows it.
     */
    public void setMapAnchorData(Activity activity, MapAnchorBikaEntity bean, int delayMillis,
                                 MapAnchorBikaDialog.IMapAnchorCallBack callBack) {
        // Cancelling first stops a running fade on a reused pin, so the reset below starts the new
        // animation from a clean state.
        animate().cancel();
        GlideBikaUtils.loadImageBika(activity, ivAvatar, bean.getAvatar());
        setAlpha(0f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // Each animation runs for 400ms, from alpha 0 and scale 0.6 to full size, so pins given
        // different delays appear one after another.
        animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(delayMillis).setDuration(400).start();
        setOnClickListener(v -> {
            if (!JudeBikaUtils.enableClick()) return;
            // If either check fails, the tap ends silently before the window flag is set.
            if (!LocalPDataBikaUtils.getMapEnabledBika(activity)) return;
            // Cleared again by the fragment's closeMapDialog.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            MapAnchorBikaDialog.getInstance().showMapAnchorVideoBika(activity, bean, callBack);
        });
    }

    public void cancelListener() {
        setOnClickListener(null);
        setClickable(false);
        animate().cancel();
    }
}
