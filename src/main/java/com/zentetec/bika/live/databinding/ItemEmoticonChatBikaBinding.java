/*
 * Exposes the two views of an emoticon chat item, the container and its text, with no bindable
 * variable. The subclass keeps both views but writes nothing into them.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmoticonChatBikaBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llEmoticon;
    @NonNull
    public final TextView tvEmoticonChat;

    public ItemEmoticonChatBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llEmoticon, TextView tvEmoticonChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmoticon = llEmoticon;
        this.tvEmoticonChat = tvEmoticonChat;
    }
}
