/*
 * Binds one black-list entry onto a row: the nickname goes to tvNameMsg and the time to an unnamed
 * text view in slot 2. Unlike the other bindings here, it observes the entry. setBlack registers
 * the entry as local field 0, so a change the entry reports calls onFieldChange. That sets the
 * same dirty bit as setBlack, and the next executeBindings pass rewrites both texts.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BlackListBeanBika;

public class ItemBlackListBikaBindingImpl extends ItemBlackListBikaBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView mboundView2;
    public long mDirtyFlags = -1;

    static {
        // Slots 3 and 4 hold the avatar and the delete icon, found by id because no expression
        // binds them.
        sViewsWithIds.put(R.id.uj, 3);
        sViewsWithIds.put(R.id.rf, 4);
    }

    public ItemBlackListBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemBlackListBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the slot that setBlack registers the entry in.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ShapeableImageView) bindings[3], (TextView) bindings[1]);
        this.clCallBlack.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.tvNameMsg.setTag((Object) null);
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
        if (6 != variableId) {
            return false;
        }
        setBlack((BlackListBeanBika.DataDTO.BlacklistsDTO) variable);
        return true;
    }

    public void setBlack(@Nullable BlackListBeanBika.DataDTO.BlacklistsDTO Black) {
        // Ties slot 0 to the new entry before it is stored, so change reports from that entry
        // reach onFieldChange.
        updateRegistration(0, Black);
        this.mBlack = Black;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBlack((BlackListBeanBika.DataDTO.BlacklistsDTO) object, fieldId);
    }

    public final boolean onChangeBlack(BlackListBeanBika.DataDTO.BlacklistsDTO blacklistsDTO, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty; other field ids return false
        // and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        String blackNickName = null;
        String blackTime = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BlackListBeanBika.DataDTO.BlacklistsDTO black = this.mBlack;
        // A null entry leaves both values null, so the row's name and time are cleared rather than
        // keeping earlier text.
        if ((dirtyFlags & 3) != 0 && black != null) {
            blackNickName = black.getNickName();
            blackTime = black.getTime();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, blackTime);
            TextViewBindingAdapter.setText(this.tvNameMsg, blackNickName);
        }
    }
}
