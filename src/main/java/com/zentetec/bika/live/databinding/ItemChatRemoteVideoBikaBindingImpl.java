/*
 * Binds a remote video call row whose ConstraintLayout root is kept in mboundView0, and tracks
 * pending rebinds in mDirtyFlags. The two-argument constructor has mapBindings build a six-slot
 * view array, and the three-argument constructor hands the cast slots to
 * ItemChatRemoteVideoBikaBinding before calling invalidateAll. onChangeRemoteChatCall and
 * invalidateAll write flag bits, hasPendingBindings reads them and executeBindings clears them,
 * with every access made while holding this object's lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ItemChatRemoteVideoBikaBindingImpl extends ItemChatRemoteVideoBikaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The same five child ids fill slots 1 to 5, so together with root slot 0 the array holds
        // six views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.tf, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.a1g, 4);
        sViewsWithIds.put(R.id.a8e, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatRemoteVideoBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemChatRemoteVideoBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must hold a LinearLayout and slots 1 and 5 must hold TextViews; any other view
        // type there fails the cast during construction.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is cleared of its tag after being taken from slot 0, before setRootTag attaches
        // this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit records a full invalidation and stays distinct from the 0x1 change
                // bit.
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
        // Only variable id 43 is handled; for any other id this returns false and ignores the
        // value.
        if (43 == variableId) {
            setRemoteChatCall((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteChatCall(ChatMessageBeanBika RemoteChatCall) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteChatCall((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemoteChatCall(ChatMessageBeanBika RemoteChatCall, int fieldId) {
        // Property id 0 sets bit 0x1 and returns true, which lets the caller schedule a rebind;
        // every other property id returns false.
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
            // Zeroing all bits ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set; the constructor overwrites this with 0x2 through invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
