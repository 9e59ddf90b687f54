/*
 * Abstract binding for the call-end layout. It exposes three included layout bindings (anchor
 * bottom, diamond bottom and top) plus image and linear layout views. It also declares two layout
 * variables, call info and end record. Subclasses receive the views through the constructor and
 * must implement setCallInfo; the fields for the included bindings and views are final once
 * constructed.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.CallRecordsBikaBean;

public abstract class ActivityCallOverBikaBinding extends ViewDataBinding {
    public final LayoutEndCallAnchorBottomBikaBinding inAnchorCallEndBottom;
    public final LayoutEndCallDiamondBottomBikaBinding inDiamondCallEndBottom;
    public final LayoutCallEndTopBikaBinding inTop;
    public final ImageView ivBackCall;
    public final ImageView ivBgCall;
    public final ImageView ivReportTop;
    public final LinearLayout llAnchor;
    public final LinearLayout llConfirmEnd;
    public final LinearLayout llDiamond;
    public final LinearLayout llTop;
    /**
     * Both variables start as null and nothing in this class assigns them, so their values depend
     * on subclass code or direct writes to these public fields.
     */
    public CallInvitationBikaInfo mCallInfo;
    public CallRecordsBikaBean mEnd;

    public ActivityCallOverBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutEndCallAnchorBottomBikaBinding inAnchorCallEndBottom, LayoutEndCallDiamondBottomBikaBinding inDiamondCallEndBottom, LayoutCallEndTopBikaBinding inTop, ImageView ivBackCall, ImageView ivBgCall, ImageView ivReportTop, LinearLayout llAnchor, LinearLayout llConfirmEnd, LinearLayout llDiamond, LinearLayout llTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inAnchorCallEndBottom = inAnchorCallEndBottom;
        this.inDiamondCallEndBottom = inDiamondCallEndBottom;
        this.inTop = inTop;
        this.ivBackCall = ivBackCall;
        this.ivBgCall = ivBgCall;
        this.ivReportTop = ivReportTop;
        this.llAnchor = llAnchor;
        this.llConfirmEnd = llConfirmEnd;
        this.llDiamond = llDiamond;
        this.llTop = llTop;
    }

    /**
     * Each concrete subclass decides how the given call info is stored and reflected in the views.
     */
    public abstract void setCallInfo(CallInvitationBikaInfo callInfo);
}
