/*
 * Declares the view handles and the blur setter for a layout made of a parent container, two image
 * views and a shapeable image view. A subclass finds the views, passes them to the constructor by
 * position and implements setBlur.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemImgVideoDetailsAnchorYoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivLockVip;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ShapeableImageView ivVideo;

  /**
   * The views arrive already cast by the subclass, in the same order as its super call. Each is
   * stored once in a final field that callers can read directly.
   */
  public ItemImgVideoDetailsAnchorYoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, ImageView ivLockVip, ImageView ivPlayVideo,
      ShapeableImageView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivLockVip = ivLockVip;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideo = ivVideo;
  }

  public abstract void setBlur(@Nullable String blur);
}
