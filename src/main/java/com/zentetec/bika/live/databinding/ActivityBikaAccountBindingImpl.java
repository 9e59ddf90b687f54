/*
 * Concrete binding for the account login layout: it locates eleven views, passes them to the
 * parent class and otherwise binds no data. invalidateAll sets the dirty flags and executeBindings
 * clears them without writing to any view, so a rebind only resets the pending state.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ActivityBikaAccountBindingImpl extends ActivityBikaAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids fill slots 1 to 10; slot 0 is the root, which is found through its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rt, 1);
        sViewsWithIds.put(R.id.a_e, 2);
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.mn, 4);
        sViewsWithIds.put(R.id.a90, 5);
        sViewsWithIds.put(R.id.a88, 6);
        sViewsWithIds.put(R.id.a9f, 7);
        sViewsWithIds.put(R.id.a__, 8);
        sViewsWithIds.put(R.id.wp, 9);
        sViewsWithIds.put(R.id.r1, 10);
    }

    public long mDirtyFlags = -1L;
    public ActivityBikaAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityBikaAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zentetec.bika.live.loginbika.AutoCompleteBikaTextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the only tagged view here, so it is the only one whose tag is cleared.
        this.clBgAccountLogin.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags makes hasPendingBindings report true until the scheduled
                // executeBindings clears them.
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
        // Variable id 2 is reported as handled; any other id returns false.
        if (2 == variableId) {
            setAccount((com.zentetec.bika.live.bean.OnClickBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(@Nullable com.zentetec.bika.live.bean.OnClickBeanBika Account) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }
}
