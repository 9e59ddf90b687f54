/*
 * Fills the main screen binding by mapping six layout ids to slots 1 to 6 of a 7-entry array, with
 * slot 0 holding the root, and passes the cast views to the parent. It declares no observable
 * fields, so onFieldChange always returns false and the dirty flags change only through
 * invalidateAll and executeBindings. setVariable accepts variable id 32 only.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityMainBikaBindingImpl extends ActivityMainBikaBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.gb lands in slot 1, which the constructor casts to ImageView and passes as the
        // first view argument.
        sViewsWithIds.put(R.id.gb, 1);
        sViewsWithIds.put(R.id.ne, 2);
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.a21, 4);
        sViewsWithIds.put(R.id.rh, 5);
        sViewsWithIds.put(R.id.a_4, 6);
    }

    public ActivityMainBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMainBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable slots. bindings[0], the root, is passed as
        // clMainStreamerBika, so containerMain is the root view whose tag is cleared next.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zentetec.bika.live.viewsbika.CustomTabBikaView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.containerMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, overwriting the all-ones value from the field initializer,
                // then asks for a rebind.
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
        // Any id other than 32 returns false without storing anything.
        if (32 == variableId) {
            setMainBika((com.zentetec.bika.live.commionbika.db.UserBikaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainBika(@Nullable com.zentetec.bika.live.commionbika.db.UserBikaEntity MainBika) {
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
