/*
 * Abstract data-binding holder for the end-call anchor list layout: it keeps the RecyclerView and
 * declares the anchor variable, whose setter the concrete subclass supplies.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.bean.CallRecordsBikaBean;

public abstract class LayoutEndCallAnchorBottomBikaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlEndCallBottom;

  public LayoutEndCallAnchorBottomBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlEndCallBottom) {
    // _localFieldCount tells the base class how many observable slots to keep; the subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEndCallBottom = rlEndCallBottom;
  }

  public abstract void setAnchor(@Nullable CallRecordsBikaBean anchor);
}
