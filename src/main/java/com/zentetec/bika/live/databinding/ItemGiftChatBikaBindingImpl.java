/*
 * Maps a gift chat item's five views and accepts a gift through setVariable without binding
 * anything. setGift keeps nothing and executeBindings only clears the dirty bits, so the
 * dirty-flag cycle runs but never writes a view.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.db.GiftsBikaEntity;

public class ItemGiftChatBikaBindingImpl extends ItemGiftChatBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s2, 1);
        sViewsWithIds.put(R.id.a87, 2);
        sViewsWithIds.put(R.id.s3, 3);
        // The four child views come from resource ids into slots 1 to 4; the root at slot 0 is
        // found by its tag.
        sViewsWithIds.put(R.id.a7a, 4);
    }

    public ItemGiftChatBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemGiftChatBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases and always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.clGift.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 after the all-ones field initializer, so hasPendingBindings stays
        // true until the first executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 25 is the id for gift. The call returns true for that id and false for any other, though
        // the value itself is dropped.
        if (25 == variableId) {
            setGift((com.zentetec.bika.live.commionbika.db.GiftsBikaEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags to 0 is the whole pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }

    }

    // no expression in the layout reads gift, so nothing is stored
    public void setGift(@Nullable GiftsBikaEntity gift) {
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
