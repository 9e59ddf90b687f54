/*
 * Drives the app's session flows end to end on Robolectric: launch with and without a token,
 * sign-in, registration, logout, account deactivation, the update check, first-run prompts,
 * start-up of the IM, RTM, billing and AI clients, and the parsing of reply envelopes by the two
 * network callbacks. Each test walks real screens by clicking bound views and collects each
 * launched screen with nextStarted from BikaTestBase. Private helpers chain these steps:
 * accountScreen and submit fill the account form, registerThroughScreens builds on them, and
 * settings opens the settings screen from a main screen. Dialogs are found by a view id inside the
 * showing dialog, and toasts are read from the shadow.
 */
package com.zentetec.bika.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.base.StartBikaActivity;
import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BikaAIHelper;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.loginbika.LoginBikaActivity;
import com.zentetec.bika.live.loginbika.UserLoginBikaActivity;
import com.zentetec.bika.live.loginbika.UserRegisterBikaActivity;
import com.zentetec.bika.live.networkbika.ApiBikaService;
import com.zentetec.bika.live.networkbika.DecryptBikaCallBack;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.paybika.GooglePayBikaUtil;
import com.zentetec.bika.live.tab1.recommend.RecommendTab1BikaFragment;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.tab4.user.UserSettingBikaActivity;
import com.zentetec.bika.live.utilsbika.DecodeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.rong.imlib.RongIMClient;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BikaBackend;

public class SessionJobsTest extends BikaTestBase {
    /**
     * Counter shared by all tests in the JVM, bumped before each generated e-mail, so every
     * registration or backend account gets an address no other test has used.
     */
    private static int emails;
    @Test
    public void startWithoutTokenOpensLogin() {
        Robolectric.buildActivity(StartBikaActivity.class).setup();
        LoginBikaActivity login = nextStarted(LoginBikaActivity.class);
        assertNotNull(login.loginBikaBinding.user);
    }

    @Test
    public void startWithTokenOpensMain() {
        MainBikaActivity main = startLoggedIn();
        assertTrue(main.showFragment instanceof RecommendTab1BikaFragment);
    }

    @Test
    public void startWithBackendDownShowsRestartHint() {
        // Registers first so the launcher takes the logged-in path, which needs the backend that
        // is stopped next.
        registerAccount();
        BikaBackend.stop();
        try {
            StartBikaActivity start = Robolectric.buildActivity(StartBikaActivity.class).setup().get();
            waitFor(() -> shownDialog(R.id.kh) != null);
            shownDialog(R.id.kh).findViewById(R.id.kh).performClick();
            assertEquals(StartBikaActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Restarting in finally keeps the backend up for later tests even when an assertion
            // above fails.
            BikaBackend.start(app.getString(R.string.ba));
        }
    }

    @Test
    public void signInWithEmailOpensMain() {
        String email = createAccount();
        UserRegisterBikaActivity signIn = accountScreen(false);
        // A wrong password must give the je toast before the right one is tried on the same
        // screen, so both paths run on one activity.
        submit(signIn, email, "wrong12");
        waitFor(() -> app.getString(R.string.je).equals(lastToast()));
        submit(signIn, email, "secret1");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        nextStarted(MainBikaActivity.class);
        assertTrue(signIn.isFinishing());
        assertEquals(email, SPBikaUtils.get(app, ConstantBika.EMAIL_LOGIN_BIKA, ""));
        // The saved account row keeps the e-mail but no password.
        assertNull(ObjectBoxBika.queryUserLoginBika(email).password);
        assertFalse(((String) SPBikaUtils.get(app, ConstantBika.TOKEN, "")).isEmpty());
    }

    @Test
    public void registerWithEmailOpensMain() {
        String email = "screen" + (++emails) + "@test.example";
        registerThroughScreens(email);
        assertNotNull(ObjectBoxBika.queryUserLoginBika(email));
        assertFalse(((String) SPBikaUtils.get(app, ConstantBika.TOKEN, "")).isEmpty());
    }

    @Test
    public void termsAndPrivacyOpenInWebPages() {
        UserRegisterBikaActivity register = accountScreen(true);
        Spanned agreement = (Spanned) register.userRegisterBikaBinding.loginTvAgreement.getText();
        for (ClickableSpan span : agreement.getSpans(0, agreement.length(), ClickableSpan.class)) {
            // Only the span that starts at offset 0 is clicked; it must open the terms page, while
            // the privacy page is reached from settings below.
            if (agreement.getSpanStart(span) == 0) span.onClick(register.userRegisterBikaBinding.loginTvAgreement);
        }
        assertEquals(ApiBikaService.URL_TERM_SERVICE, loadedUrl(nextStarted(WebBikaActivity.class)));
        settings(startLoggedIn()).activitySettingBikaBinding.clPolicySetting.performClick();
        assertEquals(ApiBikaService.URL_PRIVACY_POLICY, loadedUrl(nextStarted(WebBikaActivity.class)));
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        startLoggedIn();
        // Replacing the in-memory token and then asking for user info makes the next request run
        // with a token the backend rejects; the test expects the login screen and an emptied saved
        // token.
        ConstantBika.LOGIN_TOKEN_BIKA = "expired";
        LiveEventBus.get("bika_user_info_request").post("");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        nextStarted(LoginBikaActivity.class);
        assertEquals("", SPBikaUtils.get(app, ConstantBika.TOKEN, ""));
    }

    @Test
    public void logOutFromSettingsReturnsToLogin() {
        settings(startLoggedIn()).activitySettingBikaBinding.clOutSetting.performClick();
        shownDialog(R.id.kh).findViewById(R.id.kh).performClick();
        nextStarted(LoginBikaActivity.class);
        assertEquals("", SPBikaUtils.get(app, ConstantBika.TOKEN, ""));
    }

    @Test
    public void signingInAgainKeepsOneSavedAccountAndDeactivatingRemovesIt() {
        String email = "screen" + (++emails) + "@test.example";
        // log out and sign in again with the same e-mail: still one saved row
        settings(registerThroughScreens(email)).activitySettingBikaBinding.clOutSetting.performClick();
        shownDialog(R.id.kh).findViewById(R.id.kh).performClick();
        nextStarted(LoginBikaActivity.class).loginBikaBinding.user.performClick();
        submit(nextStarted(UserLoginBikaActivity.class), email, "secret1");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainBikaActivity main = nextStarted(MainBikaActivity.class);
        // Signing in again with the same e-mail must update the existing saved row, not add a
        // second.
        assertEquals(1, ObjectBoxBika.queryAllLoginUserBika().size());
        settings(main).activitySettingBikaBinding.clDisableSetting.performClick();
        // Confirming the a77 dialog deactivates the account; the sign-in screen's list of saved
        // accounts must then be empty.
        shownDialog(R.id.a77).findViewById(R.id.a77).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        nextStarted(LoginBikaActivity.class).loginBikaBinding.user.performClick();
        UserLoginBikaActivity signIn = nextStarted(UserLoginBikaActivity.class);
        assertNull(ObjectBoxBika.queryUserLoginBika(email));
        assertTrue(signIn.loginUserList.isEmpty());
    }

    @Test
    public void updateCheckShowsDialogOrToast() {
        settings(startLoggedIn()).activitySettingBikaBinding.clUpdatesSetting.performClick();
        // With the backend's default version name the check only shows the nf toast and no h5
        // dialog.
        assertEquals(app.getString(R.string.nf), lastToast());
        assertNull(shownDialog(R.id.h5));
        // A higher version name on the backend makes the next launch show the h5 update dialog;
        // passing null in finally restores the default.
        BikaBackend.setVersionName("9.9.9");
        try {
            startLoggedIn();
            assertNotNull(shownDialog(R.id.h5));
        } finally {
            BikaBackend.setVersionName(null);
        }
    }

    @Test
    public void mainStartConnectsImRtmBillingAndService() {
        startLoggedIn();
        // Waits until all four clients report ready, then checks that the IM user id is the prefix
        // "global-yame" plus the signed-in uid.
        waitFor(() -> RongYunClientBikaUtils.isConnect && AgoraRTMBikaInstanceUtils.getInstance().bikaInitSuccess()
                && GooglePayBikaUtil.getInstance().clientReady() && BikaAIHelper.getInstance().isInitSuc());
        assertEquals("global-yame" + BaseDataBikaUtil.getInstance().getUserInfo().getUid(), RongIMClient.getCurrentUserId());
    }

    @Test
    public void firstRunShowsNoticeGiftAndAsksForNotifications() {
        // Notifications are turned off so the app has a reason to ask for the POST_NOTIFICATIONS
        // permission.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainBikaActivity main = startLoggedIn();
        assertEquals(false, SPBikaUtils.get(app, ConstantBika.FIRST_LOGIN_BIKA, true));
        shownDialog(R.id.gz).findViewById(R.id.gz).performClick();
        // Advances the main looper clock by 600 ms so a step the app posts with a delay after the
        // gz dialog closes has run before the gx dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(shownDialog(R.id.gx));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void accountInputRulesShowTheirMessages() {
        UserRegisterBikaActivity register = accountScreen(true);
        // Each bad input must leave its own toast: a malformed address gives ji, a five-character
        // password gives jj.
        submit(register, "ab@c", "secret1");
        assertEquals(app.getString(R.string.ji), lastToast());
        submit(register, "someone@test.example", "12345");
        assertEquals(app.getString(R.string.jj), lastToast());
        // 55 characters plus "@t.example" (10) makes a 65-character address, over the limit of 60
        // that the i9 message is formatted with.
        submit(register, "x".repeat(55) + "@t.example", "secret1");
        assertEquals(String.format(app.getString(R.string.i9), "60"), lastToast());
        // Unchecks the policy box; submitting then shows the h9 dialog, and clicking it must leave
        // the box unchecked and start no screen.
        register.userRegisterBikaBinding.ivCheckLogin.performClick();
        submit(register, "someone@test.example", "secret1");
        shownDialog(R.id.h9).findViewById(R.id.h9).performClick();
        assertFalse(register.mIsCheckPolicy);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void replyEnvelopeCodes() throws Exception {
        List<String> raw = new ArrayList<>();
        NetCallBackBika rawCallBack = new NetCallBackBika() {
            @Override
            public void onSuccessBika(String response, int id) {
                raw.add(response);
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                raw.add("failure");
            }
        };
        // Four replies go in but only three callbacks are expected: the code-0 body is passed
        // through whole, 1006 shows its msg as a toast and fails, and of the HTML text and code
        // 5404 exactly one adds a second failure.
        rawCallBack.onResponse("{\"code\":0,\"msg\":\"success\",\"data\":true}", 0);
        rawCallBack.onResponse("{\"code\":1006,\"msg\":\"busy\",\"data\":null}", 0);
        assertEquals("busy", lastToast());
        rawCallBack.onResponse("<html>", 0);
        rawCallBack.onResponse("{\"code\":5404,\"msg\":\"\",\"data\":null}", 0);
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":true}", "failure", "failure"), raw);

        List<String> decrypted = new ArrayList<>();
        DecryptBikaCallBack decryptCallBack = new DecryptBikaCallBack() {
            @Override
            public void onSuccessBika(String response, int id) {
                decrypted.add(response);
            }

            @Override
            public void onFailureBika(Call call, Exception e, int id) {
                decrypted.add("failure");
            }
        };
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Encrypts a small JSON with AES/ECB and the app's own key, then Base64 without line
        // breaks, so the data field matches what DecryptBikaCallBack expects to decrypt.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DecodeBikaUtils.normalKeyBika().getBytes(StandardCharsets.UTF_8), "AES"));
        String data = Base64.encodeToString(cipher.doFinal("{\"uid\":7}".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        decryptCallBack.onResponse("{\"code\":0,\"msg\":\"success\",\"data\":\"" + data + "\"}", 0);
        // A success envelope with null data reaches onSuccessBika as an empty string.
        decryptCallBack.onResponse("{\"code\":0,\"msg\":\"success\",\"data\":null}", 0);
        decryptCallBack.onResponse("{\"code\":1001,\"msg\":\"unknown\",\"data\":null}", 0);
        assertEquals("unknown", lastToast());
        decryptCallBack.onResponse("{\"code\":5001,\"msg\":\"\",\"data\":null}", 0);
        // The two error codes add one failure between them, and 1001 shows its msg as a toast; by
        // the end one of these replies must also have started the login screen, checked on the
        // next line.
        assertEquals(List.of("{\"uid\":7}", "", "failure"), decrypted);
        nextStarted(LoginBikaActivity.class);
    }

    /** Launcher, login screen, then the sign-in screen, or the register screen reached from it. */
    private UserRegisterBikaActivity accountScreen(boolean register) {
        Robolectric.buildActivity(StartBikaActivity.class).setup();
        nextStarted(LoginBikaActivity.class).loginBikaBinding.user.performClick();
        UserLoginBikaActivity signIn = nextStarted(UserLoginBikaActivity.class);
        // The return compiles only because UserLoginBikaActivity is a UserRegisterBikaActivity, so
        // the sign-in screen shares the register screen's binding and submit works on both.
        if (!register) return signIn;
        signIn.userRegisterBikaBinding.tvRegister.performClick();
        return nextStarted(UserRegisterBikaActivity.class);
    }

    /**
     * Fills the account and password fields and taps the login button; any toast, dialog or
     * request that follows is left for the caller to check.
     */
    private static void submit(UserRegisterBikaActivity screen, String email, String password) {
        screen.userRegisterBikaBinding.etAccountLogin.setText(email);
        screen.userRegisterBikaBinding.etPasswordLogin.setText(password);
        screen.userRegisterBikaBinding.tvLogin.performClick();
    }

    /** Registers the e-mail account on the register screen and enters the main screen. */
    private MainBikaActivity registerThroughScreens(String email) {
        submit(accountScreen(true), email, "secret1");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted(MainBikaActivity.class);
    }

    /** Settings, reached from the main screen's Me tab. */
    private UserSettingBikaActivity settings(MainBikaActivity main) {
        // Idling the main looper right after switching tabs lets the switch run before
        // userBikaFragment and its binding are read.
        main.mCustomTabBikaView.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        main.userBikaFragment.userBinding.llSetUser.performClick();
        return nextStarted(UserSettingBikaActivity.class);
    }

    /** An e-mail account on the backend, not signed in; the password is "secret1". */
    private String createAccount() {
        String email = "account" + (++emails) + "@test.example";
        // Creates the account straight through the backend's login endpoint, sending the lowercase
        // MD5 of "secret1" as the password and asserting errorCode 0 in the reply's data.
        String body = "{\"source\":5,\"optType\":0,\"uid\":0,\"token\":\"token\",\"openId\":\"" + email + "\","
                + "\"password\":\"" + AppBikaUtils.md5("secret1").toLowerCase() + "\"}";
        Request req = new Request.Builder().url(host + "/pixiu/bika/login")
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build();
        // try-with-resources closes the response; an IOException becomes an AssertionError so
        // callers need no throws clause.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            assertEquals(0, JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("errorCode").getAsInt());
            return email;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the showing app dialog that holds a view with this id, or null. */
    private static View shownDialog(int id) {
        // getShownDialogs also returns dialogs already closed, so isShowing filters them out; only
        // CustomDialogBika dialogs count, and the first one holding the id wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof CustomDialogBika && ((CustomDialogBika) d).getDialogView().findViewById(id) != null) {
                return ((CustomDialogBika) d).getDialogView();
            }
        }
        return null;
    }

    /**
     * Reads the last URL the screen's WebView was asked to load, recorded by its Robolectric
     * shadow.
     */
    private static String loadedUrl(WebBikaActivity web) {
        return shadowOf(web.webBikaBinding.webViewBika).getLastLoadedUrl();
    }

    /** The text of the latest toast, plain or with the app's own view. */
    private static String lastToast() {
        // Idles the main looper first so toasts posted from callbacks are already shown before the
        // latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without a custom view gives its text directly; one with the app's view is read
        // by concatenating every TextView inside it.
        if (toast.getView() == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    /**
     * Depth-first walk that appends TextView text in child order; a view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
