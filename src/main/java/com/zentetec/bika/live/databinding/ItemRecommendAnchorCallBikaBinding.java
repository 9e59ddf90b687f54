/*
 * Declares the view handles and the AnchorsDTO variable for a recommended-anchor call card. The
 * handles are a container, a trapezoid image view, a Lottie animation view, a country image and a
 * country text, intro, name and one more text view, and an anchor state view. A subclass finds all
 * the views by id, casts them, passes them to the constructor by position and implements
 * setRecommend.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetec.bika.live.bean.RecommendAnchorsBikaBean;
import com.zentetec.bika.live.viewsbika.AnchorStateViewBika;
import com.zentetec.bika.live.viewsbika.TrapezoidAngleBikaImageView;

public abstract class ItemRecommendAnchorCallBikaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clParentBika;

  @NonNull
  public final TrapezoidAngleBikaImageView ivBgAvatarBika;

  @NonNull
  public final LottieAnimationView ivCallRecommend;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView ivIntroBika;

  @NonNull
  public final AnchorStateViewBika ivStateAnchor;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvNameRecommend;

  /**
   * Current anchor for the card, which may be null. The subclass reads only its nickname and
   * intro.
   */
  public RecommendAnchorsBikaBean.AnchorsDTO mRecommend;

  /**
   * Views arrive already cast from the subclass's bindings array. The parameter order must match
   * that super call exactly, because each view is matched only by its position.
   */
  public ItemRecommendAnchorCallBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentBika, ConstraintLayout clExtra,
      FrameLayout flExtra, TrapezoidAngleBikaImageView ivExtra,
      TrapezoidAngleBikaImageView ivBgAvatarBika, LottieAnimationView ivCallRecommend,
      ImageView ivCountry, ImageView ivExtra2, TextView ivIntroBika, AnchorStateViewBika ivStateAnchor,
      LinearLayout llCountry, LinearLayout llExtra, LinearLayout llExtra2, TextView tvCountry,
      TextView tvDiamond, TextView tvNameRecommend, TextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentBika = clParentBika;
    this.ivBgAvatarBika = ivBgAvatarBika;
    this.ivCallRecommend = ivCallRecommend;
    this.ivCountry = ivCountry;
    this.ivIntroBika = ivIntroBika;
    this.ivStateAnchor = ivStateAnchor;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvDiamond = tvDiamond;
    this.tvNameRecommend = tvNameRecommend;
  }

  /**
   * Implemented by the subclass, which stores the value, registers it for change reports and
   * schedules a rebind.
   */
  public abstract void setRecommend(@Nullable RecommendAnchorsBikaBean.AnchorsDTO recommend);
}
