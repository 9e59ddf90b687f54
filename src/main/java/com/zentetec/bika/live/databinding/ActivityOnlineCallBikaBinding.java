/*
 * Declares the typed view handles for the online call screen, plus setInvitationInfo, which
 * callers can reach through this type. The constructor receives 32 positional arguments after the
 * local field count and copies 28 of them into same-named final fields; the first values go to
 * ViewDataBinding. inVideo is a binding for an included layout, not a plain view, so its views are
 * reached through that nested object.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.utilsbika.DragBikaLayout;

public abstract class ActivityOnlineCallBikaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAtten;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clParentCall;

  @NonNull
  public final FrameLayout flBusy;

  @NonNull
  public final FrameLayout flBusyRemote;

  @NonNull
  public final FrameLayout flWindowVirtual;

  /**
   * Holds the binding of an included layout rather than a view. The subclass passes null here when
   * slot 2 of its binding array is empty.
   */
  @NonNull
  public final LayoutVideoLineBikaBinding inVideo;

  @NonNull
  public final ImageView ivAtten;

  @NonNull
  public final ImageView ivBgAvatar;

  @NonNull
  public final ImageView ivBgCallTop;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDiamond;

  /**
   * Typed as LottieAnimationView, so it takes animation calls rather than only plain image
   * setters.
   */
  @NonNull
  public final LottieAnimationView ivGiftCall;

  @NonNull
  public final ImageView ivHangUpCall;

  @NonNull
  public final ImageView ivMuteCallBika;

  @NonNull
  public final ImageView ivReport;

  /**
   * A ShapeableImageView, so shape and corner styling apply to it on top of normal image calls.
   */
  @NonNull
  public final ShapeableImageView ivUserCall;

  @NonNull
  public final LottieAnimationView ivVideoLoading;

  @NonNull
  public final ImageView ivVisibleCallBika;

  @NonNull
  public final ImageView ivVoiceBika;

  @NonNull
  public final ImageView llSwitchBusy;

  @NonNull
  public final ConstraintLayout llTextHintCallBika;

  @NonNull
  public final TextView tvIdCall;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvTimeBusy;

  @NonNull
  public final TextView tvTimeCall;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgBottom;

  /**
   * Arguments are positional and many share a type, such as ImageView, TextView and
   * ConstraintLayout. The order in which the subclass passes its slots therefore decides which
   * view lands in which field, and reordering either side silently swaps views of the same type.
   */
  public ActivityOnlineCallBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAtten, ConstraintLayout clParent, ConstraintLayout clParentCall,
      DragBikaLayout inConContainer, FrameLayout flBusy, FrameLayout flBusyRemote,
      FrameLayout flWindowVirtual, LayoutVideoLineBikaBinding inVideo, ImageView ivAvatar, ImageView ivAtten,
      ImageView ivBgAvatar, ImageView ivBgCallTop, ImageView ivCamera, ImageView ivDiamond,
      LottieAnimationView ivGiftCall, ImageView ivHangUpCall, ImageView ivMuteCallBika, ImageView ivReport,
      ShapeableImageView ivUserCall, LottieAnimationView ivVideoLoading, ImageView ivVisibleCallBika,
      ImageView ivVoiceBika, ImageView llSwitchBusy, ConstraintLayout llTextHintCallBika, TextView tvIdCall,
      TextView tvNameBika, TextView tvNameCall, TextView tvTimeBusy, TextView tvTimeCall,
      TextView tvTitleCall, View vBg, View vBgBottom) {
    // Passes the observable slot count through; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAtten = clAtten;
    this.clParent = clParent;
    this.clParentCall = clParentCall;
    this.flBusy = flBusy;
    this.flBusyRemote = flBusyRemote;
    this.flWindowVirtual = flWindowVirtual;
    this.inVideo = inVideo;
    this.ivAtten = ivAtten;
    this.ivBgAvatar = ivBgAvatar;
    this.ivBgCallTop = ivBgCallTop;
    this.ivCamera = ivCamera;
    this.ivDiamond = ivDiamond;
    this.ivGiftCall = ivGiftCall;
    this.ivHangUpCall = ivHangUpCall;
    this.ivMuteCallBika = ivMuteCallBika;
    this.ivReport = ivReport;
    this.ivUserCall = ivUserCall;
    this.ivVideoLoading = ivVideoLoading;
    this.ivVisibleCallBika = ivVisibleCallBika;
    this.ivVoiceBika = ivVoiceBika;
    this.llSwitchBusy = llSwitchBusy;
    this.llTextHintCallBika = llTextHintCallBika;
    this.tvIdCall = tvIdCall;
    this.tvNameCall = tvNameCall;
    this.tvTimeBusy = tvTimeBusy;
    this.tvTimeCall = tvTimeCall;
    this.vBg = vBg;
    this.vBgBottom = vBgBottom;
  }

  /**
   * Declared abstract so code holding this base type can pass invitation info without referring to
   * the subclass; setVariable with id 26 routes here too.
   */
  public abstract void setInvitationInfo(@Nullable CallInvitationBikaInfo invitationInfo);
}
