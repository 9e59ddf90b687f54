/*
 * Holds references to the views of a login layout: three ConstraintLayouts, a check ImageView, a
 * LinearLayout, an agreement TextView and a LottieAnimationView. The constructor receives fifteen
 * views, passes the binding component, root and observable count to ViewDataBinding, and keeps
 * seven of them as fields. No bound variables or setters are declared.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityLoginBikaBinding extends ViewDataBinding {
  public final ConstraintLayout fb;

  public final ConstraintLayout ge;

  public final ImageView ivCheckLogin;

  public final LinearLayout llLoginReport;

  public final TextView loginTvAgreement;

  public final LottieAnimationView lottieBgLogin;

  /**
   * A ConstraintLayout view reference, not a bound data variable.
   */
  public final ConstraintLayout user;

  /**
   * Parameter order is positional, so a subclass must pass views in exactly this order. Several
   * neighbours share a type, which lets a swap compile unnoticed.
   */
  public ActivityLoginBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fb, ConstraintLayout ge, ImageView ivLogin1, ImageView ivLogin2,
      ImageView ivLogin3, ImageView ivCheckLogin, ImageView ivLogin4,
      LinearLayout llLoginReport, TextView loginTvAgreement, LottieAnimationView lottieBgLogin,
      TextView tvLogin1, TextView tvLogin2, TextView tvLogin3, TextView tvLogin4,
      ConstraintLayout user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fb = fb;
    this.ge = ge;
    this.ivCheckLogin = ivCheckLogin;
    this.llLoginReport = llLoginReport;
    this.loginTvAgreement = loginTvAgreement;
    this.lottieBgLogin = lottieBgLogin;
    this.user = user;
  }
}
