/*
 * Abstract data-binding holder for the end-call diamond list layout: it keeps the RecyclerView and
 * a plain View, and declares the bottom variable that the concrete subclass receives.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.bean.CallRecordsBikaBean;

public abstract class LayoutEndCallDiamondBottomBikaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlEndCallBottom;

  @NonNull
  public final View vAnchor;

  public LayoutEndCallDiamondBottomBikaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlEndCallBottom, View vAnchor) {
    // The subclass passes a local-field count of 1, one observable slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEndCallBottom = rlEndCallBottom;
    this.vAnchor = vAnchor;
  }

  public abstract void setBottom(@Nullable CallRecordsBikaBean bottom);
}
