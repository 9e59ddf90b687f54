/*
 * Holds the view references for a local image chat row: the image, the sender avatar and the time
 * text. The constructor keeps the three views it stores as public final fields for direct access
 * by calling code.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

public abstract class ItemChatLocalImgBikaBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView ivChat;
    public final com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat;
    public final android.widget.TextView tvTimeChat;
    /**
     * _localFieldCount is passed to the base class as the number of observable objects tracked.
     */
    public ItemChatLocalImgBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivChat
        , com.google.android.material.imageview.ShapeableImageView ivLocalAvatarChat
        , android.widget.ImageView ivExtra
        , android.widget.TextView tvTimeChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.ivLocalAvatarChat = ivLocalAvatarChat;
        this.tvTimeChat = tvTimeChat;
    }
}
