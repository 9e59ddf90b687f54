package com.zentetec.bika.live.viewsbika.webpbika;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * 加载assets中的lottie动画
 */
public class LoadWebPBika {

    /**
     * Plays the assets json in a loop on the given view. A file that cannot be read only leaves
     * the view empty.
     */
    public static void loadLottieJsonYo(LottieAnimationView lottieView, String assetJson) {
        if (lottieView == null) return;
        lottieView.setFailureListener(throwable -> {
        });
        lottieView.setAnimation(assetJson);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
    }
}
