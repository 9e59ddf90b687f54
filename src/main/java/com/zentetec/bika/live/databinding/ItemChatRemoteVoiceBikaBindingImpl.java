/*
 * Binds a remote voice message row with a ConstraintLayout root and six child views, and records
 * whether a rebind is pending. The two-argument constructor has mapBindings fill a seven-slot
 * array, and the three-argument constructor casts each slot to the view type
 * ItemChatRemoteVoiceBikaBinding expects, then calls invalidateAll. mDirtyFlags is shared by
 * invalidateAll, onChangeLeftVoice, hasPendingBindings and executeBindings, each of which touches
 * it only while holding this object's lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ItemChatRemoteVoiceBikaBindingImpl extends ItemChatRemoteVoiceBikaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six child ids use slots 1 through 6, and slot 0 holds the root, giving seven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.tf, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.vw, 4);
        sViewsWithIds.put(R.id.uu, 5);
        sViewsWithIds.put(R.id.a_y, 6);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatRemoteVoiceBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChatRemoteVoiceBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 5 becomes the Lottie view, slot 4
        // the LinearLayout and slot 6 the voice text; a view of the wrong type in any slot fails
        // its cast.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the pending state starts as 0x2, with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is left, for instance 0x3 after a change that follows
            // construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 27 is the only accepted id; the value must be null or a ChatMessageBeanBika,
        // or the cast throws.
        if (27 == variableId) {
            setLeftVoice((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftVoice(ChatMessageBeanBika LeftVoice) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftVoice((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLeftVoice(ChatMessageBeanBika LeftVoice, int fieldId) {
        // Only property id 0 counts as a change: bit 0x1 is ORed in and true returned; other
        // property ids return false.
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
        synchronized(this) {
            // Clears every bit at once, both the change bit and the invalidation bit.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then cuts it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
