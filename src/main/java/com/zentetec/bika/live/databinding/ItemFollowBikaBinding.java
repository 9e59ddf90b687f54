/*
 * Declares the views of a followed-user list item and the bindable user record. The subclass
 * observes that record and keeps the nickname text in step with it. The avatar, state, country,
 * diamond and follow-animation views are left as plain fields, with no binding applied to them
 * here.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.viewsbika.AnchorStateViewBika;

public abstract class ItemFollowBikaBinding extends ViewDataBinding {
    /**
     * Holds the current user record. The subclass registers it as an observable so that its change
     * events trigger a rebind; null clears the nickname.
     */
    @Bindable
    public RecommendBeanBika.UserShowsDTO mAt;
    @NonNull
    public final ConstraintLayout clAtt;
    @NonNull
    public final LottieAnimationView ivAttFollow;
    @NonNull
    public final ImageView ivCountry;
    @NonNull
    public final AnchorStateViewBika ivStateAtt;
    @NonNull
    public final ShapeableImageView ivUserAtt;
    @NonNull
    public final LinearLayout llCountry;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView tvNameMsg;

    public ItemFollowBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clAtt, LottieAnimationView ivAttFollow, ImageView ivCountry,
                                    ImageView ivAttBackground, AnchorStateViewBika ivStateAtt,
                                    ShapeableImageView ivUserAtt, LinearLayout llCountry,
                                    LinearLayout llDiamond, TextView tvCountry, TextView tvDiamond,
                                    TextView tvNameMsg, TextView tvAttExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAtt = clAtt;
        this.ivAttFollow = ivAttFollow;
        this.ivCountry = ivCountry;
        this.ivStateAtt = ivStateAtt;
        this.ivUserAtt = ivUserAtt;
        this.llCountry = llCountry;
        this.tvCountry = tvCountry;
        this.tvDiamond = tvDiamond;
        this.tvNameMsg = tvNameMsg;
    }

    /**
     * Implementations swap the observed record, set dirty bit 0x1 and schedule a rebind.
     */
    public abstract void setAt(@Nullable RecommendBeanBika.UserShowsDTO at);
}
