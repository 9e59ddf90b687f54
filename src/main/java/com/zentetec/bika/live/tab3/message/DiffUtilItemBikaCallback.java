/*
 * Lets DiffUtil compare message-list entries. Two entries are the same conversation when their
 * target ids match, and unchanged when send time and unread count both match. When the send time
 * differs, the payload is a Bundle holding the new time as text under "KEY_NAME". If only the
 * unread count changed, the payload is null, so the row is bound in full.
 */
package com.zentetec.bika.live.tab3.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.zentetec.bika.live.bean.MessageListBeanBika;

public class DiffUtilItemBikaCallback extends DiffUtil.ItemCallback<MessageListBeanBika> {

    @Override
    public boolean areContentsTheSame(@NonNull MessageListBeanBika oldItem, @NonNull MessageListBeanBika newItem) {
        return oldItem.getSendTime() == newItem.getSendTime()
                && oldItem.getUnreadMessageCount() == newItem.getUnreadMessageCount()
                ;
    }

    @Override
    public boolean areItemsTheSame(@NonNull MessageListBeanBika oldItem, @NonNull MessageListBeanBika newItem) {
        return TextUtils.equals(oldItem.getTargetId() , newItem.getTargetId());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull MessageListBeanBika oldItem, @NonNull MessageListBeanBika newItem) {
        Bundle bundle = new Bundle();
        if (oldItem.getSendTime() != (newItem.getSendTime())) {
            bundle.putString("KEY_NAME", newItem.getSendTime() + "");
        }

        if (bundle.size() == 0) {
            return null;
        }
        return bundle;
    }
}
