/*
 * Abstract binding for the main screen that keeps a single view reference. Of the seven views its
 * constructor receives, it stores only the constraint layout passed as clMainStreamerBika, under
 * the name containerMain, and passes the local field count to ViewDataBinding.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetec.bika.live.viewsbika.CustomTabBikaView;

public abstract class ActivityMainBikaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMain;

  public ActivityMainBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewMainAdd, ConstraintLayout clMainStreamerBika, CustomTabBikaView customTabView,
      FrameLayout flContainerBika, LottieAnimationView gifLoadingBika, ConstraintLayout llMainTabBika,
      TextView tvTitleBika) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = clMainStreamerBika;
  }
}
