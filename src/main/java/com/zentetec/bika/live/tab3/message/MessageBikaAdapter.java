package com.zentetec.bika.live.tab3.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.MessageListBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.databinding.ItemMessageBikaBinding;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the message list, backed by an AsyncListDiffer so list changes are diffed and
 * animated instead of redrawn in full.
 */
public class MessageBikaAdapter extends RecyclerView.Adapter<MessageBikaAdapter.ViewHolder> {
    public IOnClickBikaListener iOnClickBikaListener;
    public Context mContext;
    public AsyncListDiffer<MessageListBeanBika> mDiffer;

    /**
     * The differ's current list can't be modified, so a copy is edited and submitted. A position
     * outside the list throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        List<MessageListBeanBika> list = new ArrayList<>();
        list.addAll(mDiffer.getCurrentList());
        list.remove(position);
        mDiffer.submitList(list);
    }

    public MessageBikaAdapter(Context context, IOnClickBikaListener iOnClickBikaListener) {
        this.iOnClickBikaListener = iOnClickBikaListener;
        mContext = context;
        // The differ sends its insert, remove and change updates straight to this adapter.
        mDiffer = new AsyncListDiffer<>(this, new DiffUtilItemBikaCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convertMsgBika(holder, position);
    }

    public List<MessageListBeanBika> getData() {
        return mDiffer.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.f3,
                viewGroup,
                false);
        return new ViewHolder(dataBinding);
    }

    public final void setUnReadCountBika(ItemMessageBikaBinding dataBinding,
                                    MessageListBeanBika item) {
        // A count of zero or below hides the badge.
        if (item.getUnreadMessageCount() > 0) {
            dataBinding.tvCountMsg.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvCountMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Submits a copy, so the caller can clear and refill its own list later without changing what
     * the differ holds.
     */
    public void setDataListBika(List<MessageListBeanBika> centreListBeans) {
        List<MessageListBeanBika> list = new ArrayList<>();
        list.addAll(centreListBeans);
        mDiffer.submitList(list);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void convertMsgBika(ViewHolder holder, int pos) {
        ItemMessageBikaBinding bikaBinding = (ItemMessageBikaBinding) holder.binding;
        MessageListBeanBika item = mDiffer.getCurrentList().get(pos);
        bikaBinding.setMsg(item);
        // Rows 0 and 1 hide the avatar and use the item's own background resource. From row 2 on,
        // the portrait is loaded, which needs mContext to be an Activity or the cast throws.
        if (pos > 1) { //--用户头像
            bikaBinding.ivHeadMsg.setVisibility(View.VISIBLE);
            GlideBikaUtils.loadImageBika((Activity) mContext,
                    bikaBinding.ivHeadMsg,
                    item.getPortraitUrl());
            bikaBinding.vTop.setBackgroundDrawable(mContext.getDrawable(R.drawable.f2));
        } else {
            bikaBinding.ivHeadMsg.setVisibility(View.INVISIBLE);
            bikaBinding.vTop.setBackgroundResource(item.getMip());
        }
        setUnReadCountBika(bikaBinding, item);
        // Listeners are reset on every bind. The clicked position is read at click time with
        // getLayoutPosition, so it follows later moves.
        setMessageClickListener(holder, bikaBinding);
    }

    public final void setMessageClickListener(@NonNull ViewHolder holder,
                                         ItemMessageBikaBinding bikaBinding) {
        bikaBinding.clParentMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnClickBikaListener != null) {
                    iOnClickBikaListener.IOnClickListener(this,
                            new OnClickBeanBika(holder.getLayoutPosition(), bikaBinding.ivHeadMsg));
                }
            }
        });
        bikaBinding.clParentMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (iOnClickBikaListener != null) {
                    iOnClickBikaListener.IOnLongClickListener(this,
                            new OnClickBeanBika(holder.getLayoutPosition(), holder.itemView));
                }
                // Returning false leaves the long press unconsumed, so releasing the finger can
                // still deliver a normal click.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
