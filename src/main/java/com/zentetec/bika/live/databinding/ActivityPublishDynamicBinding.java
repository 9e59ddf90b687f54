/*
 * Holds typed handles to the publish screen's views. The constructor takes eleven views and stores
 * seven of them, three under new names: clBg becomes clBgPublish, ivBack becomes ivBackCoin and
 * viewTop becomes viewTopStatusBar.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBgPublish;

  @NonNull
  public final EditText etDynamic;

  @NonNull
  public final ImageView ivBackCoin;

  @NonNull
  public final RecyclerView rlImgPublishBika;

  @NonNull
  public final TextView tvCountSurplus;

  @NonNull
  public final TextView tvPublishDynamicBika;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * Parameter order must match the order in which the subclass passes its slots, since several
   * views share the ConstraintLayout and TextView types.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBg, ConstraintLayout clContent, ConstraintLayout clFooter, EditText etDynamic,
      ImageView ivBack, RecyclerView rlImgPublishBika, TextView tvTitleBika, TextView tvCountSurplus,
      TextView tvPublishDynamicBika, TextView tvSurPlus, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgPublish = clBg;
    this.etDynamic = etDynamic;
    this.ivBackCoin = ivBack;
    this.rlImgPublishBika = rlImgPublishBika;
    this.tvCountSurplus = tvCountSurplus;
    this.tvPublishDynamicBika = tvPublishDynamicBika;
    this.viewTopStatusBar = viewTop;
  }
}
