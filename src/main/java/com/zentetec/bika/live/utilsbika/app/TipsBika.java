/*
 * Shows centered toasts with custom views, using an application context that init stores once.
 * show builds a rounded, light-gray card with black text in code. Both showLoginFailToast variants
 * instead inflate a layout resource and recolor its text view in red tones. init must run before
 * any other method, since every method reads the static context.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentetec.bika.live.R;

public class TipsBika {

    /**
     * Set only by init; every method here dereferences it, so it must be set first.
     */
    public static Context context;

    public static void init(Application context) {
        TipsBika.context = context;
    }

    public static View createTextToastView(String tips) {

        float cornerRadius = dp2px(6);
        // The eight radii give each of the four corners the same x and y radius. The null inset
        // and inner-radius arguments make the shape a solid rounded rectangle.
        RoundRectShape rr = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius
                , cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        // An alpha of 225 out of 255 makes the gray background slightly translucent.
        drawable.getPaint().setColor(Color.argb(225, 240, 240, 240));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        layout.setBackground(drawable);


        TextView textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(15);
        textView.setText(tips);
        // Adds 4 dp of extra space between lines, with a spacing multiplier of 1.
        textView.setLineSpacing(dp2px(4), 1);
        textView.setTextColor(Color.BLACK);
        layout.addView(textView);

        return layout;
    }

    /**
     * duration is passed straight to Toast.setDuration, so Toast.LENGTH_SHORT or LENGTH_LONG are
     * the expected values.
     */
    public static void show(String content, int duration) {


        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createTextToastView(content));

        toast.show();
    }

    public static void show(String content) {
        show(content, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a fixed string resource; the String overload below shows the caller's text in a
     * different red.
     */
    public static void showLoginFailToast() {
        Context context = TipsBika.context;
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.fz, null);
        TextView tvMsg=root.findViewById(R.id.a_j);
        tvMsg.setText(context.getString(R.string.ni));
        tvMsg.setTextColor(Color.parseColor("#FF1E38"));
        toast.setView(root);
        toast.show();
    }

    public static void showLoginFailToast(String msg) {
        Context context = TipsBika.context;
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View root = LayoutInflater.from(context).inflate(R.layout.fz, null);
        TextView tvMsg=root.findViewById(R.id.a_j);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.parseColor("#FF6161"));
        toast.setView(root);
        toast.show();
    }

    public static int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density
        // 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (dpValue * scale + 0.5f);
    }



}
