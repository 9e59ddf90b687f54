/*
 * Tells DiffUtil how to compare blacklist entries: the same blocked uid means the same row, an
 * equal timestamp means unchanged contents, and a changed timestamp becomes a partial-update
 * payload.
 */
package com.zentetec.bika.live.tab4;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.zentetec.bika.live.bean.BlackListBeanBika;

public class DiffBlackItemBikaCallback extends DiffUtil.ItemCallback<BlackListBeanBika.DataDTO.BlacklistsDTO> {

    @Override
    public Object getChangePayload(BlackListBeanBika.DataDTO.BlacklistsDTO oldItem, BlackListBeanBika.DataDTO.BlacklistsDTO newItem) {

        // Only the timestamp is compared, stored as text under KEY_NAME; returning null for an
        // empty bundle means no payload, so the row gets a full rebind instead of a partial one.
        Bundle payload = new Bundle();//创建bundle接收器
        //比较item中的变量值，有改变则放入bundle中，并return bundle
        if (oldItem.getTimestamp() != newItem.getTimestamp()) {
            payload.putString("KEY_NAME", newItem.getTimestamp() + "");
        }

        //如果bundle为空则返回null
        if (payload.size() == 0) {
            return null;
        }
        return payload;
    }

    @Override
    public boolean areItemsTheSame(BlackListBeanBika.DataDTO.BlacklistsDTO oldItem, BlackListBeanBika.DataDTO.BlacklistsDTO newItem) {
        return oldItem.getBlackUid() == newItem.getBlackUid();
    }

    @Override
    public boolean areContentsTheSame(BlackListBeanBika.DataDTO.BlacklistsDTO oldItem, BlackListBeanBika.DataDTO.BlacklistsDTO newItem) {
        return oldItem.getTimestamp() == newItem.getTimestamp();
    }
}
