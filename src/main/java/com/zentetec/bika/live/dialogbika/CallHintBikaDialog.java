/*
 * Shows a centred hint dialog with a transparent background for a called-user match. The dialog is
 * returned so the caller can dismiss it later.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class CallHintBikaDialog {


    public static CallHintBikaDialog getInstance() {
        return new CallHintBikaDialog();
    }

    /**
     * 用户被叫匹配
     */
    public CustomDialogBika hintWringCalledBika(Activity activity) {
        CustomDialogBika noDataDialog = new CustomDialogBika(activity, R.layout.dc, R.style.gr);
        noDataDialog.setCanceledOnTouchOutside(true);
        noDataDialog.getWindow().setGravity(Gravity.CENTER);
        // FLAG_NOT_FOCUSABLE keeps key input focus with the activity behind the dialog, not with
        // the dialog window.
        noDataDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        noDataDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CommonBikaUtil.showDialogBika(activity, noDataDialog);
        // The returned reference is the caller's only handle for closing this dialog, since the
        // class keeps none.
        return noDataDialog;
    }


}
