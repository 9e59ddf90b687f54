/*
 * View binding for a video line layout rooted in a FrameLayout: bind casts the root, looks up the
 * cover image, two plain views and a MultiVideoPlayerBikaView by id, and builds a holder that
 * keeps the root, the two plain views and the player. The first missing id aborts the block and is
 * reported by resource name in a NullPointerException.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.viewsbika.video.MultiVideoPlayerBikaView;

public final class LayoutVideoLineBikaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View vLayerVideo;

  @NonNull
  public final View vVideo;

  @NonNull
  public final MultiVideoPlayerBikaView videoVirtual;

  public LayoutVideoLineBikaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivCover, @NonNull View vLayerVideo, @NonNull View vVideo,
      @NonNull MultiVideoPlayerBikaView videoVirtual) {
    this.rootView = rootView;
    this.vLayerVideo = vLayerVideo;
    this.vVideo = vVideo;
    this.videoVirtual = videoVirtual;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLineBikaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ur;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.aat;
      View vLayerVideo = rootView.findViewById(id);
      if (vLayerVideo == null) {
        break missingId;
      }

      id = R.id.ab7;
      View vVideo = rootView.findViewById(id);
      if (vVideo == null) {
        break missingId;
      }

      id = R.id.abg;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException here.
      MultiVideoPlayerBikaView videoVirtual = rootView.findViewById(id);
      if (videoVirtual == null) {
        break missingId;
      }

      return new LayoutVideoLineBikaBinding(flRoot, flRoot, ivCover, vLayerVideo, vVideo,
          videoVirtual);
    }
    // id still holds the value set before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
