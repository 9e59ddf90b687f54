/*
 * Binds a remote image message row with a ConstraintLayout root and four child views, and keeps a
 * dirty-flag word that says whether a rebind is due. Construction runs mapBindings into a
 * five-slot array, casts the slots into ItemChatRemoteImgBikaBinding's fields, tags the root and
 * calls invalidateAll. Afterwards onChangeRemoteImgChat adds bit 0x1 when the bean reports a
 * change, and executeBindings clears all bits, with each access to mDirtyFlags made under the
 * instance lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ItemChatRemoteImgBikaBindingImpl extends ItemChatRemoteImgBikaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four child ids take slots 1 to 4; with slot 0 for the root, mapBindings needs five
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.tf, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.r0, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatRemoteImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatRemoteImgBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivChat comes from slot 4 and ivRemoteChat from slot 2, so the argument order differs
        // from the slot order; a view of the wrong type in any slot fails its cast.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any bits set earlier, so a full invalidation always
                // leaves exactly this one bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 44 is the only one taken; anything else returns false so the caller can tell
        // the variable is not part of this layout.
        if (44 == variableId) {
            setRemoteImgChat((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteImgChat(ChatMessageBeanBika RemoteImgChat) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteImgChat((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemoteImgChat(ChatMessageBeanBika RemoteImgChat, int fieldId) {
        // A change with property id 0 sets bit 0x1, for example 0x2 becomes 0x3, and true tells
        // the caller to rebind; other ids do nothing.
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
            // Reset under the lock so a change flagged on another thread is not half-cleared.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll brings this down to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
