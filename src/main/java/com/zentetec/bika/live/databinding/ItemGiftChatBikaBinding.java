/*
 * Exposes the root layout of a gift chat item as its only field and has no bindable variable. The
 * subclass maps the layout's views but binds no data into them.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftChatBikaBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clGift;

    public ItemGiftChatBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clGift, ImageView ivGiftImage1, ImageView ivGiftImage2,
            TextView tvGiftText1, TextView tvGiftText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGift = clGift;
    }
}
