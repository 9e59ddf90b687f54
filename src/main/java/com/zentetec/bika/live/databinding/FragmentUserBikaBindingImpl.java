/*
 * Binds a user entity onto a scrolling user screen: avatar, nickname, shown uid and diamond
 * balance. setUser, or setVariable with id 48, stores the entity, sets a dirty bit and requests a
 * rebind. The later executeBindings pass snapshots and clears the bits under a lock, reads the
 * entity and writes the four views. The remaining views are located by id only to fill the
 * parent's fields.
 */
package com.zentetec.bika.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentetec.bika.live.R;

public class FragmentUserBikaBindingImpl extends FragmentUserBikaBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.ScrollView mboundView0;

    static {
        sIncludes = null;
        // Slots 5 to 25 are views found by their layout id because no expression binds them; slots
        // 0 to 4, the root and the four bound views, are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abi, 5);
        sViewsWithIds.put(R.id.wf, 6);
        sViewsWithIds.put(R.id.a1b, 7);
        sViewsWithIds.put(R.id.a5m, 8);
        sViewsWithIds.put(R.id.rq, 9);
        sViewsWithIds.put(R.id.ih, 10);
        sViewsWithIds.put(R.id.rl, 11);
        sViewsWithIds.put(R.id.jw, 12);
        sViewsWithIds.put(R.id.oi, 13);
        sViewsWithIds.put(R.id.a_w, 14);
        sViewsWithIds.put(R.id.us, 15);
        sViewsWithIds.put(R.id.in, 16);
        sViewsWithIds.put(R.id.rz, 17);
        sViewsWithIds.put(R.id.j1, 18);
        sViewsWithIds.put(R.id.um, 19);
        sViewsWithIds.put(R.id.a4_, 20);
        sViewsWithIds.put(R.id.a5l, 21);
        sViewsWithIds.put(R.id.i7, 22);
        sViewsWithIds.put(R.id.w_, 23);
        sViewsWithIds.put(R.id.vv, 24);
        sViewsWithIds.put(R.id.w3, 25);
    }

    /**
     * Bit 0x1 marks a new user and 0x2 a full invalidation; the -1 start sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public FragmentUserBikaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public FragmentUserBikaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast hands one bindings slot to the parent constructor, so the slot order here must
        // match that constructor's parameter order; moving a slot in the id mapping means moving
        // it here too.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[17]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.SwitchCompat) bindings[20]
                , (android.view.View) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[5]
        );
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiamondBalance.setTag(null);
        this.tvIdUser.setTag(null);
        this.tvNameUser.setTag(null);
        setRootTag(root);
        // Makes the first pass write all four views even if no user is ever set; they then get the
        // values traced in executeBindings for a null user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, yet 0x2 falls inside the 0x3 mask that executeBindings
            // tests, so a pending user change is still written.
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
        // Any id other than 48 returns false, telling the caller the value was not taken.
        if (48 == variableId) {
            setUser((com.zentetec.bika.live.commionbika.db.UserBikaEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.zentetec.bika.live.commionbika.db.UserBikaEntity User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The user is never registered as an observed field (the parent gets zero local fields),
        // so changes inside it reach the views only through another setUser call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock means a concurrent setUser either lands
            // in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentetec.bika.live.commionbika.db.UserBikaEntity user = mUser;
        java.lang.String ivUserAvatarUser = null;
        java.lang.Long userBalance = null;
        java.lang.String valueOfUserBalance = null;
        java.lang.String tvIdUserUserShowUid = null;
        java.lang.String tvNameUserUserNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // For a null user every value stays null and safeUnbox turns the null balance into
                // 0, so the balance view shows "0"; a balance of 250 shows "250".
                if (user != null) {
                    // read user.balance
                    userBalance = user.getBalance();
                    // read user.avatar
                    ivUserAvatarUser = user.getAvatar();
                    // read user.showUid()
                    tvIdUserUserShowUid = user.showUid();
                    // read user.nickName
                    tvNameUserUserNickName = user.getNickName();
                }

                // read String.valueOf(user.balance)
                valueOfUserBalance = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(userBalance));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar string goes to the project's image adapter together with its view; the
            // three texts go through the library's text adapter.
            com.zentetec.bika.live.bean.BindingAdapterBikaBean.getBigImageViewBika(this.ivUserAvatar, ivUserAvatarUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondBalance, valueOfUserBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdUser, tvIdUserUserShowUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameUser, tvNameUserUserNickName);
        }
    }
}
