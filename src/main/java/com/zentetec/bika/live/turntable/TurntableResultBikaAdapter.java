/*
 * Shows a short strip of recent turntable results, each row showing the winning item image, with a
 * marker on the first row only. addItemData puts each new result at the front and trims the list
 * to five before inserting. setDataList appends the given results without trimming.
 */
package com.zentetec.bika.live.turntable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingResultBikaBean;
import com.zentetec.bika.live.utilsbika.TurntableResBika;

import java.util.List;

public class TurntableResultBikaAdapter extends BaseQuickAdapter<BettingResultBikaBean.ResultsDTO, BaseViewHolder> {

    public TurntableResultBikaAdapter(List<BettingResultBikaBean.ResultsDTO> list) {
        super(R.layout.fe, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BettingResultBikaBean.ResultsDTO item) {
        TurntableResBika.getInstance().setSeafoodSmallRes(holder.findView(R.id.tl), item.getWonBetItemId());
        int itemPosition = getItemPosition(item);
        // After addItemData, index 0 holds the newest result, so only that row carries the marker.
        if (itemPosition == 0) {
            holder.setVisible(R.id.a8v, true);
        } else {
            holder.setVisible(R.id.a8v, false);
        }
    }

    public void setDataList(List<BettingResultBikaBean.ResultsDTO> list) {
        addData(list);
        notifyDataSetChanged();
    }

    public void addItemData(BettingResultBikaBean.ResultsDTO item) {
        // keep at most six results, newest first
        while (getData().size() >= 6) {
            // With six rows, index 5 (the oldest) is dropped, leaving five, and the insert below
            // brings the count back to six.
            getData().remove(5);
        }
        addData(0, item);
        notifyDataSetChanged();
    }
}
