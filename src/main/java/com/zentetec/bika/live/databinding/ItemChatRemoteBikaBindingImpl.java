/*
 * Binds a remote chat message row whose root is the ConstraintLayout held in rlMsg, and tracks
 * whether a rebind is pending. The two-argument constructor has mapBindings fill a six-slot array,
 * and the three-argument constructor passes those slots, cast to their view types, up to
 * ItemChatRemoteBikaBinding. invalidateAll and onChangeRemoteChat set bits in mDirtyFlags,
 * hasPendingBindings tests it and executeBindings resets it, all while holding this object's lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ItemChatRemoteBikaBindingImpl extends ItemChatRemoteBikaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five child ids fill slots 1 to 5, leaving slot 0 for the root, which is why mapBindings
        // is asked for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.tf, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.a1g, 4);
        sViewsWithIds.put(R.id.a8e, 5);
    }

    public ItemChatRemoteBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChatRemoteBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rlMsg here, so this class keeps no separate root field and
        // clears the tag on rlMsg instead.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rlMsg.setTag(null);
        setRootTag(root);
        // Must follow the field setup: it sets mDirtyFlags to 0x2 and requests a rebind.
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
            // Any set bit counts as pending; right after construction the value is 0x2, so this
            // returns true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 42 is the only one handled; other ids return false, and a non-null value
        // that is not a ChatMessageBeanBika fails the cast.
        if (42 == variableId) {
            setRemoteChat((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteChat(ChatMessageBeanBika RemoteChat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the super constructor, so
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteChat((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemoteChat(ChatMessageBeanBika RemoteChat, int fieldId) {
        // Property id 0 ORs in bit 0x1 and returns true; any other property id returns false and
        // leaves the flags untouched.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized with every bit set; the constructor's invalidateAll then replaces this value
     * with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
