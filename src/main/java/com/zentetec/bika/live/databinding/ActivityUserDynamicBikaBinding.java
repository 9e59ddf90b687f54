/*
 * Holds typed references to the user feed screen's views, among them a SmartRefreshLayout, a
 * RecyclerView and a DragBikaLayout. A subclass finds them in the layout and passes them to the
 * constructor, which stores each in a public final field that is set once.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentetec.bika.live.utilsbika.DragBikaLayout;

/**
 * Typed view references for the user feed screen.
 */
public abstract class ActivityUserDynamicBikaBinding extends ViewDataBinding {
    public final FrameLayout flNoData;
    public final ImageView ivBackDynamic;
    public final SmartRefreshLayout reRefreshLayout;
    public final RecyclerView rlDynamicUserBika;
    public final DragBikaLayout rlPublishDynamicBika;
    public final TextView tvTitleDynamic;
    public final View viewTopStatusBar;

    /**
     * Parameters are in alphabetical order by field name, and the first three arguments go to
     * ViewDataBinding unchanged before any field is assigned.
     */
    public ActivityUserDynamicBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flNoData,
            ImageView ivBackDynamic,
            SmartRefreshLayout reRefreshLayout,
            RecyclerView rlDynamicUserBika,
            DragBikaLayout rlPublishDynamicBika,
            TextView tvTitleDynamic,
            View viewTopStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNoData = flNoData;
        this.ivBackDynamic = ivBackDynamic;
        this.reRefreshLayout = reRefreshLayout;
        this.rlDynamicUserBika = rlDynamicUserBika;
        this.rlPublishDynamicBika = rlPublishDynamicBika;
        this.tvTitleDynamic = tvTitleDynamic;
        this.viewTopStatusBar = viewTopStatusBar;
    }
}
