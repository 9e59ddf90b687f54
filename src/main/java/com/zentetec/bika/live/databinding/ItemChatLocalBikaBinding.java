/*
 * Holds the view references for a local chat message row: avatar, retry icon, message text and
 * time text. The constructor stores the views handed to it by the subclass as public final fields
 * for direct access.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

public abstract class ItemChatLocalBikaBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat;
    public final android.widget.ImageView ivRetryChat;
    public final android.widget.TextView tvMsgChat;
    public final android.widget.TextView tvTimeChat;
    /**
     * _localFieldCount is passed to the base class as the number of tracked observable objects.
     */
    public ItemChatLocalBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat
        , android.widget.ImageView ivRetryChat
        , android.widget.ImageView ivExtra2
        , android.widget.FrameLayout flExtra
        , android.widget.TextView tvMsgChat
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocalAvatarChat = ivLocalAvatarChat;
        this.ivRetryChat = ivRetryChat;
        this.tvMsgChat = tvMsgChat;
        this.tvTimeChat = tvTimeChat;
    }
}
