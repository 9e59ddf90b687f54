package com.zentetec.bika.live;

import static org.junit.Assert.assertNotNull;

import com.zentetec.bika.live.base.StartBikaActivity;
import com.zentetec.bika.live.loginbika.LoginBikaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SessionJobsTest extends BikaTestBase {

    @Test
    public void startWithoutTokenOpensLogin() {
        Robolectric.buildActivity(StartBikaActivity.class).setup();
        LoginBikaActivity login = nextStarted(LoginBikaActivity.class);
        assertNotNull(login.loginBikaBinding.user);
    }

    @Test
    public void startWithTokenOpensMain() {
        assertNotNull(startLoggedIn());
    }
}
