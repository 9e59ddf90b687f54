/*
 * Binds a list of strings to rows with one highlighted choice: the row whose position equals
 * selectIndex gets the selected icon, text color and background, and every other row gets the
 * plain ones.
 */
package com.zentetec.bika.live.commionbika.report;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentetec.bika.live.R;

import java.util.List;

public class ReportBikaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Position of the chosen row; it starts at 0, so the first row is highlighted before any
     * choice.
     */
    public int selectIndex = 0;

    public ReportBikaAdapter(List<String> data) {
        super(R.layout.f7, data);
    }



    public final int getImgBika(int index) {
        return index == selectIndex? R.mipmap.ek:R.mipmap.f_;
    }

    public final int getTvColor(int index) {
        return Color.parseColor(index == selectIndex? "#27489A":"#15132A");
    }

    public void upBGBika(int index) {
        this.selectIndex = index;
        // Redraws every row, so both the old and the new selected row update.
        notifyDataSetChanged();
    }

    public final int getBgColor(int index) {
        return index == selectIndex? R.drawable.fk:R.color.b6;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        int index = getItemPosition(item);
        holder.setImageResource(R.id.u0, getImgBika(index));
        holder.setText(R.id.a9g, item);
        holder.setTextColor(R.id.a9g, getTvColor(index));
        holder.setBackgroundResource(R.id.jd,getBgColor(index));
    }
}
