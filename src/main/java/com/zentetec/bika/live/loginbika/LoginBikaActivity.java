/*
 * Shows the login entry screen with one visible login option and a terms check box. The flag
 * mIsCheckPolicy and the check icon always change together through setCheckStatusRes. The login
 * button opens the email login screen directly when the flag is true, and otherwise first shows
 * the policy dialog. The static launch method logs out and returns the app to this screen from
 * anywhere.
 */
package com.zentetec.bika.live.loginbika;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.databinding.ActivityLoginBikaBinding;
import com.zentetec.bika.live.dialogbika.LoginCheckPolicyDialog;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

/**
 * 登录入口页：邮箱登录、服务条款勾选
 */
public class LoginBikaActivity extends BaseBikaActivity {

    /**
     * setCheckStatusRes reads this binding, so the binding is set before the first call to that
     * method in onCreate.
     */
    public ActivityLoginBikaBinding loginBikaBinding;
    //默认选中
    public boolean mIsCheckPolicy = true;

    /**
     * Logs out: the stored token and the cached user (which also holds the token) are cleared,
     * then the login page opens as a new task, closing every other screen.
     */
    public static void launch() {
        ConstantBika.LOGIN_TOKEN_BIKA = "";
        SPBikaUtils.remove(ApplicationBika.contextBika, ConstantBika.TOKEN);
        ConstantBika.mUserBikaEntity = null;
        ObjectBoxBika.deleteUserInfoBika();
        Intent intent = new Intent(ApplicationBika.contextBika, LoginBikaActivity.class);
        // The app context is used rather than an Activity, and starting an activity from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationBika.contextBika.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ah;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        loginBikaBinding = (ActivityLoginBikaBinding) mViewBinding;
        // Only the email login exists in this app; the other login blocks stay hidden.
        loginBikaBinding.fb.setVisibility(View.GONE);
        loginBikaBinding.ge.setVisibility(View.GONE);
        LoginCheckPolicyDialog.getInstance().setTextPolicyBika(this, loginBikaBinding.loginTvAgreement);
        // This applies the default state to the icon so that it matches the flag from the start.
        setCheckStatusRes(mIsCheckPolicy);
        // Each tap inverts the current flag, and the icon follows.
        loginBikaBinding.ivCheckLogin.setOnClickListener(v -> setCheckStatusRes(!mIsCheckPolicy));
        loginBikaBinding.user.setOnClickListener(v -> {
            if (mIsCheckPolicy) {
                startActivity(new Intent(this, UserLoginBikaActivity.class));
            } else {
                // The dialog's answer is written back to the check box. The email screen opens
                // only if the user accepts, so declining leaves the box unchecked and stays on
                // this screen.
                LoginCheckPolicyDialog.getInstance().showLoginCheckPolicyDialog(this, isCheckPolicy -> {
                    setCheckStatusRes(isCheckPolicy);
                    if (isCheckPolicy) {
                        startActivity(new Intent(this, UserLoginBikaActivity.class));
                    }
                });
            }
        });
    }

    //设置协议的勾选状态
    public final void setCheckStatusRes(boolean isChecked) {
        // The flag and the icon change together, so the image always shows the state that the
        // login button checks: R.mipmap.bt when checked and R.mipmap.f9 when not.
        mIsCheckPolicy = isChecked;
        loginBikaBinding.ivCheckLogin.setImageResource(isChecked ? R.mipmap.bt : R.mipmap.f9);
    }
}
