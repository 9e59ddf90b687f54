/*
 * Concrete binding for the image/video layout: it looks up the views by id, hands them to the
 * parent and tracks pending work in a dirty-flag word. Two string variables can be set through
 * setVariable, but neither setter stores a value or sets a bit, and executeBindings only clears
 * the flags, so this class writes no view content. A rebind is pending from construction until the
 * first executeBindings pass.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemImgVideoDetailsAnchorYoBindingImpl extends ItemImgVideoDetailsAnchorYoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps three view ids to slots 1 to 3 of the bindings array; the constructor reads slot 0 as
    // clParent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.uo, 1);
    sViewsWithIds.put(R.id.t9, 2);
    sViewsWithIds.put(R.id.sq, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemImgVideoDetailsAnchorYoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 4 covers slot 0 plus the three mapped slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemImgVideoDetailsAnchorYoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.clParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with 0x4 alone; hasPendingBindings then reports true until
      // executeBindings sets the word back to 0.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these two returns false, telling the caller this layout has no such
    // variable.
    if (8 == variableId) {
      setBlur((String) variable);
    }
    else if (50 == variableId) {
      setVideo((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlur(@Nullable String Blur) {
  }

  public void setVideo(@Nullable String Video) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only the flags are cleared here, so after one pass hasPendingBindings returns false again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
