/*
 * Holds the views of a remote video call row: the avatar image, a LinearLayout holding the call
 * content, and the message and time text views. The constructor hands the component, root and
 * local field count to ViewDataBinding and stores four of the views it is given.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRemoteVideoBikaBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView ivRemoteChat;

    public final LinearLayout rlChat;

    public final TextView tvMessageRemoteChat;

    public final TextView tvTimeChat;

    /**
     * ItemChatRemoteVideoBikaBindingImpl passes these views in this order, cast from its bindings
     * array.
     */
    public ItemChatRemoteVideoBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivRemoteChat
        , android.widget.ImageView iv1
        , LinearLayout rlChat
        , android.widget.TextView tvMessageRemoteChat
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.rlChat = rlChat;
        this.tvMessageRemoteChat = tvMessageRemoteChat;
        this.tvTimeChat = tvTimeChat;
    }
}
