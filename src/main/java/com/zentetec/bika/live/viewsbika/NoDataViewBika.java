/*
 * Shows the no-data placeholder layout inside a frame.
 */
package com.zentetec.bika.live.viewsbika;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.databinding.LayoutDataNoBikaBinding;

/**
 * 暂无数据的占位页面
 */
public class NoDataViewBika extends FrameLayout {
    public LayoutDataNoBikaBinding noDataBinding;

    public NoDataViewBika(Context context) {
        this(context, null);
    }

    public NoDataViewBika(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot set to false and then adding the root by hand makes the
        // layout's own root view a child of this frame.
        noDataBinding = LayoutDataNoBikaBinding.bind(LayoutInflater.from(context).inflate(R.layout.fn, this, false));
        addView(noDataBinding.getRoot());
    }
}
