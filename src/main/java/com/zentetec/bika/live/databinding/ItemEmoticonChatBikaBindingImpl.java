/*
 * Maps an emoticon chat item's views and accepts an em value through setVariable, but binds
 * nothing. executeBindings only clears the dirty bits and never touches a view, so the flag cycle
 * runs without any visible effect.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemEmoticonChatBikaBindingImpl extends ItemEmoticonChatBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a7i, 1);
    }

    public ItemEmoticonChatBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: the root container, found by tag, at 0 and the text view, found by
        // resource id, at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemEmoticonChatBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.llEmoticon.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id for em. It returns true even though setEm keeps nothing, so callers see the
        // value as accepted.
        if (23 == variableId) {
            setEm((com.zentetec.bika.live.bean.ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // no expression in the layout reads em, so nothing is stored
    public void setEm(@Nullable com.zentetec.bika.live.bean.ChatMessageBeanBika Em) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEm((com.zentetec.bika.live.bean.ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEm(com.zentetec.bika.live.bean.ChatMessageBeanBika Em, int fieldId) {
        // Field id 0 marks a change to the whole object. For it the method sets bit 0x1 and
        // returns true; any other id returns false.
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
        // Only resets the flags, so hasPendingBindings turns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): em
        flag 1 (0x2L): null
    flag mapping end*/
}
