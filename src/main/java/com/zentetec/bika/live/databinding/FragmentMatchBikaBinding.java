package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The match page finds its views itself, so this binding keeps only the root.
 */
public abstract class FragmentMatchBikaBinding extends ViewDataBinding {
    public FragmentMatchBikaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
