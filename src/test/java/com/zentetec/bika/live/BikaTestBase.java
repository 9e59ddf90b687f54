package com.zentetec.bika.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.base.StartBikaActivity;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import server.BikaBackend;

/** Starts the backend stand-in once per sandbox and gives the tests the app's own start. */
@RunWith(RobolectricTestRunner.class)
public abstract class BikaTestBase {
    protected static String host;
    protected ApplicationBika app;

    @Before
    public void startBackend() {
        app = (ApplicationBika) RuntimeEnvironment.getApplication();
        // a new process: no screen of an earlier test is alive
        if (AppActivityStackBikaUtil.activityStack != null) AppActivityStackBikaUtil.activityStack.clear();
        if (host == null) {
            host = BikaBackend.start(app.getString(R.string.ba));
            System.setProperty("bika.host", host);
        }
    }

    private static int accounts;

    /** Registers a new account on the backend stand-in and stores its token as the app does; returns the token. */
    protected String registerAccount() {
        String body = "{\"source\":5,\"optType\":0,\"uid\":0,\"token\":\"token\",\"openId\":\"user" + (++accounts) + "@test.example\","
                + "\"password\":\"" + AppBikaUtils.md5("secret1").toLowerCase() + "\"}";
        Request req = new Request.Builder().url(host + "/pixiu/bika/login")
                .post(RequestBody.create(body, MediaType.parse("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            String token = JsonParser.parseString(r.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("accessToken").getAsString();
            SPBikaUtils.put(app, ConstantBika.TOKEN, token);
            return token;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logged in with a new account: the launcher loads the basic data and opens the main screen. */
    protected MainBikaActivity startLoggedIn() {
        registerAccount();
        Robolectric.buildActivity(StartBikaActivity.class).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted(MainBikaActivity.class);
    }

    /** Runs the main looper until cond holds: replies arrive from OkHttp's threads. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected final List<ActivityController<?>> screens = new ArrayList<>();

    /** The main screen releases IM, RTM and billing when the system destroys it, as at the end of a session. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            if (c.get() instanceof MainBikaActivity && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // lets dismiss listeners run: they cancel timers that would outlive the test
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, created and shown as the system would. */
    protected <T extends Activity> T nextStarted(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started, expected " + cls.getSimpleName());
        if (!cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }
}
