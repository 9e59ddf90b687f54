/*
 * Supplies a horizontal RecyclerView with a practically endless run of identical items, each
 * inflated from one layout and never bound, so the list works as a scrollable backdrop.
 */
package com.zentetec.bika.live.tab2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;

import java.util.ArrayList;
import java.util.List;

public class MapBikaAdapter extends RecyclerView.Adapter<MapBikaAdapter.ViewHolder> {

    public List<String> mData;

    public MapBikaAdapter() {
        mData = new ArrayList<>();
        mData.add("1");
        mData.add("1");
        mData.add("1");
        mData.add("1");

    }

    @NonNull
    @Override
    public MapBikaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f2, null,false);
        ViewHolder holder = new ViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MapBikaAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE means the list keeps scrolling for as long as the user drags, since
        // positions run out only after about two billion items.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView ivCover = itemView.findViewById(R.id.qi);
        }
    }
}
