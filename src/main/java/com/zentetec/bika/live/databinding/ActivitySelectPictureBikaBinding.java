/*
 * Abstract binding for the picture selection screen that stores four of the five views its
 * constructor takes: flFinishBtn as flFinish, recyclerViewGalleyBika as recyclerViewGalley,
 * tvTitleRightBika as tvTitleRight and viewTopBar as viewTopStatusBar. The remaining constructor
 * values go to ViewDataBinding.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectPictureBikaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flFinish;

  @NonNull
  public final RecyclerView recyclerViewGalley;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewTopStatusBar;

  public ActivitySelectPictureBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flFinishBtn, RecyclerView recyclerViewGalleyBika, TextView tvTitleBika,
      TextView tvTitleRightBika, View viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFinish = flFinishBtn;
    this.recyclerViewGalley = recyclerViewGalleyBika;
    this.tvTitleRight = tvTitleRightBika;
    this.viewTopStatusBar = viewTopBar;
  }
}
