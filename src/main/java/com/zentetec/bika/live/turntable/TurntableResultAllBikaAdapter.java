/*
 * Lists turntable round results, one row per round, with the winning item image, round id, bonus
 * and a striped background. The layout id passed in both inflates the rows and picks the extra
 * field. R.layout.fa adds the winners' betting count, R.layout.fb adds the image of the user's own
 * bet, and any other layout shows only the shared fields. Implementing LoadMoreModule lets the
 * adapter carry a load-more module.
 */
package com.zentetec.bika.live.turntable;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingResultBikaBean;
import com.zentetec.bika.live.utilsbika.TurntableResBika;

import java.util.List;

public class TurntableResultAllBikaAdapter extends BaseQuickAdapter<BettingResultBikaBean.ResultsDTO, BaseViewHolder> implements LoadMoreModule {

    /**
     * Kept so that convert can tell which row layout is in use.
     */
    public int layoutId;

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    public TurntableResultAllBikaAdapter(List<BettingResultBikaBean.ResultsDTO> data, int layoutId) {
        super(layoutId, data);
        this.layoutId = layoutId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BettingResultBikaBean.ResultsDTO item) {
        int itemPosition = getItemPosition(item);
        TurntableResBika.getInstance().setSeafoodSmallRes(holder.findView(R.id.to), String.valueOf(item.getWonBetItemId()));
        holder.setText(R.id.a9i, item.getRoundId());
        holder.setText(R.id.a78, String.valueOf(item.getBonusAmount()));
        holder.setBackgroundColor(R.id.j4, getBgRes(itemPosition));

        if (layoutId == R.layout.fa) {
            holder.setText(R.id.aa5, String.valueOf(item.getWonBettingNum()));

        } else if (layoutId == R.layout.fb) {
            TurntableResBika.getInstance().setSeafoodSmallRes(holder.findView(R.id.uw), String.valueOf(item.getSelfBetItemId()));

        }
    }

    public void addDataList(List<BettingResultBikaBean.ResultsDTO> list) {
        addData(list);
        // Appends to the current rows; nothing is cleared first.
        notifyDataSetChanged();
    }

    public final int getBgRes(int itemPosition) {
        // Odd indices get #F7F6FF and even ones get white, so index 0 is white, 1 is tinted and 2
        // is white.
        return (itemPosition % 2) != 0 ? Color.parseColor("#F7F6FF") : Color.WHITE;
    }
}
