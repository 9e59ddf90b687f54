/*
 * Binds a chat row for a local video call whose root is a ConstraintLayout with six child views,
 * and tracks whether a rebind is pending. The two-argument constructor has mapBindings gather the
 * views into a seven-slot array, and the three-argument constructor casts those slots into the
 * fields of ItemChatLocalVideoBikaBinding. mDirtyFlags is the shared state: invalidateAll and
 * onChangeLocalChatCall set bits in it, hasPendingBindings reads it, and executeBindings clears
 * it, each under this object's lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ItemChatLocalVideoBikaBindingImpl extends ItemChatLocalVideoBikaBinding {

    /**
     * Null means mapBindings handles no included layouts for this row.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so the six ids take slots 1 through 6 and the array needs seven entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_3, 1);
        sViewsWithIds.put(R.id.so, 2);
        sViewsWithIds.put(R.id.u_, 3);
        sViewsWithIds.put(R.id.a1g, 4);
        sViewsWithIds.put(R.id.a8h, 5);
        sViewsWithIds.put(R.id.tm, 6);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatLocalVideoBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChatLocalVideoBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives this binding a single observable slot, local field 0, which onFieldChange
        // handles; each cast must match the view found in its slot, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are set, so the all-ones starting value of mDirtyFlags
        // becomes 0x2 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from bit 0x1 set by
                // onChangeLocalChatCall; assigning instead of OR-ing drops any earlier bits.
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
        // Only variable id 29 is accepted; a non-null object of another type makes the cast throw
        // ClassCastException, and any other id returns false so the caller knows this layout has
        // no such variable.
        if (29 == variableId) {
            setLocalChatCall((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocalChatCall(ChatMessageBeanBika LocalChatCall) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocalChatCall((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLocalChatCall(ChatMessageBeanBika LocalChatCall, int fieldId) {
        // Only property id 0 marks the binding dirty: ORing in 0x1 turns 0x2 after construction
        // into 0x3, and returning true lets the caller schedule a rebind; other property ids leave
        // the flags as they were.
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
            // Clearing every bit under the lock is what makes hasPendingBindings return false
            // until the next invalidation or change.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so the binding reads as dirty from the moment the object
     * exists; the constructor's invalidateAll then narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
