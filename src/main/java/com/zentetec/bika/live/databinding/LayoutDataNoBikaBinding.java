/*
 * Wraps an inflated layout whose root is a LinearLayout, exposing only that root through
 * ViewBinding.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDataNoBikaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDataNoBikaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataNoBikaBinding bind(@NonNull View rootView) {
    // Fails with a named exception on null; a root that is not a LinearLayout throws
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDataNoBikaBinding((LinearLayout) rootView);
  }
}
