/*
 * Shows a loading dialog built on ProgressDialog whose content is replaced by an inflated custom
 * layout, with no dimming behind it. The static showLoading factory applies a fixed theme and
 * shows the dialog only while the activity is running. The layout work happens later, when the
 * framework calls onCreate during the first show.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

/**
 * Loading弹框
 */
public class LoadingDialogBika extends ProgressDialog {

    public LoadingDialogBika(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once the dialog window exists, so setContentView and the window attributes apply to
        // it; a dialog that is never shown never reaches this.
        init(getContext());
    }

    public final void setLayoutParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A dim amount of zero removes the darkened backdrop, leaving the screen beneath fully
        // visible.
        layoutParams.dimAmount = 0.0f;
        getWindow().setAttributes(layoutParams);
    }

    public final void init(Context context) {
        View rootView = View.inflate(context, R.layout.fr, null);
        setLoadingViewBika(context, rootView);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
        setLayoutParams();
    }

    public static LoadingDialogBika showLoading(Activity activity, boolean cancelable) {
        LoadingDialogBika loadingDialog = new LoadingDialogBika(activity, R.style.gy);
        loadingDialog.setCancelable(cancelable);
        if (JudeBikaUtils.isActivityRunning(activity)) {
            loadingDialog.show();
        }
        // Returned even when the activity was not running, so callers may hold a dialog that was
        // never displayed.
        return loadingDialog;
    }

    public final void setLoadingViewBika(Context context, View rootView) {
    }

}
