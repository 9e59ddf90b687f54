/*
 * Holds the view references for a local video chat row: the avatar, the layout holding the
 * message, the message text and the time text. The constructor stores these four views as public
 * final fields for direct access.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

public abstract class ItemChatLocalVideoBikaBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat;
    public final android.widget.LinearLayout rlChat;
    public final android.widget.TextView tvMsgChat;
    public final android.widget.TextView tvTimeChat;
    /**
     * _localFieldCount is passed to the base class as the count of observable objects tracked.
     */
    public ItemChatLocalVideoBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat
        , android.widget.ImageView ivExtra1
        , android.widget.ImageView ivExtra2
        , android.widget.LinearLayout rlChat
        , android.widget.TextView tvMsgChat
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocalAvatarChat = ivLocalAvatarChat;
        // rlChat is a LinearLayout, which holds the message content of the row.
        this.rlChat = rlChat;
        this.tvMsgChat = tvMsgChat;
        this.tvTimeChat = tvTimeChat;
    }
}
