/*
 * A Dialog subclass that inflates its layout in the constructor, so callers can find and wire
 * views through getDialogView before showing it. The view is attached as content only in onCreate,
 * which runs on the first show. When isFullView is set, the content gets the screen width and
 * dialogHeight; otherwise the layout keeps its own size.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zentetec.bika.live.utilsbika.app.DisplayMetricsBikaUtil;

public class CustomDialogBika extends Dialog {

    public Context context;
    public boolean isFullView = false;
    public int dialogHeight;
    public View dialogView;

    public CustomDialogBika(Context context, int id, int themId) {
        super(context, themId);
        this.context = context;
        // Inflating with a null root drops the root's XML layout params. This is why onCreate
        // passes explicit params in full-view mode.
        dialogView = LayoutInflater.from(context).inflate(id, null, false);
    }

    public CustomDialogBika(Context context, int id, int themId, boolean isFullView) {
        super(context, themId);
        this.context = context;
        this.isFullView = isFullView;
        // Without an explicit height, full-view dialogs take the whole screen height.
        dialogHeight = DisplayMetricsBikaUtil.getScreenHeight(context);
        dialogView = LayoutInflater.from(context).inflate(id, null, false);
    }

    public CustomDialogBika(Context context, int id, int themId, boolean isFullView, int height) {
        super(context, themId);
        this.context = context;
        this.isFullView = isFullView;
        // The height can also be a LayoutParams constant; HintDialogBikaUtils passes WRAP_CONTENT
        // so the content uses the screen width but its own height.
        dialogHeight = height;
        dialogView = LayoutInflater.from(context).inflate(id, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFullView and dialogHeight must be set before the first show, because onCreate reads
        // them only once.
        if (isFullView) {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(DisplayMetricsBikaUtil.getScreenWidth(context),
                            dialogHeight);
            setContentView(dialogView, layoutParams);
        } else {
            setContentView(dialogView);
        }

    }

    public View getDialogView() {
        return dialogView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

}
