/*
 * Concrete binding for the dialing layout. It locates every bound view by id, hands them to the
 * parent and tracks pending work in a bit mask. Value 1 is set when the observed variable reports
 * field 0 changed, and value 2 is set by invalidateAll. Construction maps the views, tags the root
 * and requests a rebind, and executeBindings clears the mask.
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
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;

public class ActivityCallDialingBikaBindingImpl extends ActivityCallDialingBikaBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are the indexes the casting constructor reads. For example, R.id.s8 maps to
     * slot 11, which is cast to ImageView and becomes ivHangUpDialing.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.g_, 1);
        sViewsWithIds.put(R.id.sl, 2);
        sViewsWithIds.put(R.id.ph, 3);
        sViewsWithIds.put(R.id.a8l, 4);
        sViewsWithIds.put(R.id.w8, 5);
        sViewsWithIds.put(R.id.a78, 6);
        sViewsWithIds.put(R.id.rc, 7);
        sViewsWithIds.put(R.id.a9d, 8);
        sViewsWithIds.put(R.id.w6, 9);
        sViewsWithIds.put(R.id.a7y, 10);
        sViewsWithIds.put(R.id.s8, 11);
        sViewsWithIds.put(R.id.a6i, 12);
    }

    public ActivityCallDialingBikaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of 13 holds slot 0 for the root plus slots 1 through 12 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityCallDialingBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers a single observed local field, id 0, which onFieldChange routes to
        // onChangeDialing.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ShapeableImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[11], (LottieAnimationView) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once the fields and the root tag are set, so the queued rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 20 is accepted; any other id returns false so the caller knows this
        // layout did not take it.
        if (20 != variableId) {
            return false;
        }
        setDialing((AnchorwomanBikaBean) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialing((AnchorwomanBikaBean) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeDialing(AnchorwomanBikaBean Dialing, int fieldId) {
        // Only field id 0 adds bit value 1 and returns true to schedule a rebind; notifications
        // for other fields are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setDialing(AnchorwomanBikaBean dialing) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Once the mask is cleared, hasPendingBindings reports false until a new change or
            // invalidation arrives.
            this.mDirtyFlags = 0L;
        }
    }
}
