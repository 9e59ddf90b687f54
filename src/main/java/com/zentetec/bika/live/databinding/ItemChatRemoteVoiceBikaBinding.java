/*
 * Holds the views of a remote voice message row: the avatar, a Lottie animation view for the voice
 * icon, the LinearLayout around the message, and the time and voice text views. The constructor
 * passes the component, root and local field count to ViewDataBinding and keeps five of the views
 * it receives.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChatRemoteVoiceBikaBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView ivRemoteChat;

    public final com.airbnb.lottie.LottieAnimationView ivVoice;

    public final LinearLayout llChat;

    public final TextView tvTimeChat;

    public final TextView tvVoiceRemoteChat;

    /**
     * ItemChatRemoteVoiceBikaBindingImpl supplies these views cast from its bindings array, in
     * this parameter order.
     */
    public ItemChatRemoteVoiceBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivRemoteChat
        , android.widget.ImageView iv1
        , com.airbnb.lottie.LottieAnimationView ivVoice
        , LinearLayout llChat
        , android.widget.TextView tvTimeChat
        , android.widget.TextView tvVoiceRemoteChat
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemoteChat = ivRemoteChat;
        this.ivVoice = ivVoice;
        this.llChat = llChat;
        this.tvTimeChat = tvTimeChat;
        this.tvVoiceRemoteChat = tvVoiceRemoteChat;
    }
}
