/*
 * Holds the views of a country row on a payment screen: a flag image, the LinearLayout row and the
 * country name text, all stored in final fields after the component, root and local field count
 * have been passed to ViewDataBinding.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCountryPayBikaBinding extends ViewDataBinding {

    public final ImageView ivCountry;

    public final LinearLayout llCountry;

    public final TextView tvCountry;

    /**
     * ItemCountryPayBikaBindingImpl passes the row's root LinearLayout as llCountry.
     */
    public ItemCountryPayBikaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCountry
        , LinearLayout llCountry
        , android.widget.TextView tvCountry
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCountry = ivCountry;
        this.llCountry = llCountry;
        this.tvCountry = tvCountry;
    }
}
