/*
 * Binds the chat screen, where the only data-bound view is the title text showing the chat bean's
 * name. sIncludes is null, so the two included layouts are treated as plain views and bound with
 * their own bind calls in the constructor. mapBindings fills 25 slots and invalidateAll sets bit
 * 0x8 for the first pass. The bean is observed in slot 0, so both a new bean and a name change on
 * the current bean mark the title dirty, and executeBindings reads the name again.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityChatBikaBindingImpl extends ActivityChatBikaBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, the views at R.id.vs and R.id.ot land in slots 4 and 5 as
        // ordinary views.
        sIncludes = null;
        // The 25 slots are: 0 is the root, 1 to 3 are the tagged title and the two FrameLayouts,
        // and 4 to 24 are views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vs, 4);
        sViewsWithIds.put(R.id.ot, 5);
        sViewsWithIds.put(R.id.abj, 6);
        sViewsWithIds.put(R.id.jm, 7);
        sViewsWithIds.put(R.id.pv, 8);
        sViewsWithIds.put(R.id.tj, 9);
        sViewsWithIds.put(R.id.rx, 10);
        sViewsWithIds.put(R.id.a13, 11);
        sViewsWithIds.put(R.id.a1g, 12);
        sViewsWithIds.put(R.id.i6, 13);
        sViewsWithIds.put(R.id.vw, 14);
        sViewsWithIds.put(R.id.mj, 15);
        sViewsWithIds.put(R.id.h0, 16);
        sViewsWithIds.put(R.id.vx, 17);
        sViewsWithIds.put(R.id.oy, 18);
        sViewsWithIds.put(R.id.mc, 19);
        sViewsWithIds.put(R.id.qt, 20);
        sViewsWithIds.put(R.id.s2, 21);
        sViewsWithIds.put(R.id.g5, 22);
        sViewsWithIds.put(R.id.a1o, 23);
        sViewsWithIds.put(R.id.rg, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityChatBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the chat bean in observer slot 0. The two included bindings are created here
        // only when their slot is non-null; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (com.zentetec.bika.live.utilsbika.chat.FitsSystemWindowsBikaView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , bindings[5] != null ? com.zentetec.bika.live.databinding.LayoutEssayChatBikaBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , bindings[4] != null ? com.zentetec.bika.live.databinding.ItemDiamondChatBikaBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the marker tags on the tagged views (slots 1 to 3) and on the root.
        this.flBuyDiamondHint.setTag(null);
        this.flEssay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameTitleBika.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x8; there are no contained children to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own flags. The essay and diamond bindings are not registered as
     * contained, so their pending work is not counted here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 14 goes to setChat and 48 goes to setUser. Both return true, even though setUser has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) variable);
        }
        else if (48 == variableId) {
            setUser((com.zentetec.bika.live.commionbika.db.UserBikaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observer slot 0 to the new bean, so its property changes reach
     * onChangeChat. The bean then sets bit 0x1 and a rebind is scheduled.
     */
    @Override
    public void setChat(@Nullable com.zentetec.bika.live.bean.ChatMessageBeanBika Chat) {
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Returns immediately with no stored value, no dirty bit and no rebind.
     */
    @Override
    public void setUser(@Nullable com.zentetec.bika.live.commionbika.db.UserBikaEntity User) {
        // The user variable is not used by any binding expression.
    }

    /**
     * Only slot 0, the chat bean, is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((com.zentetec.bika.live.bean.ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (the whole bean changed) sets bit 0x1, and id 35 (chat.name in the flag map) sets
     * bit 0x4. Any other property returns false, so no rebind happens.
     */
    public final boolean onChangeChat(com.zentetec.bika.live.bean.ChatMessageBeanBika Chat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock; mDirtyFlags starts with all bits set until
     * invalidateAll replaces it with 0x8.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.bean.ChatMessageBeanBika chat = mChat;
        java.lang.String chatName = null;

        // 0xd combines 0x1 (chat), 0x4 (chat.name) and 0x8 (full refresh); no bit 0x2 is listed.
        // For example, a name change gives 0x4, and 0x4 & 0xd is nonzero, so the name is read
        // again; a null chat leaves chatName null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (chat != null) {
                    // read chat.name
                    chatName = chat.getName();
                }
        }
        // Uses the same mask, so the title is written exactly when the name has just been read.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTitleBika, chatName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 2 (0x4L): chat.name
        flag 3 (0x8L): null
    flag mapping end*/
}
