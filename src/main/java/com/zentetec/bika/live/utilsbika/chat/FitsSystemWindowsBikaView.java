/*
 * A ConstraintLayout that, on API 19 and up, drops the left, top and right system window insets
 * and keeps only the bottom one. It does this on both the legacy fitSystemWindows path and the
 * WindowInsets path, so the layout pads itself only at the bottom.
 */
package com.zentetec.bika.live.utilsbika.chat;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FitsSystemWindowsBikaView extends ConstraintLayout {
    public FitsSystemWindowsBikaView(Context context) {
        super(context);
    }

    public FitsSystemWindowsBikaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsBikaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //只保留底部的系统窗口边距
    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The Rect is changed in place before the parent applies it as padding.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.right = 0;
            insets.top = 0;
        }
        return super.fitSystemWindows(insets);
    }

    //android 4.4+
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // replaceSystemWindowInsets returns a new insets object and leaves the original unchanged.
        // Below API 19 the insets are returned as they are, without calling super.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom())) :
                insets;
    }
}
