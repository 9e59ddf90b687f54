/*
 * Declares the chat screen's views and its two variables, a chat message bean and a user entity; a
 * subclass implements the setters and the binding logic. The constructor receives twenty-four
 * views and bindings in a fixed order and stores twenty of them. The barrier, clContent, llChat
 * and llContent are taken but not kept.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.utilsbika.chat.FitsSystemWindowsBikaView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * mChat holds the bean last given to setChat. There is no stored field for the user, so setUser
 * has nothing here to write to.
 */
public abstract class ActivityChatBikaBinding extends ViewDataBinding {

    // variables
    @Bindable public ChatMessageBeanBika mChat;

    @NonNull
    public final ImageView btnSendChat;
    @NonNull
    public final FitsSystemWindowsBikaView clBottom;
    @NonNull
    public final ImageView emjChat;
    @NonNull
    public final EditText etChat;
    @NonNull
    public final FrameLayout flBuyDiamondHint;
    @NonNull
    public final FrameLayout flEssay;
    /**
     * The subclass builds this binding from a plain view with LayoutEssayChatBikaBinding.bind, and
     * passes null if that view was not found in the tree.
     */
    @NonNull
    public final com.zentetec.bika.live.databinding.LayoutEssayChatBikaBinding ilEssay;
    @NonNull
    public final ImageView imgChat;
    @NonNull
    public final ImageView ivBackChat;
    @NonNull
    public final ImageView ivCallChatBika;
    @NonNull
    public final ImageView ivDeleteChat;
    @NonNull
    public final ImageView ivFollowChat;
    @NonNull
    public final LottieAnimationView ivGiftChat;
    @NonNull
    public final ImageView ivReportChat;
    /**
     * Built the same way, with ItemDiamondChatBikaBinding.bind, from the view in the subclass's
     * slot 4; it is null when that slot is empty.
     */
    @NonNull
    public final com.zentetec.bika.live.databinding.ItemDiamondChatBikaBinding llBuyCoin;
    @NonNull
    public final SmartRefreshLayout refreshLayoutChat;
    @NonNull
    public final RecyclerView rlChat;
    @NonNull
    public final RecyclerView rlEmotion;
    @NonNull
    public final TextView tvNameTitleBika;
    @NonNull
    public final View viewTopStatusBar;

    /**
     * The order of the parameters must match the order the subclass passes its bindings-array
     * slots in, because assignment is by position.
     */
    public ActivityChatBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.ImageView btnSendChat
        , com.zentetec.bika.live.utilsbika.chat.FitsSystemWindowsBikaView clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.ImageView emjChat
        , android.widget.EditText etChat
        , android.widget.FrameLayout flBuyDiamondHint
        , android.widget.FrameLayout flEssay
        , com.zentetec.bika.live.databinding.LayoutEssayChatBikaBinding ilEssay
        , android.widget.ImageView imgChat
        , android.widget.ImageView ivBackChat
        , android.widget.ImageView ivCallChatBika
        , android.widget.ImageView ivDeleteChat
        , android.widget.ImageView ivFollowChat
        , com.airbnb.lottie.LottieAnimationView ivGiftChat
        , android.widget.ImageView ivReportChat
        , com.zentetec.bika.live.databinding.ItemDiamondChatBikaBinding llBuyCoin
        , androidx.constraintlayout.widget.ConstraintLayout llChat
        , android.widget.LinearLayout llContent
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayoutChat
        , androidx.recyclerview.widget.RecyclerView rlChat
        , androidx.recyclerview.widget.RecyclerView rlEmotion
        , android.widget.TextView tvNameTitleBika
        , android.view.View viewTopStatusBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendChat = btnSendChat;
        this.clBottom = clBottom;
        this.emjChat = emjChat;
        this.etChat = etChat;
        this.flBuyDiamondHint = flBuyDiamondHint;
        this.flEssay = flEssay;
        this.ilEssay = ilEssay;
        this.imgChat = imgChat;
        this.ivBackChat = ivBackChat;
        this.ivCallChatBika = ivCallChatBika;
        this.ivDeleteChat = ivDeleteChat;
        this.ivFollowChat = ivFollowChat;
        this.ivGiftChat = ivGiftChat;
        this.ivReportChat = ivReportChat;
        this.llBuyCoin = llBuyCoin;
        this.refreshLayoutChat = refreshLayoutChat;
        this.rlChat = rlChat;
        this.rlEmotion = rlEmotion;
        this.tvNameTitleBika = tvNameTitleBika;
        this.viewTopStatusBar = viewTopStatusBar;
    }
    /**
     * The implementation registers the bean for property changes, stores it in mChat and schedules
     * a rebind.
     */
    public abstract void setChat(@Nullable ChatMessageBeanBika Chat);

    /**
     * The subclass accepts a user entity here but stores, flags and binds nothing from it.
     */
    public abstract void setUser(@Nullable UserBikaEntity User);
}
