/*
 * Declares typed handles for the views of the account login layout, filled in by the
 * implementation subclass from the inflated view tree. It has no bindable variables; the views are
 * exposed as public fields for reading input and attaching handlers.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.loginbika.AutoCompleteBikaTextView;

public abstract class ActivityBikaAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBgAccountLogin;

  @NonNull
  public final AutoCompleteBikaTextView etAccountLogin;

  @NonNull
  public final EditText etPasswordLogin;

  @NonNull
  public final ImageView ivCheckLogin;

  @NonNull
  public final ImageView ivFinishAccountLogin;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitleLogin;

  /**
   * Arguments are positional and must match the order of the casts in the subclass's super call.
   * tvRetPassword is accepted but not stored, so no field exposes it.
   */
  public ActivityBikaAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBgAccountLogin, AutoCompleteBikaTextView etAccountLogin,
      EditText etPasswordLogin, ImageView ivCheckLogin, ImageView ivFinishAccountLogin,
      TextView loginTvAgreement, TextView tvLogin,
      TextView tvPasswordHint, TextView tvRegister, TextView tvRetPassword, TextView tvTitleLogin) {
    // The subclass passes 0 for _localFieldCount, since nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBgAccountLogin = clBgAccountLogin;
    this.etAccountLogin = etAccountLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.ivCheckLogin = ivCheckLogin;
    this.ivFinishAccountLogin = ivFinishAccountLogin;
    this.loginTvAgreement = loginTvAgreement;
    this.tvLogin = tvLogin;
    this.tvPasswordHint = tvPasswordHint;
    this.tvRegister = tvRegister;
    this.tvTitleLogin = tvTitleLogin;
  }
}
