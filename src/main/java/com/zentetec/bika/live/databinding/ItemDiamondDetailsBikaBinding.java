/*
 * Declares the view references and the bindable row for a diamond-details list item. A concrete
 * subclass supplies the views found in the inflated layout and, when setDetails is called, writes
 * the row's diamond text, colour, finished time and title into them.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.bean.DiamondDetailsBikaBean;

/**
 * 钻石明细
 */
public abstract class ItemDiamondDetailsBikaBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setDetails and may be null; a null row leaves the bound texts
     * empty.
     */
    @Bindable
    public DiamondDetailsBikaBean.FlowsDTO mDetails;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvFinishedTimeBika;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final View vTop;

    public ItemDiamondDetailsBikaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tv,
            TextView tvFinishedTimeBika, TextView tvType, View vTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
        this.tvFinishedTimeBika = tvFinishedTimeBika;
        this.tvType = tvType;
        this.vTop = vTop;
    }

    public abstract void setDetails(@Nullable DiamondDetailsBikaBean.FlowsDTO details);
}
