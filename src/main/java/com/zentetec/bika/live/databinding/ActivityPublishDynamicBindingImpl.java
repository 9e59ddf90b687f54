/*
 * Creates the publish screen binding by mapping ten layout ids to slots 1 to 10 of an 11-entry
 * array, with slot 0 as the root, and passes the cast views to the parent. With no observable
 * slots, onFieldChange always returns false. setVariable takes only variable id 38, and the dirty
 * flags go from 0x2 after invalidateAll to 0 after executeBindings.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.abj is slot 1; it is passed last as viewTop and stored as viewTopStatusBar.
        sViewsWithIds.put(R.id.abj, 1);
        sViewsWithIds.put(R.id.jl, 2);
        sViewsWithIds.put(R.id.pw, 3);
        sViewsWithIds.put(R.id.a51, 4);
        sViewsWithIds.put(R.id.il, 5);
        sViewsWithIds.put(R.id.mk, 6);
        sViewsWithIds.put(R.id.a70, 7);
        sViewsWithIds.put(R.id.a1r, 8);
        sViewsWithIds.put(R.id.a_9, 9);
        sViewsWithIds.put(R.id.a9a, 10);
    }

    public ActivityPublishDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPublishDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, R.id.a9a fills slot 10, which is
        // the ninth view argument, tvPublishDynamicBika. bindings[0] is the root and becomes
        // clBgPublish.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.clBgPublish.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit 0x2, then requests a
                // rebind.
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
        // Any other id returns false without storing anything; a value that is not a
        // DynamicBikaBean makes the cast throw ClassCastException.
        if (38 == variableId) {
            setPublish((com.zentetec.bika.live.bean.DynamicBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPublish(@Nullable com.zentetec.bika.live.bean.DynamicBikaBean Publish) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
