/*
 * Binds the virtual call-over screen by copying an anchor entity's portrait into the user image
 * and its name into the name text. The one included bottom child only ever receives null.
 * mapBindings fills an 18-slot array, the constructor unpacks it, and invalidateAll sets bit 0x4
 * so the first pass writes everything. setEnd and the child's change callback OR bits into
 * mDirtyFlags, which starts with all bits set. executeBindings clears mDirtyFlags under the lock
 * before acting on its snapshot.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityCallVirtualOverBikaBindingImpl extends ActivityCallVirtualOverBikaBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots are: 0 is the root, 1 and 2 are the data-bound image and name, 3 is the
        // include's container, 4 is the include's binding, and 5 to 17 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The container in slot 3 hosts the include named layout_end_call_diamond_bottom_bika,
        // inflated from R.layout.ft; its binding is placed in slot 4.
        sIncludes.setIncludes(3, 
            new String[] {"layout_end_call_diamond_bottom_bika"},
            new int[] {4},
            new int[] {R.layout.ft});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qb, 5);
        sViewsWithIds.put(R.id.jo, 6);
        sViewsWithIds.put(R.id.a1a, 7);
        sViewsWithIds.put(R.id.we, 8);
        sViewsWithIds.put(R.id.gw, 9);
        sViewsWithIds.put(R.id.w2, 10);
        sViewsWithIds.put(R.id.a_6, 11);
        sViewsWithIds.put(R.id.a7g, 12);
        sViewsWithIds.put(R.id.vu, 13);
        sViewsWithIds.put(R.id.a6h, 14);
        sViewsWithIds.put(R.id.tk, 15);
        sViewsWithIds.put(R.id.pu, 16);
        sViewsWithIds.put(R.id.vt, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallVirtualOverBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityCallVirtualOverBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included child at slot 0. Slots map to constructor parameters by
        // position, not by index: for example ivBgCall takes slot 5 (R.id.qb) and ivBackCall takes
        // slot 16.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The child becomes part of this binding's pass instead of scheduling its own.
        setContainedBinding(this.inDiamondCallEndBottom);
        // Only views that executeBindings writes, or that host an include, have their marker tags
        // cleared.
        this.ivUserCall.setTag(null);
        this.llDiamond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit. It also gates the only setBottom call, and the child is
     * invalidated alongside this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inDiamondCallEndBottom.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags or the included child's flags still have unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 24 is accepted. Any other id returns false, and a value that is not an
     * AnchorBikaEntity throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setEnd((com.zentetec.bika.live.commionbika.db.AnchorBikaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No updateRegistration is made here, so edits inside the entity do not rebind; only a new
     * call sets bit 0x2 and schedules a pass.
     */
    @Override
    public void setEnd(@Nullable com.zentetec.bika.live.commionbika.db.AnchorBikaEntity End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Slot 0, the included bottom binding, is the only observed object.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDiamondCallEndBottom((com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1. No mask in executeBindings tests that bit; it only leads to
     * executeBindingsOn for the child.
     */
    public final boolean onChangeInDiamondCallEndBottom(com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding InDiamondCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot-and-clear order keeps a concurrent setEnd from being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.commionbika.db.AnchorBikaEntity end = mEnd;
        java.lang.String androidStringBindingAdapterGetBigImageViewBikaEndIvUserCallAndroidStringDrawableJavaLangStringEndGetPortrait = null;
        java.lang.String endName = null;

        // 0x6 is 0x2 (end) combined with 0x4 (full refresh). When end is null, both locals stay
        // null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (end != null) {
                    // read end.portrait
                    androidStringBindingAdapterGetBigImageViewBikaEndIvUserCallAndroidStringDrawableJavaLangStringEndGetPortrait = end.getPortrait();
                    // read end.name
                    endName = end.getName();
                }
        }
        // Runs only on a full refresh, so the bottom child's variable is reset to null and never
        // receives data from end.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inDiamondCallEndBottom.setBottom(null);
        }
        // For example, after setEnd the flags are 0x2: 0x2 & 0x6 is nonzero, so the portrait
        // (through getBigImageViewBika) and the name are written together, while 0x2 & 0x4 is 0,
        // so setBottom is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zentetec.bika.live.bean.BindingAdapterBikaBean.getBigImageViewBika(this.ivUserCall, androidStringBindingAdapterGetBigImageViewBikaEndIvUserCallAndroidStringDrawableJavaLangStringEndGetPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, endName);
        }
        // Runs outside the masks so the child always applies its own pending bindings.
        executeBindingsOn(inDiamondCallEndBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inDiamondCallEndBottom
        flag 1 (0x2L): end
        flag 2 (0x4L): null
    flag mapping end*/
}
