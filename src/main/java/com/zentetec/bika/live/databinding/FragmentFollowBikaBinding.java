/*
 * Holds typed references to three views of one layout: a SmartRefreshLayout, a RecyclerView and a
 * FrameLayout. They are assigned once in the constructor and stay final.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the followed anchors list.
 */
public abstract class FragmentFollowBikaBinding extends ViewDataBinding {
    public final SmartRefreshLayout attRefreshLayout;
    public final RecyclerView attRl;
    public final FrameLayout flNoData;

    /**
     * The views must arrive in this order; the concrete binding passes tag slots 1, 2 and 3 in
     * turn.
     */
    public FragmentFollowBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout attRefreshLayout,
            RecyclerView attRl,
            FrameLayout flNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attRefreshLayout = attRefreshLayout;
        this.attRl = attRl;
        this.flNoData = flNoData;
    }
}
