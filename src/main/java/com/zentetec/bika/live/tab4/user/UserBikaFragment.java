/*
 * Shows the signed-in user's profile tab. initView binds the user held by BaseDataBikaUtil into
 * the layout, sizes a spacer to the status bar, fills the VIP expiry text and wires the listeners.
 * Two LiveEventBus channels keep the screen current: one pushes the do-not-disturb state and one
 * pushes a changed user. Becoming visible again posts a request for fresh user info. Most taps
 * open another activity, while the do-not-disturb switch reports each change through
 * NetRequestBikaUtils.
 */
package com.zentetec.bika.live.tab4.user;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaFragment;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.databinding.FragmentUserBikaBinding;
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab4.CallRecordsBikaActivity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.tab4.UserDynamicBikaActivity;
import com.zentetec.bika.live.tab4.VipStoreActivity;
import com.zentetec.bika.live.turntable.TurntableBikaActivity;
import com.zentetec.bika.live.utilsbika.app.StatusBarBikaUtil;

public class UserBikaFragment extends BaseBikaFragment {

    public FragmentUserBikaBinding userBinding;

    public final void initStatus() {
        // Gives the spacer view the status bar's height so the content below starts under it; the
        // cast requires the spacer's parent to be a ConstraintLayout.
        int statusBarHeight = StatusBarBikaUtil.getStatusBarHeight(mActivity);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userBinding.viewReStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        userBinding.viewReStatusBar.setLayoutParams(layoutParams);
    }

    public final void initListener() {

        // Both observers are tied to the host activity's lifecycle. The value is cast to Boolean,
        // and a changed value also fires the switch's change listener, which sends the preference
        // again.
        LiveEventBus.get("bika_disturb").observe(mActivity, o -> {
            userBinding.switchMuteUser.setChecked((Boolean) o);
        });

        LiveEventBus.get("bika_user_info_changes").observe(mActivity, o -> {
            UserBikaEntity ui = (UserBikaEntity) o;
            // Copies the expiry date into the string field that the layout and setVipInfo display.
            ui.setVipStrExpiredDate(ui.getVipExpiredDate());
            userBinding.setUser(ui);
            // setVipInfo reads the user stored in BaseDataBikaUtil, not this event object, so the
            // text follows the event only if that store already holds the new data.
            setVipInfo();
        });

        userBinding.llDynamicUser.setOnClickListener(v ->
                UserDynamicBikaActivity.launchDynamic(mActivity, String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid()), BaseDataBikaUtil.getInstance().getUserInfo().getAvatar(), 2));

        userBinding.clDiamondUser.setOnClickListener(v ->
                startPageBika(DiamondStoreBikaActivity.class, v, getString(R.string.hv)));

        userBinding.llCallRecordsUser.setOnClickListener(v ->
                startPageBika(CallRecordsBikaActivity.class, v, getString(R.string.gb)));

        userBinding.clVipUser.setOnClickListener(v ->
                startPageBika(VipStoreActivity.class, v, getString(R.string.hv)));

        userBinding.llSetUser.setOnClickListener(v ->
                startPageBika(UserSettingBikaActivity.class, v, getString(R.string.hv)));

        userBinding.clGameUser.setOnClickListener(v ->
                startPageBika(TurntableBikaActivity.class, v, getString(R.string.in)));

        userBinding.switchMuteUser.setOnCheckedChangeListener((buttonView, isChecked)
                -> NetRequestBikaUtils.getInstance().setUserPreference("dont_disturb", isChecked ? "opened" : "closed"));

        userBinding.rlAvatar.setOnClickListener(v -> startPageBika(UserInfoBikaActivity.class, v, getString(R.string.hv)));

        userBinding.topUser.setOnClickListener(v -> startPageBika(UserInfoBikaActivity.class, v, getString(R.string.hv)));

        // Turning the switch off happens here at once; turning it on is not done here, and a hint
        // dialog of type 2 is shown instead.
        userBinding.topDisturb.setOnClickListener(v -> {
            if (userBinding.switchMuteUser.isChecked()) {
                userBinding.switchMuteUser.setChecked(false);
            } else {
                HintDialogBikaUtils.getInstance().hintTextDialogBika(mActivity, 2);
            }
        });
    }

    public final void setVipInfo() {
        userBinding.tvVipDate.setText(BaseDataBikaUtil.getInstance().getUserInfo().getVipStrExpiredDate());
    }

    public final void startPageBika(Class<?> cls, View view, String eventKey) {
        startActivity(new Intent(mActivity, cls));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts the request only when the tab becomes visible, not when it is hidden.
        if (!hidden)
            LiveEventBus.get("bika_user_info_request").post("");
    }

    @Override
    public int setLayoutResId() {
        return R.layout.e7;
    }

    @Override
    public void initView() {
        // Must run first, because every later step in this method reads userBinding.
        userBinding = (FragmentUserBikaBinding) mViewBinding;

        initStatus();
        userBinding.setUser(BaseDataBikaUtil.getInstance().getUserInfo());
        setVipInfo();
        initListener();
    }

    @Override
    public void initData() {

    }
}
