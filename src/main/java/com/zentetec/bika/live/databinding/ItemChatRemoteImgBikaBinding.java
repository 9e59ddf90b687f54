/*
 * Holds the views of a remote image message row: the shared image, the sender's avatar and the
 * time text. The constructor passes the component, root and local field count to ViewDataBinding
 * and keeps three of the views it receives in final fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRemoteImgBikaBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView ivChat;

    public final com.google.android.material.imageview.ShapeableImageView ivRemoteChat;

    public final TextView tvTimeChat;

    /**
     * ItemChatRemoteImgBikaBindingImpl supplies these views cast from its bindings array in this
     * order.
     */
    public ItemChatRemoteImgBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivChat
        , com.google.android.material.imageview.ShapeableImageView ivRemoteChat
        , android.widget.ImageView iv1
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.ivRemoteChat = ivRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }
}
