/*
 * Abstract binding for a call layout, holding final references to thirteen of its views: two
 * ImageViews, two ShapeableImageViews, two LottieAnimationViews, one ConstraintLayout and six
 * TextViews. The generated subclass locates the views and passes them up once through the
 * constructor. Because the fields are final, they never change after construction.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityCallCalledBikaBinding extends ViewDataBinding {
    public final ImageView bgAvatarBika;
    public final ConstraintLayout clContent;
    public final ShapeableImageView ivAnchorCalled;
    public final LottieAnimationView ivAnswerCalled;
    public final ImageView ivHangUpCalled;
    public final LottieAnimationView ivLightBika;
    public final ShapeableImageView ivUserCalled;
    public final TextView tvDiamond;
    public final TextView tvFreeBika;
    public final TextView tvHintWait;
    public final TextView tvMatchNumber;
    public final TextView tvNameCall;
    public final TextView tvUserNameCall;

    /**
     * The subclass must pass views in exactly this parameter order. Many arguments share a type,
     * so swapping two TextView arguments would still compile and silently bind the wrong views to
     * these fields.
     */
    public ActivityCallCalledBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgAvatarBika, ConstraintLayout clContent, ShapeableImageView ivAnchorCalled, LottieAnimationView ivAnswerCalled, ImageView ivCutOffCalled, ImageView ivHangUpCalled, LottieAnimationView ivLightBika, ShapeableImageView ivUserCalled, LinearLayout llContentCalled, LinearLayout llMatchNumberBika, TextView tvConfirmCalled, TextView tvDiamond, TextView tvFreeBika, TextView tvHintWait, TextView tvMatchNumber, TextView tvNameCall, TextView tvReUseCalled, TextView tvUserNameCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgAvatarBika = bgAvatarBika;
        this.clContent = clContent;
        this.ivAnchorCalled = ivAnchorCalled;
        this.ivAnswerCalled = ivAnswerCalled;
        this.ivHangUpCalled = ivHangUpCalled;
        this.ivLightBika = ivLightBika;
        this.ivUserCalled = ivUserCalled;
        this.tvDiamond = tvDiamond;
        this.tvFreeBika = tvFreeBika;
        this.tvHintWait = tvHintWait;
        this.tvMatchNumber = tvMatchNumber;
        this.tvNameCall = tvNameCall;
        this.tvUserNameCall = tvUserNameCall;
    }
}
