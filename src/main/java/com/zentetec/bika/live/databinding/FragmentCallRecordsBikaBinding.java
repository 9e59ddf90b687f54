/*
 * Holds typed references to the call records list's three views, a SmartRefreshLayout, a
 * FrameLayout and a RecyclerView, each set once through the constructor into a public final field.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the call records list.
 */
public abstract class FragmentCallRecordsBikaBinding extends ViewDataBinding {
    public final SmartRefreshLayout attRefreshLayout;
    public final FrameLayout flNoData;
    public final RecyclerView rlRecords;

    /**
     * The view arguments follow the field names alphabetically.
     */
    public FragmentCallRecordsBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout attRefreshLayout,
            FrameLayout flNoData,
            RecyclerView rlRecords) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attRefreshLayout = attRefreshLayout;
        this.flNoData = flNoData;
        this.rlRecords = rlRecords;
    }
}
