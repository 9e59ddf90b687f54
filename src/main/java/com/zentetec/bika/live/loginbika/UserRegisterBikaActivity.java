/*
 * Runs an e-mail and password login screen with a policy-agreement checkbox, then loads app
 * configuration before opening the main screen. A login tap passes through the policy check, then
 * accountLoginBika validates the fields, postLoginParamBika posts a JSON login request, and on
 * success getBasicDataBika fetches and caches basic data before navigating. The checkbox flag
 * mIsCheckPolicy and the view binding are shared by every step. The binding is assigned in
 * onCreate before any listener is attached, so the rest of the code can rely on it.
 */
package com.zentetec.bika.live.loginbika;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.bean.LoginParamsBika;
import com.zentetec.bika.live.bean.UserAuthBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AppUserLoginBikaEntity;
import com.zentetec.bika.live.databinding.ActivityBikaAccountBinding;
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils;
import com.zentetec.bika.live.dialogbika.LoginCheckPolicyDialog;
import com.zentetec.bika.live.networkbika.ApiBikaService;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.PageStartInstanceBika;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.utilsbika.app.TipsBika;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserRegisterBikaActivity extends BaseBikaActivity {

    /**
     * Cast from the base class's mViewBinding in onCreate and null before that, so every method
     * that touches views depends on onCreate having run first.
     */
    public ActivityBikaAccountBinding userRegisterBikaBinding;
    //默认选中
    public boolean mIsCheckPolicy = true;

    //未登录时候设置协议的勾选状态
    public final void setCheckStatusRes(boolean isChecked) {
        // The flag and the icon change together, so the value the login click reads always matches
        // the state shown to the user.
        mIsCheckPolicy = isChecked;
        if (mIsCheckPolicy) {
            userRegisterBikaBinding.ivCheckLogin.setImageResource(R.mipmap.bt);
        } else {
            userRegisterBikaBinding.ivCheckLogin.setImageResource(R.mipmap.f9);
        }
    }

    /**
     * Builds "terms + separator + privacy" text with a link on each title. The spans come from
     * string lengths: terms covers [0, terms.length) and privacy covers the last privacy.length
     * characters. For example, with 16, 5 and 14 characters the total is 35, so privacy is [21,
     * 35). This depends on privacy being appended last.
     */
    public final void setLoginPolicyBika() {
        final String privacyPolicy = getString(R.string.jr);
        final String termsService = getString(R.string.jq);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(termsService);
        spanStr.append(getText(R.string.fv));
        spanStr.append(privacyPolicy);
        //privacy policy
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBikaActivity.webLaunchBika(privacyPolicy, ApiBikaService.URL_PRIVACY_POLICY);
            }
        }, spanStr.length() - privacyPolicy.length(), spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //Term service
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBikaActivity.webLaunchBika(termsService, ApiBikaService.URL_TERM_SERVICE);
            }
        }, 0, termsService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the text still renders, but the ClickableSpans never receive
        // taps.
        userRegisterBikaBinding.loginTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        userRegisterBikaBinding.loginTvAgreement.setText(spanStr);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarBika();
        // This must happen before setLoginPolicyBika and initListener, because both dereference
        // the binding.
        userRegisterBikaBinding = (ActivityBikaAccountBinding) mViewBinding;
        setLoginPolicyBika();
        initListener();
    }


    public final void initListener() {
        //login
        userRegisterBikaBinding.tvLogin.setOnClickListener(v -> {
            if (mIsCheckPolicy) {
                accountLoginBika();
            } else {
                // With the box unchecked, login goes through the dialog. Its answer replaces the
                // checkbox state, and the request is sent only if the user agreed in the dialog.
                LoginCheckPolicyDialog.getInstance().showLoginCheckPolicyDialog(this, isCheckPolicy -> {
                    setCheckStatusRes(isCheckPolicy);
                    if(!isCheckPolicy){
                        return;
                    }
                    accountLoginBika();
                });
            }

        });
        //check Policy
        userRegisterBikaBinding.ivCheckLogin.setOnClickListener(v -> setCheckStatusRes(!mIsCheckPolicy));
        //Finish Account Login
        userRegisterBikaBinding.ivFinishAccountLogin.setOnClickListener(v -> finish());
        // Tapping the background closes the soft keyboard.
        userRegisterBikaBinding.clBgAccountLogin.setOnClickListener(v -> AppBikaUtils.hideInput(this));

        userRegisterBikaBinding.etAccountLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watchers only warn and never truncate the text. accountLoginBika applies the
                // same 60 and 30 character limits again and is what actually blocks submission.
                int sub = s.length();
                if (sub > 60) {
                    TipsBika.showLoginFailToast(String.format(getString(R.string.i9), "60"));
                }
            }
        });

        userRegisterBikaBinding.etPasswordLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int sub = s.length();
                if (sub > 30) {
                    TipsBika.showLoginFailToast(String.format(getString(R.string.i9), "30"));
                }
                // The hint hides only for lengths 6 to 30. For example, 5 characters shows it, 12
                // hides it, and 31 shows it and also raises the too-long toast above.
                if (s.length() >= 6 && sub <= 30) {
                    userRegisterBikaBinding.tvPasswordHint.setVisibility(View.GONE);
                } else {
                    userRegisterBikaBinding.tvPasswordHint.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void accountLoginBika() {
        String accountStr = formatEditTextStr(userRegisterBikaBinding.etAccountLogin);
        String passWordStr = formatEditTextStr(userRegisterBikaBinding.etPasswordLogin);
        if (TextUtils.isEmpty(accountStr) || (accountStr.length() < 5) || (!accountStr.contains("@"))) {
            TipsBika.showLoginFailToast(getString(R.string.ji));
            return;
        }else if (accountStr.length() > 60) {
            TipsBika.showLoginFailToast(String.format(getString(R.string.i9), "60"));
            return;
        }
        // The password length must be between 6 and 30. Because the account checks return early, a
        // bad password is reported only after the account is valid.
        if (TextUtils.isEmpty(passWordStr) || passWordStr.length() < 6) {
            TipsBika.showLoginFailToast(getString(R.string.jj));
            return;
        }else if (passWordStr.length() > 30) {
            TipsBika.showLoginFailToast(String.format(getString(R.string.i9), "30"));
            return;
        }
        LoginParamsBika authParams = new LoginParamsBika();
        authParams.setLang(Locale.getDefault().getLanguage());
        authParams.setSource(5);
        // Joins brand, model and app version name with '#', giving a value such as
        // "brand#model#1.0".
        authParams.setOsInfo(Build.BRAND + "#" + Build.MODEL + "#" + AppBikaUtils.getVersionName(this));
        authParams.setToken("token");
        authParams.setOpenId(accountStr);
        // The server receives the MD5 result lowercased with the default locale, not the typed
        // text.
        authParams.setPassword(AppBikaUtils.md5(passWordStr).toLowerCase(Locale.getDefault()));
        authParams.setOptType(0);
        postLoginParamBika(authParams);
    }

    /**
     * The loading dialog opened here stays up on the success path until getBasicDataBika finishes.
     * Every other branch dismisses it itself.
     */
    public void postLoginParamBika(LoginParamsBika newLoginBean) {
        showLoading();
        OkHttpUtils.postString()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/login"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(newLoginBean))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        dismissDialog();
                        // On a transport failure the screen closes 1.5 seconds after the dialog is
                        // dismissed. The delay is posted on a view, so it runs on the main thread.
                        userRegisterBikaBinding.etAccountLogin.postDelayed(() -> finish(), 1500);
                    }

                    @Override
                    public void onSuccessBika(String response, int id) {
                        UserAuthBikaBean authBikaBean = JsonBikaUtil.parseJsonToBean(response, UserAuthBikaBean.class);
                        // There are three outcomes. If data is present, the code switches on its
                        // error code. If data is absent but the response code is 404, a region
                        // message is shown and the screen closes. Anything else shows a generic
                        // message and also closes.
                        if (authBikaBean != null && authBikaBean.getData() != null) {
                            switch (authBikaBean.getData().getErrorCode()) {
                                case 0:// login success
                                    // The token goes both into the shared static field and into
                                    // preferences, so it is available in memory now and stored for
                                    // later reads from preferences.
                                    ConstantBika.LOGIN_TOKEN_BIKA = authBikaBean.getData().getAccessToken();
                                    SPBikaUtils.put(UserRegisterBikaActivity.this, ConstantBika.TOKEN, ConstantBika.LOGIN_TOKEN_BIKA);
                                    // The account is read again from the input field, not taken
                                    // from the request parameters.
                                    String account = formatEditTextStr(userRegisterBikaBinding.etAccountLogin);
                                    SPBikaUtils.put(UserRegisterBikaActivity.this, ConstantBika.EMAIL_LOGIN_BIKA, account);
                                    AppUserLoginBikaEntity loginUser = new AppUserLoginBikaEntity(account,null);// the e-mail only, not the password
                                    AppUserLoginBikaEntity saved = ObjectBoxBika.queryUserLoginBika(account);
                                    if (saved != null) loginUser.id = saved.id;// one saved row per e-mail: update it
                                    ObjectBoxBika.putLoginUserBika(loginUser);
                                    // The return skips dismissDialog, so the loading dialog stays
                                    // visible while the basic-data request runs.
                                    getBasicDataBika();
                                    return;
                                // Each known error code shows its own message, dismisses the
                                // dialog and leaves the screen open for a retry. Unknown codes
                                // only dismiss the dialog, with no message.
                                case 5201:
                                    TipsBika.showLoginFailToast(getString(R.string.je));
                                    dismissDialog();
                                    break;
                                case 5202:
                                    TipsBika.showLoginFailToast(getString(R.string.jf));
                                    dismissDialog();
                                    break;
                                case 5203:
                                    TipsBika.showLoginFailToast(getString(R.string.jg));
                                    dismissDialog();
                                    break;
                                case 5204:
                                    TipsBika.showLoginFailToast(getString(R.string.jh));
                                    dismissDialog();
                                    break;
                                case 5404:
                                    TipsBika.showLoginFailToast(getString(R.string.i7));
                                    dismissDialog();
                                    break;
                                default:
                                    dismissDialog();
                                    break;
                            }
                        } else if (authBikaBean != null && authBikaBean.getCode() == 404) {
                            dismissDialog();
                            ToastUtils.show("This service isn't available in your location");
                            finish();
                        } else {
                            dismissDialog();
                            ToastUtils.show(getString(R.string.fw));
                            finish();
                        }
                    }
                });
    }

    //config
    public final void getBasicDataBika() {
        // Fetches basic data for ConstantBika.LANG. It is reached only after a successful login,
        // and the token has already been stored by then.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/strong/basic-data"))
                .addParams("lang", ConstantBika.LANG)
                .build()
                .execute(new DecryptBikaCallBack() {
                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        // A failed request or an unparseable body both lead to the same restart
                        // hint dialog, so neither path reaches the main screen.
                        dismissDialog();
                        HintDialogBikaUtils.getInstance().noDataHintReStartBika(UserRegisterBikaActivity.this);
                    }

                    @Override
                    public void onSuccessBika(String response, int id) {
                        AppConfigBeanBika dataBean = parseData(response, AppConfigBeanBika.class,false);
                        dismissDialog();
                        if (dataBean == null) {
                            HintDialogBikaUtils.getInstance().noDataHintReStartBika(UserRegisterBikaActivity.this);
                        } else {
                            // The navigation runs inside the callback passed to cacheBasicData.
                            // The other login screens are finished and the main screen is started
                            // only when that callback fires. After that, the finished login
                            // activities are no longer on the stack.
                            BaseDataBikaUtil.getInstance().cacheBasicData(dataBean, 0L, () -> {
                                AppActivityStackBikaUtil.create().finishActivity(LoginBikaActivity.class);
                                AppActivityStackBikaUtil.create().finishActivity(UserLoginBikaActivity.class);
                                PageStartInstanceBika.getInstance().startMainBika(UserRegisterBikaActivity.this);
                            });

                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }
}
