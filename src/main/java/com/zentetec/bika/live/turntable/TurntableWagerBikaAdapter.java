/*
 * Renders the wager amounts as selectable chips, formatting each string through TurntableResBika.
 * selectIndex marks one chip, which gets its own background drawable and #7300B1 text, and
 * upBGBika moves the mark and redraws every row. A badge appears on every chip except the first,
 * and only while the user's total cost is zero.
 */
package com.zentetec.bika.live.turntable;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.utilsbika.TurntableResBika;

import java.util.List;

public class TurntableWagerBikaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectIndex = 0;

    public TurntableWagerBikaAdapter(List<String> data) {
        super(R.layout.ff, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // The position comes from looking the string up in the data list, so two equal amounts
        // share the first one's index and its selection styling.
        int itemPosition = getItemPosition(item);
        holder.setText(R.id.a_z, TurntableResBika.getInstance().getWagerNumber(item));
        holder.setTextColor(R.id.a_z, getTvColor(itemPosition));
        holder.setBackgroundResource(R.id.jx, getBgRes(itemPosition));

        // A total cost of zero shows the badge from index 1 onward; any other total hides it on
        // all rows.
        if (BaseDataBikaUtil.getInstance().getUserInfo().getTotalCost() == 0) {
            if (itemPosition == 0) {
                holder.setVisible(R.id.o7, false);
            } else {
                holder.setVisible(R.id.o7, true);
            }
        } else {
            holder.setVisible(R.id.o7, false);
        }
    }

    public void setDataList(List<String> data) {
        addData(data);
        notifyDataSetChanged();
    }

    public void upBGBika(int position) {
        selectIndex = position;
        notifyDataSetChanged();
    }

    public final int getBgRes(int itemPosition) {
        return itemPosition == selectIndex ? R.drawable.fx : R.drawable.fz;
    }

    public final int getTvColor(int itemPosition) {
        return itemPosition == selectIndex ? Color.parseColor("#7300B1") : Color.WHITE;
    }
}
