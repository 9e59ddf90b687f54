/*
 * Shows emoji from a list of integer code points and posts the tapped code point on the
 * LiveEventBus channel bika_add_emj. An entry of -1 marks a blank cell.
 */
package com.zentetec.bika.live.tab3.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.databinding.ItemEmoticonChatBikaBinding;
import com.zentetec.bika.live.utilsbika.chat.EmotionBikaUtils;

import java.util.List;

/**
 * 表情适配器
 *
 */
public class EmotionBikaAdapter extends RecyclerView.Adapter<EmotionBikaAdapter.ViewHolder> {

    public Context mContext;
    public List<Integer> mData;

    public EmotionBikaAdapter(Context context, List<Integer> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.ep, parent, false));
    }

    public final void setEmoticon(int position, ItemEmoticonChatBikaBinding itemChatBinding){

        // Entries are compared with -1 as text; every other value is turned into its emoji and
        // made tappable.
        if (!TextUtils.equals("-1", "" + String.valueOf(mData.get(position)))) {
            itemChatBinding.tvEmoticonChat.setText(EmotionBikaUtils.getEmojiByUnicode(mData.get(position)));
            // The value is read from mData at tap time, so the list's contents at that moment
            // decide what gets posted.
            itemChatBinding.llEmoticon.setOnClickListener(view -> {

                //点击表情后发送添加表情事件
                LiveEventBus.get("bika_add_emj").post(mData.get(position));
            });
        } else {
            // Blank cells clear both the text and the listener, because a recycled view may still
            // carry a previous emoji's.
            itemChatBinding.tvEmoticonChat.setText("");
            itemChatBinding.llEmoticon.setOnClickListener(null);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ItemEmoticonChatBikaBinding itemChatBinding = (ItemEmoticonChatBikaBinding) holder.binding;
        setEmoticon(position, itemChatBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

}
