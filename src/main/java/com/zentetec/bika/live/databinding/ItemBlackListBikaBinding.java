/*
 * Declares the view fields and the entry field for a black-list row binding. The concrete subclass
 * maps the layout's views into the constructor and implements setBlack to store an entry and
 * schedule a rebind.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.bean.BlackListBeanBika;

public abstract class ItemBlackListBikaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCallBlack;
    @NonNull
    public final ImageView ivDeleteBlack;
    @NonNull
    public final ShapeableImageView ivUserCallBlack;
    @NonNull
    public final TextView tvNameMsg;
    /**
     * Holds the entry last passed to setBlack; the subclass's executeBindings reads the nickname
     * and time from it, and a null entry clears both texts.
     */
    public BlackListBeanBika.DataDTO.BlacklistsDTO mBlack;

    public ItemBlackListBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCallBlack, ImageView ivDeleteBlack, ShapeableImageView ivUserCallBlack, TextView tvNameMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCallBlack = clCallBlack;
        this.ivDeleteBlack = ivDeleteBlack;
        this.ivUserCallBlack = ivUserCallBlack;
        this.tvNameMsg = tvNameMsg;
    }

    public abstract void setBlack(@Nullable BlackListBeanBika.DataDTO.BlacklistsDTO blacklistsDTO);
}
