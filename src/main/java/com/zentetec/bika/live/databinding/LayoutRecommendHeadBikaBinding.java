/*
 * Abstract data-binding base for the recommend header layout; it passes component, root and field
 * count to ViewDataBinding and declares no fields of its own.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRecommendHeadBikaBinding extends ViewDataBinding {
  public LayoutRecommendHeadBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRecommendTop, ImageView ivRecommendBottom) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
