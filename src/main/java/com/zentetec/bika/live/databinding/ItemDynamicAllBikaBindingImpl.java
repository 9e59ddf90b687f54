/*
 * Binds one feed entry. setDynamic stores it and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings, scheduled by requestRebind, reads the content and the two visibility values and
 * writes them to the content text and the delete and report icons. Bits are set and taken under a
 * lock on this object, so a change made while a pass runs is kept for the next one. The content
 * text is hidden whenever its string is null or empty.
 */
package com.zentetec.bika.live.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.DynamicBikaBean;

//动态
public class ItemDynamicAllBikaBindingImpl extends ItemDynamicAllBikaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_5, 4);
        sViewsWithIds.put(R.id.rm, 5);
        sViewsWithIds.put(R.id.a93, 6);
        sViewsWithIds.put(R.id.aag, 7);
        sViewsWithIds.put(R.id.a1q, 8);
        sViewsWithIds.put(R.id.nc, 9);
        sViewsWithIds.put(R.id.n9, 10);
        sViewsWithIds.put(R.id.ro, 11);
        // The nine views in this table land in slots 4 to 12 by resource id. Slots 0 to 3 are the
        // tagged views that the binding writes to.
        sViewsWithIds.put(R.id.a86, 12);
    }

    public ItemDynamicAllBikaBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Thirteen slots cover the root, the three other tagged views and the nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemDynamicAllBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.clDynamicBika.setTag(null);
        this.ivDynamicDeleteBika.setTag(null);
        this.ivDynamicReportBika.setTag(null);
        this.tvContentDynamicBika.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value with
        // 0x2 and forces a complete first bind.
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
        // 22 is this binding's id for dynamic; other ids return false without touching any state.
        if (22 == variableId) {
            setDynamic((DynamicBikaBean.FeedsDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDynamic(@Nullable DynamicBikaBean.FeedsDTO Dynamic) {
        this.mDynamic = Dynamic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The flag is set before requestRebind so that the scheduled pass sees it.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }
        java.lang.String dynamicContent = null;
        int dynamicShowReportView = 0;
        int dynamicShowDeleteView = 0;
        com.zentetec.bika.live.bean.DynamicBikaBean.FeedsDTO dynamic = mDynamic;
        int tvContentDynamicBikaVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entry the content stays null and both visibility ints stay 0, which is
            // View.VISIBLE, so the delete and report icons show.
            if (dynamic != null) {
                // read dynamic.content
                dynamicContent = dynamic.getContent();
                // read dynamic.showDeleteView
                dynamicShowDeleteView = dynamic.isShowDeleteView();
                // read dynamic.showReportView
                dynamicShowReportView = dynamic.isShowReportView();
            }
            // TextUtils.isEmpty is true for null and for a zero-length string. Content "" or null
            // therefore gives GONE, while "hi" gives VISIBLE.
            boolean contentEmpty = TextUtils.isEmpty(dynamicContent);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= contentEmpty ? 0x8L : 0x4L;
            }
            // hide the content text when it is empty
            tvContentDynamicBikaVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The entry's values go straight to setVisibility, so showDeleteView and
            // showReportView have to hold View visibility constants.
            this.ivDynamicDeleteBika.setVisibility(dynamicShowDeleteView);
            this.ivDynamicReportBika.setVisibility(dynamicShowReportView);
            TextViewBindingAdapter.setText(this.tvContentDynamicBika, dynamicContent);
            this.tvContentDynamicBika.setVisibility(tvContentDynamicBikaVisibility);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
