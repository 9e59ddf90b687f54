/*
 * Declares the typed view handles and the single bindable variable, an AnchorwomanBikaBean held in
 * mAnchor, for the anchor profile screen's data-bound layout. The implementation subclass pulls
 * each view out of the inflated layout and hands them to the constructor. The constructor exposes
 * only some of them as public fields. The subclass's executeBindings copies values from mAnchor
 * onto the text and image views, and setAnchor is what drives it.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.viewsbika.AnchorStateViewBika;
import com.zentetec.bika.live.viewsbika.NoDataViewBika;
import com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika;

public abstract class ActivityAnchorwomanInfoBikaBinding extends ViewDataBinding {
  @NonNull
  public final BannerBika bannerPhotoAnchor;

  @NonNull
  public final NoDataViewBika flNoDynamicData;

  @NonNull
  public final NoDataViewBika flNoVideoData;

  @NonNull
  public final ImageView ivBackAnchor;

  @NonNull
  public final ImageView ivFollowAnchor;

  /**
   * Receives the avatar URL from mAnchor through a binding adapter on each rebind.
   */
  @NonNull
  public final ShapeableImageView ivHeadTopBika;

  @NonNull
  public final ImageView ivMoreDynamicBika;

  @NonNull
  public final ImageView ivMorePhotoBika;

  @NonNull
  public final ImageView ivReportAnchor;

  @NonNull
  public final AnchorStateViewBika ivStateAnchorDetails;

  @NonNull
  public final ConstraintLayout llAnchorCallBika;

  @NonNull
  public final View llAnchorChatBika;

  /**
   * Its background is a drawable chosen from the anchor's online value on each rebind.
   */
  @NonNull
  public final LinearLayout llStateBika;

  @NonNull
  public final RecyclerView rlDynamicAnchor;

  @NonNull
  public final RecyclerView rlVideoBika;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDiamond;

  /**
   * Shows the anchor's intro, or a fixed string resource when the intro is null or empty.
   */
  @NonNull
  public final TextView tvInfoBika;

  @NonNull
  public final TextView tvLangBika;

  @NonNull
  public final TextView tvLikeAnchor;

  @NonNull
  public final TextView tvMoreDynamicBika;

  @NonNull
  public final TextView tvMorePhotoBika;

  /**
   * tvName and tvNameTitleBika are both given the same nickname on each rebind.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitleBika;

  @NonNull
  public final TextView tvUidBika;

  @NonNull
  public final View vFollow;

  @NonNull
  public final View viewTopStatusBar;

  /**
   * The last bean passed to setAnchor, possibly null. executeBindings reads it, and a null bean
   * leaves the views with defaults such as the age text "0".
   */
  @Bindable
  public AnchorwomanBikaBean mAnchor;

  /**
   * Parameters are positional and must stay in the same order as the casts in the subclass's super
   * call. Several views, such as clPhotoAuth, lottieVideoAuth and the btnConfirm views, are
   * accepted without being stored, so this binding exposes no field for them.
   */
  public ActivityAnchorwomanInfoBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerBika bannerPhotoAnchor, ConstraintLayout clPhotoAuth,
      ConstraintLayout clPsnInfoBika, ConstraintLayout clQuestionBika, ConstraintLayout clVideoAuth,
      ConstraintLayout clVideoHelpBika, NoDataViewBika flNoDynamicData, NoDataViewBika flNoVideoData,
      ImageView ivBackAnchor, ImageView ivFollowFriendAnchor, ImageView ivFollowAnchor,
      ShapeableImageView ivHeadTopBika, ImageView ivMoreDynamicBika, ImageView ivMorePhotoBika,
      ImageView ivReportAnchor, AnchorStateViewBika ivStateAnchorDetails,
      LottieAnimationView lottieVideoAuth, LinearLayout llBuyTitleBika, ConstraintLayout llAnchorCallBika,
      View llAnchorChatBika, LinearLayout llToAuthBika, LinearLayout llStateBika,
      LinearLayout llToAuthPhotoBika, RelativeLayout llVipTitleBika, ConstraintLayout rlDecPayBika,
      RecyclerView rlDynamicAnchor, RecyclerView rlVideoBika, ConstraintLayout rootLayout,
      TextView tvDiamond, TextView tvFollowAnchor, TextView tvInfoBika,
      TextView tvLangBika, TextView tvLikeAnchor, TextView tvMoreDynamicBika,
      TextView tvMorePhotoBika, TextView tvName, TextView tvNameTitleBika,
      TextView btnConfirm, TextView btnConfirm2, TextView tvUidBika,
      TextView btnConfirm3, TextView btnConfirm4, View vFollow,
      View viewTopStatusBar) {
    // _localFieldCount is the number of observable objects the binding can watch; the subclass
    // passes 1, for the anchor bean.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPhotoAnchor = bannerPhotoAnchor;
    this.flNoDynamicData = flNoDynamicData;
    this.flNoVideoData = flNoVideoData;
    this.ivBackAnchor = ivBackAnchor;
    this.ivFollowAnchor = ivFollowAnchor;
    this.ivHeadTopBika = ivHeadTopBika;
    this.ivMoreDynamicBika = ivMoreDynamicBika;
    this.ivMorePhotoBika = ivMorePhotoBika;
    this.ivReportAnchor = ivReportAnchor;
    this.ivStateAnchorDetails = ivStateAnchorDetails;
    this.llAnchorCallBika = llAnchorCallBika;
    this.llAnchorChatBika = llAnchorChatBika;
    this.llStateBika = llStateBika;
    this.rlDynamicAnchor = rlDynamicAnchor;
    this.rlVideoBika = rlVideoBika;
    this.rootLayout = rootLayout;
    this.tvDiamond = tvDiamond;
    this.tvInfoBika = tvInfoBika;
    this.tvLangBika = tvLangBika;
    this.tvLikeAnchor = tvLikeAnchor;
    this.tvMoreDynamicBika = tvMoreDynamicBika;
    this.tvMorePhotoBika = tvMorePhotoBika;
    this.tvName = tvName;
    this.tvNameTitleBika = tvNameTitleBika;
    this.tvUidBika = tvUidBika;
    this.vFollow = vFollow;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  /**
   * The implementation registers the bean for change notifications, stores it in mAnchor and
   * schedules a rebind rather than binding at once.
   */
  public abstract void setAnchor(@Nullable AnchorwomanBikaBean anchor);
}
