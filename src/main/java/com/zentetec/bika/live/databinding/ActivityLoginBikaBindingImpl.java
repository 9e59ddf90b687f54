/*
 * Binds the login screen's views to typed fields. It maps layout ids to slots in a 16-entry array
 * and hands the cast views to the parent constructor. Change tracking runs through mDirtyFlags:
 * invalidateAll and onChangeLogin set bits while holding the object's lock, hasPendingBindings
 * reports whether any bit is set, and executeBindings clears them all. A login object enters
 * through setVariable with id 31, and changes to its field 0 arrive through onFieldChange at local
 * slot 0.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityLoginBikaBindingImpl extends ActivityLoginBikaBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, so the 15 ids here plus the
        // root fill the 16 slots requested in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wq, 1);
        sViewsWithIds.put(R.id.ss, 2);
        sViewsWithIds.put(R.id.mt, 3);
        sViewsWithIds.put(R.id.ov, 4);
        sViewsWithIds.put(R.id.a63, 5);
        sViewsWithIds.put(R.id.nz, 6);
        sViewsWithIds.put(R.id.ow, 7);
        sViewsWithIds.put(R.id.a64, 8);
        sViewsWithIds.put(R.id.aab, 9);
        sViewsWithIds.put(R.id.ox, 10);
        sViewsWithIds.put(R.id.a62, 11);
        sViewsWithIds.put(R.id.a__, 12);
        sViewsWithIds.put(R.id.wp, 13);
        sViewsWithIds.put(R.id.r1, 14);
        sViewsWithIds.put(R.id.w7, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns a 16-entry array indexed by the
        // slot numbers from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one onFieldChange handles.
        // Each view is cast from its slot in the order the parent constructor takes them. For
        // example, R.id.wq is put at slot 1, so bindings[1] becomes the LottieAnimationView
        // argument.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping, before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from onChangeLogin is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or from a login field change, counts as
            // pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted, and a value of another type makes the cast throw
        // ClassCastException. Any other id stores nothing and returns false, which tells the
        // caller the binding has no such variable.
        if (31 == variableId) {
            setLogin((com.zentetec.bika.live.bean.BaseObservableBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable com.zentetec.bika.live.bean.BaseObservableBika Login) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((com.zentetec.bika.live.bean.BaseObservableBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLogin(com.zentetec.bika.live.bean.BaseObservableBika Login, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report the change. Other field ids leave the
        // flags as they are and return false.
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
            // Zeroing the flags under the lock makes hasPendingBindings return false until the
            // next invalidation or field change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
