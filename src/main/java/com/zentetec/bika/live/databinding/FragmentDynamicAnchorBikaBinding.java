/*
 * Holds typed references to an anchor feed list's two views, a FrameLayout and a RecyclerView. A
 * subclass maps them from the layout and passes them to the constructor, which stores each once in
 * a public final field.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view references for an anchor's feed list.
 */
public abstract class FragmentDynamicAnchorBikaBinding extends ViewDataBinding {
    public final FrameLayout flNoData;
    public final RecyclerView rlDynamicBika;

    public FragmentDynamicAnchorBikaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flNoData,
            RecyclerView rlDynamicBika) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNoData = flNoData;
        this.rlDynamicBika = rlDynamicBika;
    }
}
