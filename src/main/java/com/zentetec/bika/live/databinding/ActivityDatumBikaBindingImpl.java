/*
 * Fills the profile views from two variables through a dirty-bit scheme. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then writes only the views the bits cover. Bit 0x1 means the
 * user changed, 0x2 the datum, and 0x4 a full refresh that invalidateAll uses to force both. The
 * user is also registered as observable slot 0, so its property changes come back through
 * onFieldChange and set 0x1 again.
 */
package com.zentetec.bika.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentetec.bika.live.R;

public class ActivityDatumBikaBindingImpl extends ActivityDatumBikaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings stores each listed view at the slot given here, and the constructor casts slots
     * by position, so slot numbers and casts must change together. Slots 0 to 4 are the root,
     * avatar, name, birthday and intro views, which the constructor handles separately. For
     * example, R.id.iv_back_datum goes to slot 6 and becomes ivBackDatum.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abj, 5);
        sViewsWithIds.put(R.id.iv_back_datum, 6);
        sViewsWithIds.put(R.id.a51, 7);
        sViewsWithIds.put(R.id.rl_avatar_datum, 8);
        sViewsWithIds.put(R.id.n5, 9);
        sViewsWithIds.put(R.id.cl_name_datum, 10);
        sViewsWithIds.put(R.id.io, 11);
        sViewsWithIds.put(R.id.a7o, 12);
        sViewsWithIds.put(R.id.cl_date_datum, 13);
        sViewsWithIds.put(R.id.ll_bio_datum, 14);
        sViewsWithIds.put(R.id.a9q, 15);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityDatumBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityDatumBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching slot 0 that setUser registers the user
        // in.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            );
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateDatum.setTag(null);
        this.tvIntro.setTag(null);
        this.tvNameDatum.setTag(null);
        setRootTag(root);
        // Called last so the first rebind runs only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set by no setter, but the masks 0x6 and 0x5 in executeBindings both
                // include it, so this one bit refreshes both view groups. Assigning rather than
                // ORing drops earlier bits, which 0x4 already covers.
                mDirtyFlags = 0x4L;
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
        // Variable ids 17 and 48 route to setDatum and setUser. Any other id changes nothing and
        // returns false, telling the caller that this layout has no such variable.
        if (17 == variableId) {
            setDatum((com.zentetec.bika.live.commionbika.db.UserBikaEntity) variable);
        }
        else if (48 == variableId) {
            setUser((com.zentetec.bika.live.bean.UserExtraBeanBika) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatum(com.zentetec.bika.live.commionbika.db.UserBikaEntity Datum) {
        this.mDatum = Datum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 17 changed, then schedules the rebind
        // that applies the new 0x2 bit.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUser(com.zentetec.bika.live.bean.UserExtraBeanBika User) {
        // Moves observable slot 0 to the new user before storing it, so later property changes on
        // that object reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user, is handled. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.zentetec.bika.live.bean.UserExtraBeanBika) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(com.zentetec.bika.live.bean.UserExtraBeanBika User, int fieldId) {
        // Only field id 0 sets the user bit and returns true. Any other property id returns false
        // and leaves the views unchanged.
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
            // Copying and clearing in one locked step means a setter running during the view
            // updates sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userIntroEmpty = false;
        java.lang.String userIntro = null;
        java.lang.String datumAvatar = null;
        com.zentetec.bika.live.bean.UserExtraBeanBika user = mUser;
        com.zentetec.bika.live.commionbika.db.UserBikaEntity datum = mDatum;
        java.lang.String userBirthday = null;
        java.lang.String datumNickName = null;

        // Mask 0x6 is the datum bit 0x2 plus the full-refresh bit 0x4. With a null datum, the
        // nickname and avatar stay null and are still written to the views below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (datum != null) {
                    // read datum.nickName
                    datumNickName = datum.getNickName();
                    // read datum.avatar
                    datumAvatar = datum.getAvatar();
                }
        }
        // Mask 0x5 is the user bit 0x1 plus 0x4. The intro and birthday are read only when one of
        // those bits is set.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.intro
                    userIntro = user.getIntro();
                    // read user.birthday
                    userBirthday = user.getBirthday();
                }


                // read TextUtils.isEmpty(user.intro)
                userIntroEmpty = android.text.TextUtils.isEmpty(userIntro);
            if((dirtyFlags & 0x5L) != 0) {
                if(userIntroEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(user.intro) ? @string/j1 : user.intro
                userIntro = userIntroEmpty ? tvIntro.getResources().getString(R.string.j1) : userIntro;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar value, possibly null, is handed to
            // BindingAdapterBikaBean.getBigImageViewBika together with the avatar view, and that
            // method does the loading.
            com.zentetec.bika.live.bean.BindingAdapterBikaBean.getBigImageViewBika(this.ivUserAvatar, datumAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDatum, datumNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The birthday string is shown exactly as stored, with no formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateDatum, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, userIntro);
        }
    }
}
