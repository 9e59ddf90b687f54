/*
 * Shows blacklist rows kept in an AsyncListDiffer, which compares each newly submitted list with
 * the previous one and dispatches item changes to this adapter. Every change builds a fresh list
 * copy and submits it. A tap on a row's delete icon is passed to IOnClickBikaListener with the row
 * position and the blocked user's id as a string; the listener performs the removal and then calls
 * removeItem.
 */
package com.zentetec.bika.live.tab4;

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
import com.zentetec.bika.live.bean.BlackListBeanBika;
import com.zentetec.bika.live.bean.OnClickBeanBika;
import com.zentetec.bika.live.databinding.ItemBlackListBikaBinding;
import com.zentetec.bika.live.inter.IOnClickBikaListener;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：黑名单列表Adapter
 */
public class BlackListBikaAdapter extends RecyclerView.Adapter<BlackListBikaAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Holds the displayed rows; getCurrentList is read-only, so edits go through a new list passed
     * to submitList.
     */
    public AsyncListDiffer<BlackListBeanBika.DataDTO.BlacklistsDTO> mDiffer;
    public IOnClickBikaListener iOnClickBikaListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public ViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BlackListBikaAdapter(Context context, IOnClickBikaListener clickListener) {
        mContext = context;
        iOnClickBikaListener = clickListener;
        // Passing this adapter makes the differ send insert, remove and change notifications
        // straight to it.
        mDiffer = new AsyncListDiffer<>(this, new DiffBlackItemBikaCallback());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.e9, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemBlackListBikaBinding binding = (ItemBlackListBikaBinding) holder.binding;
        BlackListBeanBika.DataDTO.BlacklistsDTO blacklistsDTO = mDiffer.getCurrentList().get(position);
        binding.setBlack(blacklistsDTO);
        // mContext is cast to Activity, so the adapter must be built with an Activity context.
        GlideBikaUtils.loadImageBika((Activity) mContext, binding.ivUserCallBlack, blacklistsDTO.getAvatar());
        binding.ivDeleteBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at tap time rather than the bind-time position, so it
                // accounts for rows removed since binding.
                iOnClickBikaListener.IOnClickListener(this::onClick, new OnClickBeanBika(holder.getLayoutPosition(), "" + blacklistsDTO.getBlackUid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList() != null ? mDiffer.getCurrentList().size() : 0;
    }

    public void setDataList(List<BlackListBeanBika.DataDTO.BlacklistsDTO> dataEntities) {
        List<BlackListBeanBika.DataDTO.BlacklistsDTO> dataDTOs = new ArrayList<>();
        // A new list is submitted each time because the differ ignores a resubmitted instance, and
        // copying keeps the caller's list apart from the differ's.
        dataDTOs.addAll(dataEntities);
        mDiffer.submitList(dataDTOs);
    }

    public void removeItem(int pos) {
        // Out-of-range positions are ignored; with 3 rows, positions 0 to 2 are removed and 3 or
        // -1 do nothing.
        if (pos < mDiffer.getCurrentList().size() && pos >= 0) {
            List<BlackListBeanBika.DataDTO.BlacklistsDTO> dataDTOs = new ArrayList<>();
            dataDTOs.addAll(mDiffer.getCurrentList());
            dataDTOs.remove(pos);
            mDiffer.submitList(dataDTOs);
        }
    }

    public int getDataSize() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Rows are fully rebound only when no payloads are given.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }
}
