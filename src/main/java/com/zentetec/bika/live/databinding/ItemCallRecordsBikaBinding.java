/*
 * Declares the view references and the records variable for a call-record list row. The binding
 * logic comes from the subclass through setRecords. The constructor receives views already found
 * in the inflated layout and stores them in public final fields, so calling code can reach them
 * directly.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

public abstract class ItemCallRecordsBikaBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clCallRecords;
    public final com.airbnb.lottie.LottieAnimationView ivCallRecords;
    public final com.zentetec.bika.live.viewsbika.AnchorStateViewBika ivStateCallRecords;
    public final com.google.android.material.imageview.ShapeableImageView ivUserCallRecords;
    public final android.widget.TextView textView2;
    public final android.widget.TextView tvDateCall;
    public final android.widget.TextView tvDuration;
    /**
     * Holds the last record passed to setRecords. The subclass reads it in executeBindings.
     */
    public com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO mRecords;
    /**
     * _localFieldCount is handed to the base class as the number of observable objects the
     * subclass tracks for changes.
     */
    public ItemCallRecordsBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCallRecords
        , com.airbnb.lottie.LottieAnimationView ivCallRecords
        , com.zentetec.bika.live.viewsbika.AnchorStateViewBika ivStateCallRecords
        , com.google.android.material.imageview.ShapeableImageView ivUserCallRecords
        , android.widget.TextView textView2
        , android.widget.TextView tvDateCall
        , android.widget.TextView tvDuration
        , android.widget.TextView tvReasonStartTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCallRecords = clCallRecords;
        this.ivCallRecords = ivCallRecords;
        this.ivStateCallRecords = ivStateCallRecords;
        this.ivUserCallRecords = ivUserCallRecords;
        this.textView2 = textView2;
        this.tvDateCall = tvDateCall;
        this.tvDuration = tvDuration;
    }
    /**
     * Implementations store the record, mark it dirty and request a rebind.
     */
    public abstract void setRecords(com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO records);
}
