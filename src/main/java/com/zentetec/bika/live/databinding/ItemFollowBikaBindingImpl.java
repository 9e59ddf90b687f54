/*
 * Binds a user record's nickname into tvNameMsg and reacts to changes inside that record. setAt
 * registers the record at local field 0 and sets bit 0x1. When the record later reports a
 * whole-object change, onFieldChange routes to onChangeAt, which sets the same bit. Any set bit
 * leads, through requestRebind, to executeBindings, which takes and clears the bits under a lock
 * and rewrites the nickname.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.RecommendBeanBika;

public class ItemFollowBikaBindingImpl extends ItemFollowBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ug, 2);
        sViewsWithIds.put(R.id.u6, 3);
        sViewsWithIds.put(R.id.w8, 4);
        sViewsWithIds.put(R.id.a78, 5);
        sViewsWithIds.put(R.id.rc, 6);
        sViewsWithIds.put(R.id.a9d, 7);
        sViewsWithIds.put(R.id.w0, 8);
        sViewsWithIds.put(R.id.rb, 9);
        sViewsWithIds.put(R.id.a71, 10);
        // Ten views come from resource ids into slots 2 to 11. Slots 0 and 1 are the tagged root
        // and the nickname text.
        sViewsWithIds.put(R.id.pm, 11);
    }

    public ItemFollowBikaBindingImpl(@Nullable DataBindingComponent
                                             bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemFollowBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, the one setAt registers into.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (com.zentetec.bika.live.viewsbika.AnchorStateViewBika) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        this.clAtt.setTag(null);
        this.tvNameMsg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 after field initialization, so the nickname
        // is written once even before setAt is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is this binding's id for at; other ids return false.
        if (4 == variableId) {
            setAt((RecommendBeanBika.UserShowsDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAt(@Nullable RecommendBeanBika.UserShowsDTO At) {
        // Drops the listener on any previous record and adds one to the new record, so only the
        // current record can dirty this binding. Passing null just removes the old listener.
        updateRegistration(0, At);
        this.mAt = At;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true here is what makes the library schedule a rebind after a record
                // change.
                return onChangeAt((RecommendBeanBika.UserShowsDTO) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAt(RecommendBeanBika.UserShowsDTO At, int fieldId) {
        // Only field id 0, the whole-object change, is handled. A change event for one named
        // property returns false and leaves the nickname as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.bean.RecommendBeanBika.UserShowsDTO at = mAt;
        java.lang.String atNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null record leaves atNickName null, so the text view is cleared.
            if (at != null) {
                // read at.nickName
                atNickName = at.getNickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameMsg, atNickName);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): at
        flag 1 (0x2L): null
    flag mapping end*/
}
