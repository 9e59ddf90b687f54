/*
 * Fills each betting-ranking row with a rank number, nickname, bonus and avatar. Rows without a
 * nickname hide their content block. Ranks are shown from 2 upward, and the first two rows get a
 * highlight color.
 */
package com.zentetec.bika.live.turntable;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BettingRankingBikaBean;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;

import java.util.List;

public class TurntableRankingBikaAdapter extends BaseQuickAdapter<BettingRankingBikaBean.RankingsDTO, BaseViewHolder> {
    public TurntableRankingBikaAdapter(List<BettingRankingBikaBean.RankingsDTO> data) {
        super(R.layout.f_, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BettingRankingBikaBean.RankingsDTO item) {
        int itemPosition = getItemPosition(item);
        if (TextUtils.isEmpty(item.getNickName())) {
            holder.setVisible(R.id.j9, false);
        } else {
            holder.setVisible(R.id.j9, true);
            // The displayed rank is the list index plus two, so index 0 shows "2" and index 3
            // shows "5".
            holder.setText(R.id.a9c, String.valueOf(itemPosition +  2));
            holder.setTextColor(R.id.a9c, getTextColor(itemPosition));
            holder.setText(R.id.a8q, item.getNickName());

            holder.setText(R.id.a7d, String.valueOf(item.getBonus()));
            GlideBikaUtils.loadImageBika((Activity) getContext(), holder.findView(R.id.pi), item.getAvatar());
        }
    }

    /**
     * Indices 0 and 1 (ranks 2 and 3) return #F3E34A, and index 2 onward returns white.
     */
    public final int getTextColor(int itemPosition) {
        if (itemPosition > 1)
            return Color.WHITE;
        return Color.parseColor("#F3E34A");
    }
}
