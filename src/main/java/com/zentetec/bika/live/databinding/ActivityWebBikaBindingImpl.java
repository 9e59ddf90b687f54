/*
 * Maps the web screen's five tagged views onto the parent's typed fields with a single dirty flag
 * and no observed fields. The three-argument constructor takes the 6-slot array from mapBindings
 * and hands slots 1 to 5 to the parent. It then clears each view's tag, stores the root in
 * mboundView0 and queues one rebind.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no variables, so executeBindings only clears the flags.
 * Views are found by android:tag="binding_N"; slot 0 is the root.
 */
public class ActivityWebBikaBindingImpl extends ActivityWebBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public ActivityWebBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus 5 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityWebBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 must hold a WebView, slot 1 an ImageView and slots 2 and 3 TextViews, while slot
        // 4 accepts any View; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.webkit.WebView) bindings[5]
        );
        this.ivBackWeb.setTag(null);
        this.tvSubTitleWeb.setTag(null);
        this.tvTitleWeb.setTag(null);
        this.viewTopStatusBar.setTag(null);
        // Clearing the tags leaves each view's tag free for other use once mapping is done.
        this.webViewBika.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused with false, so setting any variable on this binding has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
