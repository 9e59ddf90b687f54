/*
 * Declares the view handles and the bean variable for a message row: parent container, shapeable
 * avatar image, four text views and a top image view. A subclass finds the views by id, passes
 * them to the constructor by position and implements setMsg, which keeps the bean in mMsg for its
 * bindings.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.MessageListBeanBika;

public abstract class ItemMessageBikaBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clParentMessage;

  @NonNull
  public final ShapeableImageView ivHeadMsg;

  @NonNull
  public final TextView tvContentMsg;

  @NonNull
  public final TextView tvCountMsg;

  @NonNull
  public final TextView tvNameMsg;

  @NonNull
  public final TextView tvTimeMsg;

  @NonNull
  public final ImageView vTop;

  /**
   * Holds the row's current bean. It is null until setMsg runs and may be set to null later, in
   * which case the subclass skips every getter call.
   */
  public MessageListBeanBika mMsg;

  /**
   * Parameter order must match the subclass's super call exactly, since each view is matched only
   * by its position.
   */
  public ItemMessageBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentMessage, ShapeableImageView ivHeadMsg, LinearLayout llExtra,
      TextView tvContentMsg, TextView tvCountMsg, TextView tvNameMsg, TextView tvTimeMsg,
      ImageView vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentMessage = clParentMessage;
    this.ivHeadMsg = ivHeadMsg;
    this.tvContentMsg = tvContentMsg;
    this.tvCountMsg = tvCountMsg;
    this.tvNameMsg = tvNameMsg;
    this.tvTimeMsg = tvTimeMsg;
    this.vTop = vTop;
  }

  public abstract void setMsg(@Nullable MessageListBeanBika msg);
}
