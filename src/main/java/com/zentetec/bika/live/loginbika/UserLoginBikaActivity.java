/*
 * Reuses the registration screen's binding and request path for signing in. It swaps the layout,
 * fills the account field's drop-down from the logins stored on the device, and marks each
 * outgoing request with optType 1 before handing it to the parent. A link on the screen opens the
 * registration screen instead. loginUserList is loaded once in onCreate and then read whenever an
 * account is picked.
 */
package com.zentetec.bika.live.loginbika;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.LoginParamsBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AppUserLoginBikaEntity;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱账号登录：与注册页同一请求(login)，optType 1 为登录；账号输入框列出本机登录过的账号
 */
public class UserLoginBikaActivity extends UserRegisterBikaActivity {

    /**
     * login optType of a sign-in; the register screen sends 0.
     */
    public static final int OPT_TYPE_LOGIN_BIKA = 1;

    /**
     * Loaded in initLoginUserBika; fillPasswordBika searches it, so it must be loaded before any
     * pick can happen.
     */
    public List<AppUserLoginBikaEntity> loginUserList;

    @Override
    public int getLayoutId() {
        return R.layout.a5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initLoginUserBika and the click listener both read userRegisterBikaBinding, so they come
        // after super.onCreate.
        super.onCreate(savedInstanceState);
        initLoginUserBika();
        userRegisterBikaBinding.tvRegister.setOnClickListener(v ->
                startActivity(new Intent(this, UserRegisterBikaActivity.class)));
    }

    /**
     * Fills the account list from the stored logins; picking one also sets the password field to its
     * stored password, which is empty, as a saved login keeps only the e-mail. The last used email
     * is preset.
     */
    public final void initLoginUserBika() {
        // The drop-down keeps the same order as this list; a name stored twice appears twice.
        loginUserList = ObjectBoxBika.queryAllLoginUserBika();
        List<String> userNames = new ArrayList<>();
        for (AppUserLoginBikaEntity entity : loginUserList) {
            userNames.add(entity.userName);
        }
        userRegisterBikaBinding.etAccountLogin.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, userNames));
        userRegisterBikaBinding.etAccountLogin.setOnItemClickListener((parent, view, position, id) ->
                fillPasswordBika((String) parent.getItemAtPosition(position)));
        // The last used email is preset only if it matches one of the listed names; otherwise both
        // fields stay as the layout left them.
        String lastEmail = (String) SPBikaUtils.get(this, ConstantBika.EMAIL_LOGIN_BIKA, "");
        if (userNames.contains(lastEmail)) {
            // Passing false as the filter argument stops this preset text from opening the
            // drop-down.
            userRegisterBikaBinding.etAccountLogin.setText(lastEmail, false);
            fillPasswordBika(lastEmail);
        }
    }

    /**
     * Every entry with a matching name writes its stored password, so among duplicates the last
     * one wins. With no match the field is left as it is, and entries with a null name are
     * skipped.
     */
    public final void fillPasswordBika(String userName) {
        for (AppUserLoginBikaEntity entity : loginUserList) {
            if (entity.userName != null && entity.userName.equals(userName)) {
                userRegisterBikaBinding.etPasswordLogin.setText(entity.password);
            }
        }
    }

    @Override
    public void postLoginParamBika(LoginParamsBika newLoginBean) {
        // The flag is set before delegating, so the parent's request path sends a sign-in rather
        // than a registration.
        newLoginBean.setOptType(OPT_TYPE_LOGIN_BIKA);
        super.postLoginParamBika(newLoginBean);
    }
}
