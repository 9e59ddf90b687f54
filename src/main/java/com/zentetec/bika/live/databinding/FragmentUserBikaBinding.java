/*
 * Defines typed view references for a user profile layout and one bindable value, the user entity.
 * The constructor receives twenty-five views in a fixed order and keeps sixteen of them as final
 * fields. The user is held in mUser; setUser is left abstract for the concrete binding to
 * implement, and getUser returns whatever was stored there.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;

/**
 * Typed view references for the "me" tab. Views nothing reads are accepted but not stored.
 */
public abstract class FragmentUserBikaBinding extends ViewDataBinding {
    /**
     * These sixteen finals are the only views reachable from outside; the nine remaining
     * constructor arguments are dropped once the constructor returns.
     */
    public final ConstraintLayout clDiamondUser;
    public final ConstraintLayout clGameUser;
    public final ConstraintLayout clVipUser;
    public final ShapeableImageView ivUserAvatar;
    public final LinearLayout llCallRecordsUser;
    public final LinearLayout llDynamicUser;
    public final LinearLayout llSetUser;
    public final RelativeLayout rlAvatar;
    public final SwitchCompat switchMuteUser;
    public final View topDisturb;
    public final ConstraintLayout topUser;
    public final TextView tvDiamondBalance;
    public final TextView tvIdUser;
    public final TextView tvNameUser;
    public final TextView tvVipDate;
    public final View viewReStatusBar;

    @Bindable
    protected UserBikaEntity mUser;

    /**
     * Views arrive in field-name order, matching the casts in FragmentUserBikaBindingImpl.
     */
    public FragmentUserBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBottomUser, ConstraintLayout clDiamondUser, ConstraintLayout clGameUser,
            ConstraintLayout clMuteUser, ConstraintLayout clVipUser, ImageView ivArrowVip,
            ImageView ivDiamondUser, ImageView ivHeadBg, LottieAnimationView ivLottieGame,
            ShapeableImageView ivUserAvatar, ImageView ivUserMute, ImageView ivVipIcon,
            LinearLayout llCallRecordsUser, LinearLayout llDynamicUser, LinearLayout llSetUser,
            LinearLayout llTopUser, RelativeLayout rlAvatar, SwitchCompat switchMuteUser,
            View topDisturb, ConstraintLayout topUser, TextView tvDiamondBalance, TextView tvIdUser,
            TextView tvNameUser, TextView tvVipDate, View viewReStatusBar) {
        // The nine unstored arguments are clBottomUser, clMuteUser, ivArrowVip, ivDiamondUser,
        // ivHeadBg, ivLottieGame, ivUserMute, ivVipIcon and llTopUser. Removing one still shifts
        // every later position, so the concrete binding's argument list must change with it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDiamondUser = clDiamondUser;
        this.clGameUser = clGameUser;
        this.clVipUser = clVipUser;
        this.ivUserAvatar = ivUserAvatar;
        this.llCallRecordsUser = llCallRecordsUser;
        this.llDynamicUser = llDynamicUser;
        this.llSetUser = llSetUser;
        this.rlAvatar = rlAvatar;
        this.switchMuteUser = switchMuteUser;
        this.topDisturb = topDisturb;
        this.topUser = topUser;
        this.tvDiamondBalance = tvDiamondBalance;
        this.tvIdUser = tvIdUser;
        this.tvNameUser = tvNameUser;
        this.tvVipDate = tvVipDate;
        this.viewReStatusBar = viewReStatusBar;
    }

    /**
     * A null user is allowed by the annotation.
     */
    public abstract void setUser(@Nullable UserBikaEntity user);

    @Nullable
    public UserBikaEntity getUser() {
        return mUser;
    }
}
