/*
 * Keeps typed references to a FrameLayout, a SmartRefreshLayout and a RecyclerView of one layout.
 * They are assigned once in the constructor and are final after that.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the home recommend list.
 */
public abstract class FragmentRecommendTab1BikaBinding extends ViewDataBinding {
    public final FrameLayout flNoData;
    public final SmartRefreshLayout reRefreshLayout;
    public final RecyclerView reRl;

    /**
     * Argument order matters: the concrete binding passes tag slots 1, 2 and 3 in exactly this
     * sequence.
     */
    public FragmentRecommendTab1BikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flNoData,
            SmartRefreshLayout reRefreshLayout,
            RecyclerView reRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNoData = flNoData;
        this.reRefreshLayout = reRefreshLayout;
        this.reRl = reRl;
    }
}
