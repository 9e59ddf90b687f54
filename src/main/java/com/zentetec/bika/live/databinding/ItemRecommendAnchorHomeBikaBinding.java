/*
 * Declares the view handles and the UserShowsDTO variable for a recommended-anchor card in a home
 * list. The handles are a container, a shapeable image, a Lottie animation view, a country image
 * and a country text, a name text and one more text view, and an anchor state view. A subclass
 * finds the views by id, passes them to the constructor by position and implements setRecommend.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.RecommendBeanBika;
import com.zentetec.bika.live.viewsbika.AnchorStateViewBika;

public abstract class ItemRecommendAnchorHomeBikaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clParentBika;

  @NonNull
  public final ShapeableImageView ivBgAvatarBika;

  @NonNull
  public final LottieAnimationView ivCallRecommend;

  @NonNull
  public final ImageView ivCountry;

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
   * Current item, which may be null. The subclass reads only its nickname.
   */
  public RecommendBeanBika.UserShowsDTO mRecommend;

  /**
   * Parameter order must match the subclass's super call exactly, since each view is matched only
   * by its position in that list.
   */
  public ItemRecommendAnchorHomeBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParentBika, ShapeableImageView ivBgAvatarBika,
      LottieAnimationView ivCallRecommend, ImageView ivCountry, ImageView ivExtra,
      AnchorStateViewBika ivStateAnchor, LinearLayout llCountry, LinearLayout llExtra,
      TextView tvCountry, TextView tvDiamond, TextView tvNameRecommend, TextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentBika = clParentBika;
    this.ivBgAvatarBika = ivBgAvatarBika;
    this.ivCallRecommend = ivCallRecommend;
    this.ivCountry = ivCountry;
    this.ivStateAnchor = ivStateAnchor;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvDiamond = tvDiamond;
    this.tvNameRecommend = tvNameRecommend;
  }

  /**
   * Implemented by the subclass, which stores the item, watches it for change reports and requests
   * a rebind.
   */
  public abstract void setRecommend(@Nullable RecommendBeanBika.UserShowsDTO recommend);
}
