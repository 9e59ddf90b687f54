/*
 * Binds a country row for payment choices, with the root LinearLayout held in llCountry, and
 * tracks pending rebinds for a PayChannelBeanBika variable. The two-argument constructor maps the
 * views into a three-slot array, and the three-argument constructor casts them into
 * ItemCountryPayBikaBinding's fields and calls invalidateAll. onChangeCountry and invalidateAll
 * set bits in mDirtyFlags, hasPendingBindings reads it and executeBindings resets it under the
 * instance lock.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.PayChannelBeanBika;

public class ItemCountryPayBikaBindingImpl extends ItemCountryPayBikaBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two child ids take slots 1 and 2, and slot 0 holds the root, giving three slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb, 1);
        sViewsWithIds.put(R.id.a71, 2);
    }

    public ItemCountryPayBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCountryPayBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // llCountry is slot 0, the root itself, so its tag is cleared here instead of a separate
        // root field's.
        this.llCountry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one handled and needs a PayChannelBeanBika or null; other ids
        // return false.
        if (16 == variableId) {
            setCountry((PayChannelBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(PayChannelBeanBika Country) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((PayChannelBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountry(PayChannelBeanBika Country, int fieldId) {
        // Property id 0 ORs in 0x1 and returns true; other ids leave the flags unchanged.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
