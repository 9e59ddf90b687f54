/*
 * Concrete binding for the anchor profile layout: it resolves 47 view slots, watches one
 * AnchorwomanBikaBean and copies that bean's values into the views. setAnchor or a whole-bean
 * change notification sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the dirty bits under a lock and, if a relevant bit is set, reads the bean's getters and
 * pushes the results through binding adapters. mDirtyFlags is the state these paths share, guarded
 * by synchronizing on this, so an update from a setter is not lost during a binding pass.
 */
package com.zentetec.bika.live.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.bean.BindingAdapterBikaBean;

public class ActivityAnchorwomanInfoBikaBindingImpl extends ActivityAnchorwomanInfoBikaBinding {

    /**
     * No included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 46 of the bindings array. Slots 0 to 10 are absent because
        // those views carry binding expressions and are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hz, 11);
        sViewsWithIds.put(R.id.g2, 12);
        sViewsWithIds.put(R.id.jp, 13);
        sViewsWithIds.put(R.id.a1b, 14);
        sViewsWithIds.put(R.id.vk, 15);
        sViewsWithIds.put(R.id.u5, 16);
        sViewsWithIds.put(R.id.rw, 17);
        sViewsWithIds.put(R.id.a85, 18);
        sViewsWithIds.put(R.id.aar, 19);
        sViewsWithIds.put(R.id.jf, 20);
        sViewsWithIds.put(R.id.a9r, 21);
        sViewsWithIds.put(R.id.ju, 22);
        sViewsWithIds.put(R.id.a_v, 23);
        sViewsWithIds.put(R.id.t4, 24);
        sViewsWithIds.put(R.id.a8g, 25);
        sViewsWithIds.put(R.id.a22, 26);
        sViewsWithIds.put(R.id.nh, 27);
        sViewsWithIds.put(R.id.ij, 28);
        sViewsWithIds.put(R.id.a7h, 29);
        sViewsWithIds.put(R.id.t3, 30);
        sViewsWithIds.put(R.id.a8f, 31);
        sViewsWithIds.put(R.id.a1l, 32);
        sViewsWithIds.put(R.id.ng, 33);
        sViewsWithIds.put(R.id.a1f, 34);
        sViewsWithIds.put(R.id.vn, 35);
        sViewsWithIds.put(R.id.vm, 36);
        sViewsWithIds.put(R.id.uy, 37);
        sViewsWithIds.put(R.id.a_t, 38);
        sViewsWithIds.put(R.id.w8, 39);
        sViewsWithIds.put(R.id.a78, 40);
        sViewsWithIds.put(R.id.rc, 41);
        sViewsWithIds.put(R.id.a9d, 42);
        sViewsWithIds.put(R.id.we, 43);
        sViewsWithIds.put(R.id.abj, 44);
        sViewsWithIds.put(R.id.pq, 45);
        sViewsWithIds.put(R.id.th, 46);
    }
    /**
     * Slots 3, 4 and 7 have no field in the parent class, so they are kept here. executeBindings
     * writes the gender icon, the age text and the online-state text into them.
     */
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView7;

    /**
     * Bit 0x1 marks the anchor as changed and bit 0x2 marks a full invalidation; executeBindings
     * acts when either is set (mask 0x3). The initial -1 has every bit set until the constructor's
     * invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public ActivityAnchorwomanInfoBikaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the slot count, indexes 0 to 46, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public ActivityAnchorwomanInfoBikaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, used by the anchor bean at local id 0. The
        // casts are passed positionally, so their order must match the parent constructor's
        // parameter list exactly.
        super(bindingComponent, root, 1
            , (com.zentetec.bika.live.viewsbika.viewpagerbika.BannerBika) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.zentetec.bika.live.viewsbika.NoDataViewBika) bindings[33]
            , (com.zentetec.bika.live.viewsbika.NoDataViewBika) bindings[27]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[46]
            , (com.zentetec.bika.live.viewsbika.AnchorStateViewBika) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[44]
            );
        // Clearing the tags on the eleven expression-bound views (slots 0 to 10) removes the
        // markers that mapBindings used to find them.
        this.ivHeadTopBika.setTag(null);

        this.llStateBika.setTag(null);

        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.rootLayout.setTag(null);

        this.tvInfoBika.setTag(null);

        this.tvLangBika.setTag(null);
        this.tvName.setTag(null);

        this.tvNameTitleBika.setTag(null);
        this.tvUidBika.setTag(null);

        // invalidateAll comes last, so the first rebind is requested only after every field above
        // has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the full-invalidation bit.
                // executeBindings tests both bits the same way, so a full rebind still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setAnchor or whole-bean change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the anchor. Any other id returns false, and its value is ignored.
        if (3 == variableId) {
            setAnchor((AnchorwomanBikaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchor(@Nullable AnchorwomanBikaBean Anchor) {
        // Registering under local id 0 routes this bean's change notifications to case 0 of
        // onFieldChange.
        updateRegistration(0, Anchor);
        this.mAnchor = Anchor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 3 changed, then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered field, so every other id returns false and
                // causes no rebind.
                return onChangeAnchor((AnchorwomanBikaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnchor(AnchorwomanBikaBean Anchor, int fieldId) {
        // field id 0 means the whole bean changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property (non-zero field id) returns false and sets no dirty bit,
        // so the views are not refreshed for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setAnchor arriving during
            // binding therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int anchorGender = 0;
        int anchorOnline = 0;
        java.lang.String anchorUid = null;
        int people_number_int = 0;
        java.lang.String anchorHeadImage = null;
        boolean introNotEmpty = false;
        java.lang.String AnchorStateText = null;
        android.graphics.drawable.Drawable AnchorStateBGDrawable = null;
        java.lang.String anchorName = null;
        java.lang.String anchorIntro = null;
        java.lang.String people_number_string = null;
        java.lang.String anchorLang = null;
        // Read once into a local, so the whole pass uses one bean even if setAnchor replaces
        // mAnchor meanwhile.
        com.zentetec.bika.live.bean.AnchorwomanBikaBean Anchor = mAnchor;
        java.lang.String jAnchorIntroString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stand: gender 0, online 0, age 0 shown as "0",
                // null texts, and the fallback intro string.
                if (Anchor != null) {
                    // read Anchor.gender
                    anchorGender = Anchor.getGender();
                    // read Anchor.online
                    anchorOnline = Anchor.getOnline();
                    // read Anchor.strUid
                    anchorUid = Anchor.getStrUid();
                    // read Anchor.age
                    people_number_int = Anchor.getAge();
                    // read Anchor.avatar
                    anchorHeadImage = Anchor.getAvatar();
                    // read Anchor.nickName
                    anchorName = Anchor.getNickName();
                    // read Anchor.showLang
                    anchorLang = Anchor.getShowLang();
                    // read Anchor.intro
                    anchorIntro = Anchor.getIntro();


                }
                // read !TextUtils.isEmpty(Anchor.intro)
                introNotEmpty = !TextUtils.isEmpty(anchorIntro);
                if((dirtyFlags & 0x3L) != 0) {
                    if(introNotEmpty) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read AnchorInfoBikaUtils.getAnchorStateBGRadiusYo(anchor.online)
                AnchorStateBGDrawable = com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils.getAnchorStateBGRadiusYo(anchorOnline);

                // read AnchorInfoBikaUtils.getAnchorStateTextBika(anchor.online)
                AnchorStateText = com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils.getAnchorStateTextBika(anchorOnline);
                // read String.valueOf(anchor.age)
                people_number_string = java.lang.String.valueOf(people_number_int);

            // read !TextUtils.isEmpty(anchor.intro) ? anchor.intro : tvInfoBika.getResources().getString(R.string.j1)
            jAnchorIntroString = introNotEmpty ? anchorIntro : tvInfoBika.getResources().getString(R.string.j1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written on each pass that has bit 0x1 or 0x2 set, even when only one
            // bean value changed.
            BindingAdapterBikaBean.getBigImageViewBika(this.ivHeadTopBika, anchorHeadImage);
            ViewBindingAdapter.setBackground(this.llStateBika, AnchorStateBGDrawable);
            BindingAdapterBikaBean.setGenderRes(this.mboundView3, anchorGender);
            // Age goes through String.valueOf, so 25 is shown as "25" and a null bean gives "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, people_number_string);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, AnchorStateText);
            // An intro of null or "" counts as empty and shows the R.string.j1 text read from
            // tvInfoBika's resources; an intro "hi" is shown as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoBika, jAnchorIntroString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLangBika, anchorLang);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, anchorName);
            // The same nickname is written to both the body name view and the title name view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTitleBika, anchorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUidBika, anchorUid);
        }
    }
}
