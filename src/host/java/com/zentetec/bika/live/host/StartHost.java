// The app's host program (not a test): runs the app under Robolectric against the backend stand-in, prints its screen and writes target/start-screen.png.
package com.zentetec.bika.live.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.loginbika.LoginBikaActivity;
import com.zentetec.bika.live.loginbika.UserRegisterBikaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import server.BikaBackend;

/**
 * Started by {@code mvn -B -q test -Pstart}: the backend stand-in on loopback (unless -Dbika.host names a server), then
 * the manifest's launcher activity and every activity the app starts after it. With -Dbika.email and -Dbika.password
 * it signs in on the login screens, or registers when the sign-in does not open the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
    private Application app;
    private Activity screen;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (System.getProperty("bika.host") == null) {
            System.setProperty("bika.host", BikaBackend.start(app.getString(R.string.ba)));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        open(launcher.setClassName(app, found.get(0).activityInfo.name));
        follow();
        String email = System.getProperty("bika.email");
        if (email != null && screen instanceof LoginBikaActivity) {
            ((LoginBikaActivity) screen).loginBikaBinding.user.performClick();
            follow();
            enter(email);
            if (screen instanceof UserRegisterBikaActivity) {
                ((UserRegisterBikaActivity) screen).userRegisterBikaBinding.tvRegister.performClick();
                follow();
                enter(email);
            }
        }
        show();
    }

    /** Types the account into the screen's fields and taps its login button. */
    private void enter(String email) throws Exception {
        UserRegisterBikaActivity account = (UserRegisterBikaActivity) screen;
        account.userRegisterBikaBinding.etAccountLogin.setText(email);
        account.userRegisterBikaBinding.etPasswordLogin.setText(System.getProperty("bika.password", ""));
        account.userRegisterBikaBinding.tvLogin.performClick();
        follow();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the app's main thread and opens each activity it starts, until nothing new starts for a few seconds. */
    private void follow() throws Exception {
        long quiet = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = System.currentTimeMillis() + 4000;
            }
            Thread.sleep(50);
        }
    }

    /** Prints the visible texts of the screen and of the dialogs over it, and draws them into the PNG. */
    private void show() throws Exception {
        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View top = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            print(top);
            canvas.save();
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
