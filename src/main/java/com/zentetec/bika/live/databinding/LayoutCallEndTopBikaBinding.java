/*
 * Abstract data-binding holder for the call-end header layout: it keeps typed references to ten
 * views received by its constructor and declares the callInfo variable, which a concrete subclass
 * stores in mCallInfo and later reads to fill the avatar and name views.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;

public abstract class LayoutCallEndTopBikaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFollowAnchor;

  @NonNull
  public final ConstraintLayout clConParent;

  @NonNull
  public final ShapeableImageView ivUserCall;

  @NonNull
  public final TextView tvBusyCallHint;

  @NonNull
  public final TextView tvConsumeEndTop;

  @NonNull
  public final TextView tvGifEndTop;

  @NonNull
  public final TextView tvNameCall;

  @NonNull
  public final TextView tvSurplusEndTop;

  @NonNull
  public final TextView tvTimeEndTop;

  @NonNull
  public final View vH;

  /**
   * Holds the value last given to setCallInfo, possibly null; it is read, not observed, so
   * changing the object's own properties later does not refresh the views.
   */
  public CallInvitationBikaInfo mCallInfo;

  public LayoutCallEndTopBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFollowAnchor, ConstraintLayout clInfoTop, ConstraintLayout clConParent,
      ConstraintLayout clTopRight, ShapeableImageView ivUserCall, LinearLayout llSlot1,
      LinearLayout llSlot2, LinearLayout llSlot3, LinearLayout llSlot4, LinearLayout llSlot5,
      LinearLayout llSlot6, LinearLayout llSlot7, RelativeLayout rlTopBottom, TextView tvBusyCallHint,
      TextView tvHintTop, TextView tvConsumeEndTop, TextView tvLabelTop, TextView tvGifEndTop,
      TextView tvNameCall, TextView tvSurplusEndTop, TextView tvTimeEndTop, View vH) {
    // Java requires the super call first; the views are then kept without null checks, so the
    // @NonNull markers depend on the subclass passing real views from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowAnchor = btnFollowAnchor;
    this.clConParent = clConParent;
    this.ivUserCall = ivUserCall;
    this.tvBusyCallHint = tvBusyCallHint;
    this.tvConsumeEndTop = tvConsumeEndTop;
    this.tvGifEndTop = tvGifEndTop;
    this.tvNameCall = tvNameCall;
    this.tvSurplusEndTop = tvSurplusEndTop;
    this.tvTimeEndTop = tvTimeEndTop;
    this.vH = vH;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and schedules a rebind; null is accepted and
   * results in a null avatar and name being passed to the views.
   */
  public abstract void setCallInfo(@Nullable CallInvitationBikaInfo callInfo);
}
