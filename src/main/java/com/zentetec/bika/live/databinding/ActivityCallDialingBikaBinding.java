/*
 * Abstract binding for a dialing call layout, holding final references to the background and
 * anchor images, the hang-up image and three text views. A generated subclass finds all the
 * layout's bound views and passes them through the constructor once.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityCallDialingBikaBinding extends ViewDataBinding {
    public final ImageView bgAvatarBika;
    public final ShapeableImageView ivAnchorCalled;
    public final ImageView ivHangUpDialing;
    public final TextView tvDiamond;
    public final TextView tvHintWait;
    public final TextView tvNameCall;

    /**
     * Arguments are positional and several share a type, so a subclass passing two TextViews in
     * swapped order would compile but bind the wrong views.
     */
    public ActivityCallDialingBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgAvatarBika, ShapeableImageView ivAnchorCalled, ImageView ivCameraCalled, ImageView ivHangUpDialing, LottieAnimationView ivLightBika, LinearLayout llContentCalled, LinearLayout llMatchNumberBika, TextView tvConfirmCalled, TextView tvDiamond, TextView tvHintWait, TextView tvNameCall, TextView tvReUseCalled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgAvatarBika = bgAvatarBika;
        this.ivAnchorCalled = ivAnchorCalled;
        this.ivHangUpDialing = ivHangUpDialing;
        this.tvDiamond = tvDiamond;
        this.tvHintWait = tvHintWait;
        this.tvNameCall = tvNameCall;
    }
}
