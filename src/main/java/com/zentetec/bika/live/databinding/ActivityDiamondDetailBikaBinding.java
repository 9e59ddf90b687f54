/*
 * Holds references to the views of a layout built around a pull-to-refresh RecyclerView inside a
 * SmartRefreshLayout, with a FrameLayout for the no-data state, a back ImageView and a status bar
 * spacer view. The constructor passes the binding component, root and observable count to
 * ViewDataBinding and keeps five of the views it receives as fields. No bound variables are
 * declared here.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDiamondDetailBikaBinding extends ViewDataBinding {
  public final SmartRefreshLayout coinRefreshLayout;

  public final FrameLayout flNoData;

  public final ImageView ivBackDiamond;

  public final RecyclerView rlDiamond;

  public final View viewTopStatusBar;

  /**
   * inflateDataNoDiamond can arrive as null, because the subclass builds it only when its slot in
   * the bindings array is present.
   */
  public ActivityDiamondDetailBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout coinRefreshLayout, FrameLayout flNoData,
      LayoutDataNoBikaBinding inflateDataNoDiamond, ImageView ivBackDiamond,
      RecyclerView rlDiamond, TextView tvTitleDiamond, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinRefreshLayout = coinRefreshLayout;
    this.flNoData = flNoData;
    this.ivBackDiamond = ivBackDiamond;
    this.rlDiamond = rlDiamond;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
