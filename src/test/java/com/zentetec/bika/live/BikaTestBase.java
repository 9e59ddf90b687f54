package com.zentetec.bika.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentetec.bika.live.base.ApplicationBika;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.BikaBackend;

/** Starts the backend stand-in once per sandbox and gives the tests the app's own start. */
@RunWith(RobolectricTestRunner.class)
public abstract class BikaTestBase {
    protected static String host;
    protected ApplicationBika app;

    @Before
    public void startBackend() {
        app = (ApplicationBika) RuntimeEnvironment.getApplication();
        if (host == null) {
            host = BikaBackend.start(app.getString(R.string.ba));
            System.setProperty("bika.host", host);
        }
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

    /** The next activity the app started, created and shown as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T nextStarted(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started, expected " + cls.getSimpleName());
        if (!cls.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
