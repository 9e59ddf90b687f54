/*
 * Holds references to the views of a layout with a RecyclerView of store items, a buy TextView, a
 * diamond count TextView, a details TextView, a back ImageView and a status bar spacer. The
 * constructor receives twelve views, passes the binding component, root and observable count to
 * ViewDataBinding, and keeps six of them as fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDiamondStoreBikaBinding extends ViewDataBinding {
  public final ImageView ivBackDiamond;

  /**
   * Despite the iv prefix, this is a TextView, so callers get TextView methods and not ImageView
   * ones.
   */
  public final TextView ivDiamondDetailsBika;

  public final RecyclerView rlDiamondStore;

  public final TextView tvBuyBika;

  public final TextView tvDiamond;

  public final View viewTopStatusBar;

  /**
   * The parameter order must match the order of casts in ActivityDiamondStoreBikaBindingImpl.
   * Swapping two views of the same type would compile but bind the wrong view.
   */
  public ActivityDiamondStoreBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTopDiamond, ConstraintLayout clContentDiamond,
      ImageView ivBackDiamond, ImageView ivDiamondLogo, TextView ivDiamondDetailsBika,
      ImageView ivDiamondStore, RecyclerView rlDiamondStore, TextView tvBuyBika,
      TextView tvDiamondTitle, TextView tvDiamond, TextView tvDiamondSub, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackDiamond = ivBackDiamond;
    this.ivDiamondDetailsBika = ivDiamondDetailsBika;
    this.rlDiamondStore = rlDiamondStore;
    this.tvBuyBika = tvBuyBika;
    this.tvDiamond = tvDiamond;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
