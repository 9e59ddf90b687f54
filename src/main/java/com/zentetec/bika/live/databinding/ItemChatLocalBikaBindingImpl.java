/*
 * Locates the views of a local chat message row and hands them to the parent class. No view is
 * given a value from data, so executeBindings only clears the dirty bits. setVariable still
 * accepts the localChat id, but setLocalChat keeps nothing and registers nothing. Dirty bits are
 * set and cleared under the object's lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemChatLocalBikaBindingImpl extends ItemChatLocalBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All six child views are id-only and fill slots 1 to 6.
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.so, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.a1g, 4);
        sViewsWithIds.put(R.id.a8h, 5);
        sViewsWithIds.put(R.id.tm, 6);
    }
    /**
     * Holds the root layout, because the parent class has no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatLocalBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 slots are the root at 0 plus the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChatLocalBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved. For example, the avatar comes from slot 2, the retry
        // icon from slot 6 and the time text from slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 returns true after the cast, even though the setter discards the value.
        if (28 == variableId) {
            setLocalChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds nothing to this variable.
    public void setLocalChat(com.zentetec.bika.live.bean.ChatMessageBeanBika LocalChat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // This runs only for an observable registered at slot 0.
                return onChangeLocalChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLocalChat(com.zentetec.bika.live.bean.ChatMessageBeanBika LocalChat, int fieldId) {
        // A whole-object change, fieldId 0, sets bit 0x1. Other ids return false.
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
        // Clears all bits without reading them, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localChat
        flag 1 (0x2L): null
    flag mapping end*/
}
