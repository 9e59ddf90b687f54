/*
 * Holds the views of a remote chat message row: the avatar image, the ConstraintLayout message
 * container, and the message and time text views. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then stores four of the views it is given in
 * final fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRemoteBikaBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView ivRemoteChat;

    public final androidx.constraintlayout.widget.ConstraintLayout rlMsg;

    public final TextView tvMessageRemoteChat;
    public final TextView tvTimeChat;

    /**
     * Views arrive in the order ItemChatRemoteBikaBindingImpl casts them from its bindings array.
     */
    public ItemChatRemoteBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivRemoteChat
        , android.widget.ImageView iv1
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout rlMsg
        , android.widget.TextView tvMessageRemoteChat
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.rlMsg = rlMsg;
        this.tvMessageRemoteChat = tvMessageRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }
}
