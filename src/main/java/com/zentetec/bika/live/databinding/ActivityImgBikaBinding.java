/*
 * Holds references to the views of a layout with a BannerBika pager, a back ImageView, a report
 * ImageView, a count TextView and a status bar spacer. The constructor passes the binding
 * component, root and observable count to ViewDataBinding and keeps five of the six views it
 * receives.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;

public abstract class ActivityImgBikaBinding extends ViewDataBinding {
  public final BannerBika bannerPhoto;

  public final ImageView ivBackPhoto;

  public final ImageView ivReportTop;

  public final TextView tvCountImage;

  public final View viewTopStatusBar;

  /**
   * The subclass passes 1 as _localFieldCount, which reserves observable slot 0.
   */
  public ActivityImgBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerBika bannerPhoto, ConstraintLayout clContentPhoto, ImageView ivBackPhoto,
      ImageView ivReportTop, TextView tvCountImage, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPhoto = bannerPhoto;
    this.ivBackPhoto = ivBackPhoto;
    this.ivReportTop = ivReportTop;
    this.tvCountImage = tvCountImage;
    this.viewTopStatusBar = viewTopStatusBar;
  }
}
