package com.zentetec.bika.live.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.loginbika.LoginBikaActivity;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.app.TipsBika;

/**
 * Process start: sets up the shared context, HTTP client, local database and toasts, and tracks
 * whether any activity of the app is visible.
 */
public class ApplicationBika extends Application {

    public static Context contextBika;
    /**
     * True while the outgoing-call screen is dialing.
     */
    public static boolean isDialingBika = false;
    public static int virtualCallAnswerCount = 0;

    /**
     * Started activities. 0 means the app is in the background.
     */
    public int startedCountBika = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        contextBika = this;
        // Must come first: the HTTP host and the token lookup read this context.
        BasicCommonBika.initCommonBika(this, LoginBikaActivity::launch);
        ToastUtils.init(this);
        TipsBika.init(this);
        NetWorkApplication.initOkHttpBika();
        ObjectBoxBika.init(this);
        registerActivityLifecycleCallbacks(new ForegroundCallbacksBika());
    }

    /**
     * Keeps ConstantBika.appOnForeground current and posts "bika_notification_change": true (start
     * the local notifications) when the app goes to the background, false when it comes back.
     */
    public class ForegroundCallbacksBika implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCountBika++ == 0) {
                ConstantBika.appOnForeground = true;
                LiveEventBus.get("bika_notification_change").post(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCountBika == 0) {
                ConstantBika.appOnForeground = false;
                LiveEventBus.get("bika_notification_change").post(true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
