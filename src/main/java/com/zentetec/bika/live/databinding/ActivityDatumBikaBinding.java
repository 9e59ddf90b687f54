/*
 * Holds typed references to the views of a layout that shows a user's avatar, nickname, birthday
 * and intro, plus the two variables that fill them: a UserExtraBeanBika and a UserBikaEntity.
 * Subclasses implement setUser and setDatum so that each stores its value and schedules a rebind.
 * The getters then return those stored values. The constructor receives every mapped view, passes
 * the binding component, root and observable-field count to ViewDataBinding, and keeps ten of the
 * views as fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.UserExtraBeanBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;

public abstract class ActivityDatumBikaBinding extends ViewDataBinding {
  public final ConstraintLayout clDateDatum;

  public final ConstraintLayout clNameDatum;

  public final ImageView ivBackDatum;

  public final ShapeableImageView ivUserAvatar;

  public final ConstraintLayout llBioDatum;

  public final ConstraintLayout rlAvatarDatum;

  public final TextView tvDateDatum;

  public final TextView tvIntro;

  public final TextView tvNameDatum;

  public final View viewTopStatusBar;

  /**
   * Last value given to setUser and null until then. The subclass reads it in executeBindings for
   * the birthday and intro texts.
   */
  public UserExtraBeanBika mUser;

  /**
   * Last value given to setDatum and null until then. The subclass reads it for the avatar and
   * nickname.
   */
  public UserBikaEntity mDatum;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   * ActivityDatumBikaBindingImpl passes 1, whose slot 0 holds the user.
   */
  public ActivityDatumBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDateDatum, ConstraintLayout clContentDatum,
      ConstraintLayout clNameDatum, RelativeLayout rlTopDatum, ImageView ivBackDatum,
      ShapeableImageView ivUserAvatar, ConstraintLayout llBioDatum, ConstraintLayout rlAvatarDatum,
      TextView tvLabelDatum, TextView tvDateDatum, TextView tvLabel2Datum, TextView tvIntro,
      TextView tvNameDatum, TextView tvSubDatum, View viewTopStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDateDatum = clDateDatum;
    this.clNameDatum = clNameDatum;
    this.ivBackDatum = ivBackDatum;
    this.ivUserAvatar = ivUserAvatar;
    this.llBioDatum = llBioDatum;
    this.rlAvatarDatum = rlAvatarDatum;
    this.tvDateDatum = tvDateDatum;
    this.tvIntro = tvIntro;
    this.tvNameDatum = tvNameDatum;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  /**
   * Implementations store the value in mUser and mark it dirty, so the next rebind refreshes the
   * birthday and intro views.
   */
  public abstract void setUser(UserExtraBeanBika user);

  public UserExtraBeanBika getUser() {
    return mUser;
  }

  /**
   * Implementations store the value in mDatum and mark it dirty, so the next rebind refreshes the
   * avatar and nickname views.
   */
  public abstract void setDatum(UserBikaEntity datum);

  public UserBikaEntity getDatum() {
    return mDatum;
  }
}
