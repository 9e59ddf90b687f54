/*
 * Asks the user to confirm muting during a call and reports the answer through
 * IBooleanBikaCallBack. Each of the two views reports its value and then closes the dialog.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.inter.IBooleanBikaCallBack;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class CallMuteBikaDialog {


    /**
     * 显示通话开启静音提示
     *
     * @param activity
     */
    public void showMuteHint(Activity activity, IBooleanBikaCallBack booleanCallBack) {
        CustomDialogBika cancelDialog =
                new CustomDialogBika(activity, R.layout.d6, R.style.gq);
        // Outside touches do not dismiss it. If the back key cancels the dialog, no listener is
        // set for that, so the callback is not called.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.getWindow().setWindowAnimations(R.style.gt);
        cancelDialog.getWindow().setGravity(Gravity.CENTER);
        View dialogView = cancelDialog.getDialogView();
        TextView tvCancel = dialogView.findViewById(R.id.kj);
        tvCancel.setOnClickListener(view -> {
            // The callback runs before the close, with true for this view and false for the other
            // one.
            booleanCallBack.getStatue(true);
            CommonBikaUtil.closeDialogBika(activity, cancelDialog);
        });
        dialogView.findViewById(R.id.h8).setOnClickListener(view -> {
            booleanCallBack.getStatue(false);
            CommonBikaUtil.closeDialogBika(activity, cancelDialog);
        });
        // The dialog is shown only after both listeners are in place.
        CommonBikaUtil.showDialogBika(activity, cancelDialog);
    }

}
