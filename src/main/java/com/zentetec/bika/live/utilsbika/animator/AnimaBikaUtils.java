/*
 * Fades views in and out with ViewPropertyAnimator and rotates them with a one-shot
 * RotateAnimation. The overloads that take a delay flag post the plain fade to the view's message
 * queue, so it starts only after the delay and only if the view is still attached. A fade-out can
 * set the view to GONE when it ends. A fade-in clears that listener but does not make the view
 * visible again.
 */
package com.zentetec.bika.live.utilsbika.animator;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimaBikaUtils {

    /**
     * With isDelay false the delay value is ignored and the fade starts at once.
     */
    public static void alphaTo0fAnimator(View view, boolean isGone, long animaDuration, boolean isDelay, long delayMillis){
        if (isDelay){
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alphaTo0fGoneAnimator(view,isGone,animaDuration);
                }
            },delayMillis);
        }else {
            alphaTo0fGoneAnimator(view,isGone,animaDuration);
        }
    }

    /**
     * The pivot is at the view's centre (0.5 of its own width and height). The animation runs once
     * at constant speed and starts 10 ms late, and fillAfter keeps the view at the final angle.
     */
    public static void rotateAnimator(View targetView,long durationBika,float formBika,float toBika){
        final float centerX = 0.5f;
        final float centerY = 0.5f;
        final RotateAnimation animation =
                new RotateAnimation(formBika, toBika, Animation.RELATIVE_TO_SELF, centerX, Animation.RELATIVE_TO_SELF, centerY);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(durationBika);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setStartOffset(10);
        targetView.startAnimation(animation);
    }

    /**
     * Passing a null listener removes any end listener left on the view's shared
     * ViewPropertyAnimator by alphaTo0fGoneAnimator. Without it, this fade-in would hide the view
     * when it finished. Visibility is not changed, so a view already set to GONE stays GONE.
     */
    public static void alphaTo1fAnimator(View v,long duration){
        v.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(null);
    }

    /**
     * Same delay handling as alphaTo0fAnimator, but it fades to full opacity.
     */
    public static void alphaTo1fAnimator(View view,long animaDuration, boolean isDelayBika, long delayMillisBika){
        if (isDelayBika){
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alphaTo1fAnimator(view,animaDuration);
                }
            },delayMillisBika);
        }else {
            alphaTo1fAnimator(view,animaDuration);
        }

    }



    //view alpha 0 gone animator
    public static void alphaTo0fGoneAnimator(final View v, final boolean isGone, long duration){
        v.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only a normal end hides the view; onAnimationCancel is empty, so a
                        // cancelled fade leaves the view visible at partial alpha.
                        if (isGone){
                            v.setVisibility(View.GONE);
                        }
                        // clearAnimation also stops any legacy Animation on the view, such as a
                        // rotation started by rotateAnimator.
                        v.clearAnimation();
                        animation.cancel();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }
                });

    }
}
