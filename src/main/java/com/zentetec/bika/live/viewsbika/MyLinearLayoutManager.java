package com.zentetec.bika.live.viewsbika;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for feeds whose rows are removed while the list is shown. Predictive item
 * animations are off, so a removal never lays out rows that are already gone.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
