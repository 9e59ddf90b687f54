/*
 * Builds the online call binding from a 32-slot array. The static table maps 30 layout ids to
 * slots 2 to 31, while slots 0 and 1 have no entry there and hold the root and the view passed as
 * flWindowVirtual. The included layout in slot 2 is wrapped in its own binding before being passed
 * up. One observable slot exists, for the call message: its field changes go from onFieldChange to
 * onChangeCall and set bit 0x1, invalidateAll uses bit 0x4, and executeBindings clears every bit.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;
import com.zentetec.bika.live.bean.ChatMessageBeanBika;

public class ActivityOnlineCallBikaBindingImpl extends ActivityOnlineCallBikaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are taken by views outside this table.
        sViewsWithIds.put(R.id.p5, 2);
        sViewsWithIds.put(R.id.j4, 3);
        sViewsWithIds.put(R.id.wc, 4);
        sViewsWithIds.put(R.id.aaj, 5);
        sViewsWithIds.put(R.id.n7, 6);
        sViewsWithIds.put(R.id.s6, 7);
        sViewsWithIds.put(R.id.tg, 8);
        sViewsWithIds.put(R.id.aak, 9);
        sViewsWithIds.put(R.id.s1, 10);
        sViewsWithIds.put(R.id.uv, 11);
        sViewsWithIds.put(R.id.qw, 12);
        sViewsWithIds.put(R.id.ut, 13);
        sViewsWithIds.put(R.id.rh, 14);
        sViewsWithIds.put(R.id.qc, 15);
        sViewsWithIds.put(R.id.hv, 16);
        sViewsWithIds.put(R.id.ui, 17);
        sViewsWithIds.put(R.id.a8l, 18);
        sViewsWithIds.put(R.id.a7z, 19);
        sViewsWithIds.put(R.id.pn, 20);
        sViewsWithIds.put(R.id.a_2, 21);
        sViewsWithIds.put(R.id.lr, 22);
        sViewsWithIds.put(R.id.q9, 23);
        sViewsWithIds.put(R.id.n6, 24);
        sViewsWithIds.put(R.id.t5, 25);
        sViewsWithIds.put(R.id.a_1, 26);
        sViewsWithIds.put(R.id.uq, 27);
        sViewsWithIds.put(R.id.wd, 28);
        sViewsWithIds.put(R.id.pd, 29);
        sViewsWithIds.put(R.id.a_a, 30);
        sViewsWithIds.put(R.id.a82, 31);
    }

    public ActivityOnlineCallBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the 30 mapped ids plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityOnlineCallBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count, used by onChangeCall. Each slot is cast to the type the
        // parent expects at that position; for example, R.id.hv is put at slot 16, and
        // bindings[16] is the first argument, which becomes clAtten. Slot 2 holds the included
        // layout's root view and is wrapped by LayoutVideoLineBikaBinding.bind, while an empty
        // slot 2 yields null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zentetec.bika.live.utilsbika.DragBikaLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , bindings[2] != null ? com.zentetec.bika.live.databinding.LayoutVideoLineBikaBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Clears the tags on the views in slots 0 and 1 before setRootTag records this binding on
        // the root.
        this.clParentCall.setTag(null);
        this.flWindowVirtual.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a separate bit from the 0x1 that onChangeCall sets. Assigning it replaces
                // both a pending 0x1 and the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll or a call field change until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are recognised: 26 goes to setInvitationInfo and 11 to setCall. A value
        // of another type makes the cast throw ClassCastException, and any other id returns false.
        if (26 == variableId) {
            setInvitationInfo((CallInvitationBikaInfo) variable);
        }
        else if (11 == variableId) {
            setCall((ChatMessageBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationInfo(@Nullable CallInvitationBikaInfo InvitationInfo) {
    }
    public void setCall(@Nullable ChatMessageBeanBika Call) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local slot 0 is the call message; every other slot returns false.
            case 0 :
                return onChangeCall((ChatMessageBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCall(ChatMessageBeanBika Call, int fieldId) {
        // Field id 0 sets bit 0x1 under the lock and reports the change; any other field id
        // returns false and leaves the flags alone.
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
            // After this, hasPendingBindings returns false until the next invalidation or field
            // change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
