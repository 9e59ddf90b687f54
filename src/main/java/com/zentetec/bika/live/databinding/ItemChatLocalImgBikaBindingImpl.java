/*
 * Locates the views of a local image chat row and hands them to the parent class. No view is
 * filled from data, so executeBindings only clears the dirty bits under the lock. setVariable
 * accepts the localImgChat id, but the setter stores nothing and registers no observer.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemChatLocalImgBikaBindingImpl extends ItemChatLocalImgBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All four child views are id-only, in slots 1 to 4.
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.u_, 2);
        sViewsWithIds.put(R.id.r0, 3);
        sViewsWithIds.put(R.id.so, 4);
    }
    /**
     * The root layout is kept here because the parent declares no field for it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatLocalImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root at 0 plus the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatLocalImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slots: ivChat comes from slot 3, the avatar from 4,
        // the extra image from 2 and the time text from 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 is set, and the rebind it requests only clears it again.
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
        // Id 30 returns true after the cast, though the value is dropped.
        if (30 == variableId) {
            setLocalImgChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds nothing to this variable.
    public void setLocalImgChat(com.zentetec.bika.live.bean.ChatMessageBeanBika LocalImgChat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalImgChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks bit 0x1 and returns true.
     */
    public final boolean onChangeLocalImgChat(com.zentetec.bika.live.bean.ChatMessageBeanBika LocalImgChat, int fieldId) {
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
        // No expression exists, so clearing the bits is the whole pass, and hasPendingBindings
        // then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localImgChat
        flag 1 (0x2L): null
    flag mapping end*/
}
