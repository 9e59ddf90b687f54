/*
 * Abstract data binding for the blacklist screen layout. It keeps final references to the
 * pull-to-refresh container, the no-data frame, the back image, the list and a status-bar spacer
 * view. A generated subclass finds these views in the inflated layout and passes them up once
 * through the constructor, and callers read the views through these fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlackListBikaBinding extends ViewDataBinding {
    public final SmartRefreshLayout attRefreshLayout;
    public final FrameLayout flNoData;
    public final ImageView ivBackBlank;
    public final RecyclerView rlBlank;
    public final View viewReStatusBar;

    public ActivityBlackListBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout attRefreshLayout, ConstraintLayout llNoData, FrameLayout flNoData, LayoutDataNoBikaBinding includeDataNoBika, ImageView ivBackBlank, RecyclerView rlBlank, TextView tvTitleBlank, View viewReStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attRefreshLayout = attRefreshLayout;
        this.flNoData = flNoData;
        this.ivBackBlank = ivBackBlank;
        this.rlBlank = rlBlank;
        this.viewReStatusBar = viewReStatusBar;
    }
}
