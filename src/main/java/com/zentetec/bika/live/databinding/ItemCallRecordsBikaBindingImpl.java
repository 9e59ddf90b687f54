/*
 * Binds one call record to a list row, showing nickname, start time and duration in three text
 * views. The record is registered as observable slot 0, so a whole-object change it reports sets a
 * dirty bit through onFieldChange and onChangeRecords. The dirty state lives in mDirtyFlags and is
 * changed under the object's lock. executeBindings snapshots and clears it, then reads the getters
 * and writes the texts.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ItemCallRecordsBikaBindingImpl extends ItemCallRecordsBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views without binding expressions go into slots 4 to 7.
        sViewsWithIds.put(R.id.uk, 4);
        sViewsWithIds.put(R.id.u7, 5);
        sViewsWithIds.put(R.id.a7v, 6);
        sViewsWithIds.put(R.id.qv, 7);
    }

    public ItemCallRecordsBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are: 0 for the root, 1 to 3 for the bound text views, and 4 to 7 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemCallRecordsBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the record at index 0. The arguments do not follow slot
        // order; for example ivCallRecords comes from slot 7 and ivUserCallRecords from slot 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.zentetec.bika.live.viewsbika.AnchorStateViewBika) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.clCallRecords.setTag(null);
        this.textView2.setTag(null);
        this.tvDateCall.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces the first pass to write every view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 41 is taken, and it is cast to CallRecordsDTO.
        if (41 == variableId) {
            setRecords((com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecords(com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO Records) {
        // Moves the change registration at index 0 to the new record, so that record's
        // notifications reach onFieldChange with localFieldId 0. Passing null leaves nothing
        // registered.
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the record registered in setRecords.
                return onChangeRecords((com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecords(com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO Records, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the record dirty. Notifications about a
        // single property return false and leave the views as they are. A true result tells the
        // base class a rebind is needed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set by concurrent setters for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsStartTime = null;
        java.lang.String recordsDuration = null;
        java.lang.String recordsNickName = null;
        com.zentetec.bika.live.bean.CallRecordsBikaBean.CallRecordsDTO records = mRecords;

        // Passes when the record changed (0x1) or a full refresh was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, all three strings stay null.
                if (records != null) {
                    // read records.nickName
                    recordsNickName = records.getNickName();
                    // read records.duration
                    recordsDuration = records.getDuration();
                    // read records.startTime
                    recordsStartTime = records.getStartTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // textView2 receives the nickname, and the other two receive the start time and
            // duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, recordsNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCall, recordsStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, recordsDuration);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
    flag mapping end*/
}
