/*
 * Concrete binding for the blacklist layout. It locates the bound views once, hands them to the
 * abstract parent and tracks pending work in a bit mask. Value 1 is set when the observed variable
 * reports field 0 changed, and value 2 is set by invalidateAll. Construction maps the views,
 * clears view tags, attaches itself to the root and then requests a full rebind; executeBindings
 * later drops every pending bit.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BaseObservableBika;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBlackListBikaBindingImpl extends ActivityBlackListBikaBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. For example, the view with R.id.fr
     * lands in slot 7, which the constructor casts to SmartRefreshLayout as attRefreshLayout.
     * Slots 0 and 1 are not listed; those are the two views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.oh, 2);
        sViewsWithIds.put(R.id.abi, 3);
        sViewsWithIds.put(R.id.jl, 4);
        sViewsWithIds.put(R.id.pt, 5);
        sViewsWithIds.put(R.id.a51, 6);
        sViewsWithIds.put(R.id.fr, 7);
        sViewsWithIds.put(R.id.a1d, 8);
    }

    public ActivityBlackListBikaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityBlackListBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included no-data layout in slot 2 is bound only when that view exists, otherwise the
        // parent gets null. The 1 declares a single observed local field, id 0, which
        // onFieldChange dispatches.
        super(bindingComponent, root, 1, (SmartRefreshLayout) bindings[7], (ConstraintLayout) bindings[4], (FrameLayout) bindings[1], bindings[2] != null ? LayoutDataNoBikaBinding.bind((View) bindings[2]) : null, (ImageView) bindings[5], (RecyclerView) bindings[8], (TextView) bindings[6], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.flNoData.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only the one variable id this layout declares is accepted; any other id returns false so
        // the caller knows it was not set here.
        if (7 != variableId) {
            return false;
        }
        setBlank((BaseObservableBika) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBlank((BaseObservableBika) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeBlank(BaseObservableBika Blank, int fieldId) {
        // Only field id 0 adds bit value 1 and returns true so a rebind gets scheduled; any other
        // field id leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setBlank(BaseObservableBika blank) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings report false until the next field change or
            // invalidation.
            this.mDirtyFlags = 0L;
        }
    }
}
