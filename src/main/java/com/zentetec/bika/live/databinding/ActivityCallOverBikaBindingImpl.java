/*
 * Binds the call-over screen by forwarding two variables, an end-of-call record and call
 * invitation info, into three included child bindings. mapBindings fills an 11-slot array, which
 * the second constructor unpacks. invalidateAll then marks everything dirty so the first pass
 * pushes both variables, even while they are null. Setters and change callbacks OR bits into
 * mDirtyFlags, which starts with all bits set and is only touched under this object's monitor.
 * executeBindings takes a snapshot of the bits, clears them, pushes values to the children as the
 * masks allow, and then runs each child's own pending bindings.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.bika.live.R;

public class ActivityCallOverBikaBindingImpl extends ActivityCallOverBikaBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are: 0 is the root, 1 to 3 are the containers that host includes, 4 to 6
        // hold the included child bindings, and 7 to 10 are plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The LinearLayout in slot 1 hosts the include named layout_call_end_top_bika, inflated
        // from R.layout.fl; its binding is placed in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_call_end_top_bika"},
            new int[] {4},
            new int[] {R.layout.fl});
        sIncludes.setIncludes(2, 
            new String[] {"layout_end_call_diamond_bottom_bika"},
            new int[] {5},
            new int[] {R.layout.ft});
        sIncludes.setIncludes(3, 
            new String[] {"layout_end_call_anchor_bottom_bika"},
            new int[] {6},
            new int[] {R.layout.fs});
        // These views have an id but no binding expression; each value is the view's slot in the
        // bindings array, so the view with R.id.qb ends up at index 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qb, 7);
        sViewsWithIds.put(R.id.tk, 8);
        sViewsWithIds.put(R.id.pu, 9);
        sViewsWithIds.put(R.id.vy, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root using sIncludes and sViewsWithIds, and the
     * resulting array is handed to the second constructor.
     */
    public ActivityCallOverBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCallOverBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching onFieldChange cases 0 to 3 (the
        // three children and the record). Each cast assumes its slot holds the named type; a
        // mismatching tree throws ClassCastException here.
        super(bindingComponent, root, 4
            , (com.zentetec.bika.live.databinding.LayoutEndCallAnchorBottomBikaBinding) bindings[6]
            , (com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding) bindings[5]
            , (com.zentetec.bika.live.databinding.LayoutCallEndTopBikaBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Marks each child as contained by this binding, so its rebinds are driven from this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.inAnchorCallEndBottom);
        setContainedBinding(this.inDiamondCallEndBottom);
        setContainedBinding(this.inTop);
        // Clears the marker tags that mapBindings used to locate these containers, freeing the
        // views' tag slot.
        this.llAnchor.setTag(null);
        this.llDiamond.setTag(null);
        this.llTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Must come last, after every field is assigned, because it touches the children and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing them. Both masks in executeBindings include
     * 0x20, so every variable is pushed again. The children keep separate flags and are
     * invalidated one by one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        inTop.invalidateAll();
        inDiamondCallEndBottom.invalidateAll();
        inAnchorCallEndBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, under the lock, then asks each child outside the
     * lock; any one of them with unapplied changes makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTop.hasPendingBindings()) {
            return true;
        }
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        if (inAnchorCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by numeric variable id: 24 goes to setEnd and 12 goes to setCallInfo. Any other id
     * returns false, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setEnd((com.zentetec.bika.live.bean.CallRecordsBikaBean) variable);
        }
        else if (12 == variableId) {
            setCallInfo((com.zentetec.bika.live.bean.CallInvitationBikaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observer slot 3 to the new record, so later property changes on it
     * reach onChangeEnd. The order is register, store, set bit 0x8, notify id 24, then schedule a
     * rebind.
     */
    public void setEnd(@Nullable com.zentetec.bika.live.bean.CallRecordsBikaBean End) {
        updateRegistration(3, End);
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Unlike setEnd, this setter registers no observer, so only a new call to it sets bit 0x10;
     * changes made inside the same info object do not trigger a rebind.
     */
    @Override
    public void setCallInfo(@Nullable com.zentetec.bika.live.bean.CallInvitationBikaInfo CallInfo) {
        this.mCallInfo = CallInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the observer slot: 0 to 2 are the child bindings and 3 is the record. A true
     * return means a dirty bit was set, and the base class then schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTop((com.zentetec.bika.live.databinding.LayoutCallEndTopBikaBinding) object, fieldId);
            case 1 :
                return onChangeInDiamondCallEndBottom((com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding) object, fieldId);
            case 2 :
                return onChangeInAnchorCallEndBottom((com.zentetec.bika.live.databinding.LayoutEndCallAnchorBottomBikaBinding) object, fieldId);
            case 3 :
                return onChangeEnd((com.zentetec.bika.live.bean.CallRecordsBikaBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, and only that id sets bit 0x1. No executeBindings
     * mask tests bits 0x1 to 0x4; they only make a pass run, which then reaches the child through
     * executeBindingsOn.
     */
    public final boolean onChangeInTop(com.zentetec.bika.live.databinding.LayoutCallEndTopBikaBinding InTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInDiamondCallEndBottom(com.zentetec.bika.live.databinding.LayoutEndCallDiamondBottomBikaBinding InDiamondCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInAnchorCallEndBottom(com.zentetec.bika.live.databinding.LayoutEndCallAnchorBottomBikaBinding InAnchorCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x8 as setEnd, so a change to the current record pushes it to both bottom
     * children again.
     */
    public final boolean onChangeEnd(com.zentetec.bika.live.bean.CallRecordsBikaBean End, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during this pass sets bits
     * for the next pass instead of having them wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.bean.CallRecordsBikaBean end = mEnd;
        com.zentetec.bika.live.bean.CallInvitationBikaInfo callInfo = mCallInfo;
        // 0x28 is 0x8 (end) combined with 0x20 (full refresh). For example, after setEnd the flags
        // are 0x8: 0x8 & 0x28 is 0x8, so both bottom children get the record, while 0x8 & 0x30 is
        // 0, so inTop is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.inAnchorCallEndBottom.setAnchor(end);
            this.inDiamondCallEndBottom.setBottom(end);
        }
        // 0x30 is 0x10 (callInfo) combined with 0x20 (full refresh).
        if ((dirtyFlags & 0x30L) != 0) {
            this.inTop.setCallInfo(callInfo);
        }
        // Runs regardless of the masks, so each child always applies its own pending work,
        // including after the child-only bits 0x1 to 0x4.
        executeBindingsOn(inTop);
        executeBindingsOn(inDiamondCallEndBottom);
        executeBindingsOn(inAnchorCallEndBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTop
        flag 1 (0x2L): inDiamondCallEndBottom
        flag 2 (0x4L): inAnchorCallEndBottom
        flag 3 (0x8L): end
        flag 4 (0x10L): callInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
