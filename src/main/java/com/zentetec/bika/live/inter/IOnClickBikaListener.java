package com.zentetec.bika.live.inter;

import android.view.View;

import com.zentetec.bika.live.bean.OnClickBeanBika;

/**
 * Item click and long-click callbacks that adapters hand back to their screen.
 */
public interface IOnClickBikaListener {
    void IOnClickListener(View.OnClickListener onClick, OnClickBeanBika clickBeanBika);

    void IOnLongClickListener(View.OnLongClickListener onLongClick, OnClickBeanBika clickBeanBika);
}
