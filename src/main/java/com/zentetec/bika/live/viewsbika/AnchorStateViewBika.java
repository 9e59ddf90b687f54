/*
 * A ConstraintLayout that inflates a layout holding a Lottie view and plays an animation for an
 * anchor's state. Status 0 plays the online file, 1 plays the busy file, and any other value plays
 * the offline file. One setter also applies a background chosen by status, and the other leaves
 * the background as it is.
 */
package com.zentetec.bika.live.viewsbika;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.viewsbika.webpbika.LoadWebPBika;

/**
 * @Describe 主播列表在线/忙碌/离线状态
 */

public class AnchorStateViewBika extends ConstraintLayout {
    public LottieAnimationView lottieAnimationView;

    public AnchorStateViewBika(Context context) {
        this(context, null);
    }

    public AnchorStateViewBika(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorStateViewBika(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AnchorStateViewBika(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflated with a null parent, so the root layout attributes of the inflated layout are
        // ignored and addView gives it default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fj, null);
        lottieAnimationView = view.findViewById(R.id.ux);
        addView(view);
    }

    /**
     * 图片动画
     * status 状态：0在线 1忙 其他离线
     */
    public void setJSAnchorState(int status) {
        // Offline is the default, which covers every status other than 0 and 1, for example -1 or
        // 2.
        String lottieFileName = "js_state_offline_bika.json";
        if (status == 0) {
            lottieFileName = "js_state_anchor_bika.json";
        } else if (1 == status) {
            lottieFileName = "js_state_busy_bika.json";
        }
        LoadWebPBika.loadLottieJsonYo(lottieAnimationView, lottieFileName);
        // The background comes from the same status value as the animation.
        lottieAnimationView.setBackgroundDrawable(AnchorInfoBikaUtils.getAnchorStateBGRadiusYo(status));
    }

    /**
     * 不设置背景的图片动画
     * status 状态：0在线 1忙 其他离线
     */
    public void setJSAnchorStateNoBG(int status) {
        // Same mapping as setJSAnchorState, but the view's current background is left untouched.
        String lottieFileName = "js_state_offline_bika.json";
        if (status == 0) {
            lottieFileName = "js_state_anchor_bika.json";
        } else if (1 == status) {
            lottieFileName = "js_state_busy_bika.json";
        }
        LoadWebPBika.loadLottieJsonYo(lottieAnimationView, lottieFileName);
    }
}
