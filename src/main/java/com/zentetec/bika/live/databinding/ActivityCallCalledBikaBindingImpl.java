/*
 * Concrete binding for the call layout. It maps the views by id, passes them to the abstract
 * parent and keeps a dirty-flag mask behind hasPendingBindings. It declares no observed local
 * fields, so field changes never mark it dirty. Only invalidateAll sets the mask, and
 * executeBindings clears it.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.CallInvitationBikaInfo;

public class ActivityCallCalledBikaBindingImpl extends ActivityCallCalledBikaBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are the indexes the casting constructor reads. For example, R.id.a_r maps
     * to slot 7, which is cast to TextView and becomes tvUserNameCall.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.g_, 1);
        sViewsWithIds.put(2131296594, 2);
        sViewsWithIds.put(R.id.sl, 3);
        sViewsWithIds.put(R.id.ph, 4);
        sViewsWithIds.put(R.id.a8l, 5);
        sViewsWithIds.put(R.id.ul, 6);
        sViewsWithIds.put(R.id.a_r, 7);
        sViewsWithIds.put(R.id.a8d, 8);
        sViewsWithIds.put(R.id.a8c, 9);
        sViewsWithIds.put(R.id.s7, 10);
        sViewsWithIds.put(R.id.a6i, 11);
        sViewsWithIds.put(R.id.pl, 12);
        sViewsWithIds.put(R.id.w8, 13);
        sViewsWithIds.put(R.id.a78, 14);
        sViewsWithIds.put(R.id.rc, 15);
        sViewsWithIds.put(R.id.a9d, 16);
        sViewsWithIds.put(R.id.w6, 17);
        sViewsWithIds.put(R.id.a7y, 18);
        sViewsWithIds.put(R.id.a7m, 19);
    }

    public ActivityCallCalledBikaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 20 covers slot 0 for the root plus slots 1 through 19 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityCallCalledBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields are registered, which is why onFieldChange below
        // can ignore every notification.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2], (ShapeableImageView) bindings[4], (LottieAnimationView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[10], (LottieAnimationView) bindings[3], (ShapeableImageView) bindings[6], (LinearLayout) bindings[17], (LinearLayout) bindings[13], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[16], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the root view is tagged with this binding, so the rebind request refers to a
        // fully built object.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with value 2 even though the constructor just set it to -1; any
            // non-zero value still counts as pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 13 is accepted; for any other id the method returns false and the value
        // is not stored.
        if (13 != variableId) {
            return false;
        }
        setCalled((CallInvitationBikaInfo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, there is nothing to dispatch, so every change
        // notification is reported as not handled.
        return false;
    }

    public void setCalled(CallInvitationBikaInfo called) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
