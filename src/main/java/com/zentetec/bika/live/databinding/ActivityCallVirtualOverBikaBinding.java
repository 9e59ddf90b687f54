/*
 * Declares the views and the anchor-entity variable for the virtual call-over layout; a concrete
 * subclass supplies setEnd and the binding logic. The constructor receives sixteen views and one
 * included binding, but stores only ten of them as fields. The other seven are accepted only so
 * that the parameter list matches the order the subclass passes them in.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;

public abstract class ActivityCallVirtualOverBikaBinding extends ViewDataBinding {

    // variables
    @Bindable public AnchorBikaEntity mEnd;

    @NonNull
    public final android.widget.ImageView btnFollowAnchor;
    @NonNull
    public final com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding inDiamondCallEndBottom;
    @NonNull
    public final android.widget.ImageView ivBackCall;
    @NonNull
    public final android.widget.ImageView ivBgCall;
    @NonNull
    public final android.widget.ImageView ivReportTop;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUserCall;
    @NonNull
    public final android.widget.LinearLayout llBuyEnd;
    @NonNull
    public final android.widget.LinearLayout llDiamond;
    @NonNull
    public final android.widget.TextView tvNameCall;
    @NonNull
    public final android.widget.TextView tvTimeEndTop;

    /**
     * _localFieldCount sets the size of the base class's table of observed objects; the subclass
     * passes 1, for the included bottom binding.
     */
    public ActivityCallVirtualOverBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnFollowAnchor
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding inDiamondCallEndBottom
        , android.widget.ImageView ivBackCall
        , android.widget.ImageView ivBgCall
        , android.widget.ImageView ivReportTop
        , com.google.android.material.imageview.ShapeableImageView ivUserCall
        , android.widget.LinearLayout llBuyEnd
        , android.widget.LinearLayout llCallEndTop
        , android.widget.LinearLayout llDiamond
        , android.widget.LinearLayout llEndOption
        , android.widget.LinearLayout llTopPart
        , android.widget.RelativeLayout rlAnchorProfile
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTxtEndCall
        , android.widget.TextView tvNameCall
        , android.widget.TextView tvTimeEndTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollowAnchor = btnFollowAnchor;
        this.inDiamondCallEndBottom = inDiamondCallEndBottom;
        this.ivBackCall = ivBackCall;
        this.ivBgCall = ivBgCall;
        this.ivReportTop = ivReportTop;
        this.ivUserCall = ivUserCall;
        this.llBuyEnd = llBuyEnd;
        this.llDiamond = llDiamond;
        this.tvNameCall = tvNameCall;
        this.tvTimeEndTop = tvTimeEndTop;
    }
    /**
     * The implementation stores the value in mEnd, sets its dirty bit and schedules a rebind.
     * getEnd only returns that field, so it is null until the first call.
     */
    public abstract void setEnd(@Nullable AnchorBikaEntity End);

    @Nullable
    public AnchorBikaEntity getEnd() {
        return mEnd;
    }
}
