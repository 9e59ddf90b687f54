// Stand-in for com.hjq:toast (not served): shows a plain android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * An unknown resource id throws Resources.NotFoundException in this stub, while the library
     * shows the id itself as text.
     */
    public static void show(int id) {
        show(checkInit().getResources().getText(id));
    }

    /** Empty text shows nothing. May be called from any thread. */
    public static void show(final CharSequence text) {
        final Application app = checkInit();
        if (TextUtils.isEmpty(text)) return;
        Runnable r = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static Application checkInit() {
        if (application == null) throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        return application;
    }
}
