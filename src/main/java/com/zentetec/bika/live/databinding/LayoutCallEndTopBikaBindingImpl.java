/*
 * Concrete binding for the call-end header that shows the avatar and nickname from the call info.
 * The first constructor has mapBindings walk the root into a 23-slot array, with slots 3 to 22
 * found through the id table and slots 0 to 2 holding the root, the avatar and the name view; the
 * second constructor casts each slot into place. setCallInfo or invalidateAll raise bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes those bits and writes the
 * views.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;

public class LayoutCallEndTopBikaBindingImpl extends LayoutCallEndTopBikaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the index and cast used for the same view in the second
        // constructor, or a ClassCastException follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a1a, 3);
        sViewsWithIds.put(R.id.we, 4);
        sViewsWithIds.put(R.id.gw, 5);
        sViewsWithIds.put(R.id.ie, 6);
        sViewsWithIds.put(R.id.w2, 7);
        sViewsWithIds.put(R.id.a_6, 8);
        sViewsWithIds.put(R.id.a7g, 9);
        sViewsWithIds.put(R.id.aas, 10);
        sViewsWithIds.put(R.id.vr, 11);
        sViewsWithIds.put(R.id.id, 12);
        sViewsWithIds.put(R.id.vh, 13);
        sViewsWithIds.put(R.id.a6s, 14);
        sViewsWithIds.put(R.id.vg, 15);
        sViewsWithIds.put(R.id.a7p, 16);
        sViewsWithIds.put(R.id.jk, 17);
        sViewsWithIds.put(R.id.vj, 18);
        sViewsWithIds.put(R.id.a9z, 19);
        sViewsWithIds.put(R.id.a6d, 20);
        sViewsWithIds.put(R.id.vu, 21);
        sViewsWithIds.put(R.id.a6h, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCallEndTopBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: slots 0 through 22, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LayoutCallEndTopBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 0 means nothing is observed, which is why onFieldChange returns false.
        // Slots follow the parent constructor's parameter order, not numeric order, e.g.
        // btnFollowAnchor is slot 5 and clInfoTop slot 12.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[17]
            , (ShapeableImageView) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (View) bindings[10]
            );
        this.ivUserCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so the first pass writes the views even if setCallInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the catch-all bit 0x2; since executeBindings tests 0x3, that still
                // refreshes both views.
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
        // Only id 12 routes to setCallInfo; other ids return false, and a value for 12 that is not
        // a CallInvitationBikaInfo throws ClassCastException.
        if (12 == variableId) {
            setCallInfo((CallInvitationBikaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallInfo(@Nullable CallInvitationBikaInfo CallInfo) {
        // Views are not touched here: the value is stored, bit 0x1 set, property 12 announced and
        // a rebind requested.
        this.mCallInfo = CallInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.bean.CallInvitationBikaInfo callInfo = mCallInfo;
        java.lang.String callInfoAvatar = null;
        java.lang.String callInfoNickName = null;

        // 0x3 covers the callInfo and catch-all bits; e.g. after invalidateAll, 0x2 & 0x3 = 2, so
        // both views update.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null callInfo leaves both strings null, and null is what the image adapter and
                // the text view receive.
                if (callInfo != null) {
                    // read callInfo.avatar
                    callInfoAvatar = callInfo.getAvatar();
                    // read callInfo.nickName
                    callInfoNickName = callInfo.getNickName();
                }

                com.zentetec.bika.live.bean.BindingAdapterBikaBean.getBigImageViewBika(this.ivUserCall, callInfoAvatar);
                TextViewBindingAdapter.setText(this.tvNameCall, callInfoNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
