/*
 * View binding for an essay chat layout rooted in a ConstraintLayout: bind looks up each required
 * child by id in a fixed order and builds the holder, which keeps the root and the two button text
 * views. The first lookup that returns null breaks out of the labeled block, and that view's
 * resource name goes into a NullPointerException.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentetec.bika.live.R;

public final class LayoutEssayChatBikaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1Essay;

  @NonNull
  public final TextView btn2Essay;

  public LayoutEssayChatBikaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn1Essay, @NonNull TextView btn2Essay, @NonNull ConstraintLayout clEssay,
      @NonNull ImageView ivPic, @NonNull LinearLayout llContent, @NonNull ConstraintLayout clFooter) {
    this.rootView = rootView;
    this.btn1Essay = btn1Essay;
    this.btn2Essay = btn2Essay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEssayChatBikaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.gs;
      TextView btn1Essay = rootView.findViewById(id);
      if (btn1Essay == null) {
        break missingId;
      }

      id = R.id.gt;
      TextView btn2Essay = rootView.findViewById(id);
      if (btn2Essay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException, not the missing-id error.
      ConstraintLayout clEssay = (ConstraintLayout) rootView;

      id = R.id.pv;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.vg;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.aac;
      ConstraintLayout clFooter = rootView.findViewById(id);
      if (clFooter == null) {
        break missingId;
      }

      return new LayoutEssayChatBikaBinding(clEssay, btn1Essay, btn2Essay, clEssay, ivPic,
          llContent, clFooter);
    }
    // Reached only via break; getResourceName gives the package:type/name form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
