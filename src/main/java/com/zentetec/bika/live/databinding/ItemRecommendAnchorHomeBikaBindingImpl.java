/*
 * Binds a RecommendBeanBika.UserShowsDTO to the home card. setRecommend stores the item, registers
 * it for change reports, sets bit 0x1 and requests a rebind, and executeBindings writes the item's
 * nickname into the name text view. Bit 0x2 is the full invalidation set at construction, and
 * either bit passes the same 0x3 test. Change reports from the registered item come back through
 * onFieldChange and onChangeRecommend, which set bit 0x1 again.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemRecommendAnchorHomeBikaBindingImpl extends ItemRecommendAnchorHomeBikaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ten ids map to slots 2 to 11. Slots 0 and 1 are not in this map; the constructor reads them
    // as the root container and the name text.
    sViewsWithIds.put(R.id.q_, 2);
    sViewsWithIds.put(R.id.u4, 3);
    sViewsWithIds.put(R.id.w8, 4);
    sViewsWithIds.put(R.id.a78, 5);
    sViewsWithIds.put(R.id.rc, 6);
    sViewsWithIds.put(R.id.a9d, 7);
    sViewsWithIds.put(R.id.w0, 8);
    sViewsWithIds.put(R.id.rb, 9);
    sViewsWithIds.put(R.id.a71, 10);
    sViewsWithIds.put(R.id.qu, 11);
  }

  public long mDirtyFlags = -1L;

  public ItemRecommendAnchorHomeBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots cover indexes 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ItemRecommendAnchorHomeBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (com.zentetec.bika.live.viewsbika.AnchorStateViewBika) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.clParentBika.setTag(null);
    this.tvNameRecommend.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with 0x2 alone, which still makes executeBindings rewrite the
      // name.
      mDirtyFlags = 0x2L;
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
    if (39 == variableId) {
      setRecommend((com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecommend(@Nullable com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO Recommend) {
    // Registering under local field 0 routes later change reports from this item to case 0 in
    // onFieldChange.
    updateRegistration(0, Recommend);
    this.mRecommend = Recommend;
    synchronized(this) {
      // Example: after construction the word is 0x2. This OR makes it 0x3, and the next pass
      // rewrites the name.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecommend((com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRecommend(com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO Recommend, int fieldId) {
    // Only field id 0 sets the dirty bit and returns true. Any other field id returns false and
    // leaves the view as it is.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and reset under the lock, so an update that arrives during this pass keeps
    // its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO recommend = mRecommend;
    java.lang.String recommendNickName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the nickname null, so the name view is passed null.
                if (recommend != null) {
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
    }
  }
}
