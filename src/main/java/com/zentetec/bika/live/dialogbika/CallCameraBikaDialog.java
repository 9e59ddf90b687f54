/*
 * Asks, in a centred dialog that ignores outside taps, whether to turn on the camera, and reports
 * the answer through mCallBack: true for the open button, false for the hang-up view. Each handler
 * reports before closing the dialog, so the callback runs while the dialog is still on screen.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.inter.IBooleanBikaCallBack;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class CallCameraBikaDialog {
    public void showCameraHint(Activity activity, IBooleanBikaCallBack mCallBack){
        CustomDialogBika customDialog = new CustomDialogBika(activity, R.layout.d5, R.style.gq);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        customDialog.getWindow().setGravity(Gravity.CENTER);
        View view = customDialog.getDialogView();

        TextView openCamera = view.findViewById(R.id.kj);
        openCamera.setOnClickListener(v -> {
            mCallBack.getStatue(true);
            CommonBikaUtil.closeDialogBika(activity,customDialog);
        });

        View hangUpTv = view.findViewById(R.id.h8);

        hangUpTv.setOnClickListener(v -> {
            mCallBack.getStatue(false);
            CommonBikaUtil.closeDialogBika(activity,customDialog);
        });

        CommonBikaUtil.showDialogBika(activity,customDialog);
    }
}
