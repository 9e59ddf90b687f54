/*
 * Binds a RecommendAnchorsBikaBean.AnchorsDTO to the call card. setRecommend stores the anchor,
 * registers it for change reports, sets bit 0x1 and requests a rebind. executeBindings writes the
 * anchor's nickname and intro into two text views. Bit 0x2 is the full invalidation set at
 * construction, and either bit passes the 0x3 test and triggers the same two writes. Change
 * reports from the registered anchor reach onFieldChange and onChangeRecommend, which set the same
 * 0x1 bit.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemRecommendAnchorCallBikaBindingImpl extends ItemRecommendAnchorCallBikaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Fourteen ids map to slots 3 to 16. Slots 0, 1 and 2 are not in this map; the constructor
    // reads them as the root container, the name text and the intro text.
    sViewsWithIds.put(R.id.je, 3);
    sViewsWithIds.put(R.id.wa, 4);
    sViewsWithIds.put(R.id.u4, 5);
    sViewsWithIds.put(R.id.w8, 6);
    sViewsWithIds.put(R.id.a78, 7);
    sViewsWithIds.put(R.id.rc, 8);
    sViewsWithIds.put(R.id.a9d, 9);
    sViewsWithIds.put(R.id.w0, 10);
    sViewsWithIds.put(R.id.rb, 11);
    sViewsWithIds.put(R.id.a71, 12);
    sViewsWithIds.put(R.id.qu, 13);
    sViewsWithIds.put(R.id.n4, 14);
    sViewsWithIds.put(R.id.q6, 15);
    sViewsWithIds.put(R.id.q_, 16);
  }

  public long mDirtyFlags = -1L;

  public ItemRecommendAnchorCallBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots cover indexes 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ItemRecommendAnchorCallBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Each slot is cast by position into the parent's parameter list. If a view moves to another
    // slot, both sViewsWithIds and this cast list must change together.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[14]
        , (com.zentetec.bika.live.viewsbika.TrapezoidAngleBikaImageView) bindings[15]
        , (com.zentetec.bika.live.viewsbika.TrapezoidAngleBikaImageView) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (com.zentetec.bika.live.viewsbika.AnchorStateViewBika) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
    // Tags are cleared only on the views in slots 0 to 2.
    this.clParentBika.setTag(null);
    this.ivIntroBika.setTag(null);
    this.tvNameRecommend.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with 0x2 alone. That still passes the 0x3 test, so both texts
      // are rewritten on the next pass.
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
    // Any other id returns false, telling the caller this layout has no such variable.
    if (39 == variableId) {
      setRecommend((com.zentetec.bika.live.bean.RecommendAnchorsBikaBean.AnchorsDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecommend(@Nullable com.zentetec.bika.live.bean.RecommendAnchorsBikaBean.AnchorsDTO Recommend) {
    // Registering under local field 0 routes later change reports from this anchor to case 0 in
    // onFieldChange.
    updateRegistration(0, Recommend);
    this.mRecommend = Recommend;
    synchronized(this) {
      // Example: after construction the word is 0x2. This OR makes it 0x3, and the next
      // executeBindings sees a nonzero 0x3 test and rewrites both texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecommend((com.zentetec.bika.live.bean.RecommendAnchorsBikaBean.AnchorsDTO) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRecommend(com.zentetec.bika.live.bean.RecommendAnchorsBikaBean.AnchorsDTO Recommend, int fieldId) {
    // Only field id 0 marks the card dirty and returns true. Any other field id returns false, so
    // no rebind follows.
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
    // its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zentetec.bika.live.bean.RecommendAnchorsBikaBean.AnchorsDTO recommend = mRecommend;
    java.lang.String recommendNickName = null;
    java.lang.String recommendIntro = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null anchor leaves both strings null, so both text views are passed null.
                if (recommend != null) {
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                    // read recommend.intro
                    recommendIntro = recommend.getIntro();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivIntroBika, recommendIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
    }
  }
}
