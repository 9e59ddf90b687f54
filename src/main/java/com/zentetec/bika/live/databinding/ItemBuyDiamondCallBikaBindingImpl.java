/*
 * Builds the binding for a call-screen diamond purchase item by locating its views and exposing
 * them through the parent's fields. It accepts variable id 10 through setVariable, but its binding
 * pass only clears the dirty flags and writes no view, so nothing here changes the views' content.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;

public class ItemBuyDiamondCallBikaBindingImpl extends ItemBuyDiamondCallBikaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // All six non-root views are found by id in slots 1 to 6, so only the root in slot 0 has a
        // binding tag to clear.
        sViewsWithIds.put(R.id.pd, 1);
        sViewsWithIds.put(R.id.a78, 2);
        sViewsWithIds.put(R.id.a99, 3);
        sViewsWithIds.put(R.id.a7q, 4);
        sViewsWithIds.put(R.id.a72, 5);
        sViewsWithIds.put(R.id.a74, 6);
    }

    public ItemBuyDiamondCallBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemBuyDiamondCallBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills the icon parameter, 2 the diamond text, 3 the promotion text, 4 the give
        // text, 5 the currency and 6 the current price; this order must match the parent
        // constructor.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.clParentCall.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 10 returns false, so the caller knows the value was not taken.
        if (10 != variableId) {
            return false;
        }
        setBuyDiamondCallEnd((BikaProductInfo) variable);
        return true;
    }

    public void setBuyDiamondCallEnd(@Nullable BikaProductInfo BuyDiamondCallEnd) {
    }

    public void executeBindings() {
        // Clearing the flags is what makes hasPendingBindings report false after the first pass,
        // which invalidateAll requested.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
