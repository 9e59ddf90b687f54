/*
 * Keeps one shared instance that tracks at most one exit-retention dialog, shown when the user
 * leaves a video call (type 1) or the diamond page (any other type). callExitDetainmentBika closes
 * any tracked dialog, builds a full-view dialog that swallows key events, wires its buttons for
 * the given type, and shows it. The exit buttons either post a LiveEventBus event or finish the
 * activity; every button closes the dialog through closeDialog.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.CallCompleteParamBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

public class ExitDetainmentBikaDialog {

    /**
     * Created lazily by getInstance and shared by all callers, so customDialogBika is shared too.
     */
    public static ExitDetainmentBikaDialog utils;
    /**
     * Holds only the most recent dialog. closeDialog clears it after a successful dismiss.
     */
    public CustomDialogBika customDialogBika;

    public static ExitDetainmentBikaDialog getInstance() {
        if (utils == null) {
            utils = new ExitDetainmentBikaDialog();
        }
        return utils;
    }

    /**
     * 退出主播挽留
     * type = 1 视频电话退出
     * type=2 Diamond退出主页
     *
     * @param activity
     */
    public void callExitDetainmentBika(Activity activity, int type) {
        // Any earlier tracked dialog is dismissed first, so two retention dialogs do not stack.
        closeDialog(activity);
        customDialogBika =
                new CustomDialogBika(activity, R.layout.fv, R.style.gq,
                        true);
        customDialogBika.getWindow().setWindowAnimations(R.style.gt);
        customDialogBika.setCanceledOnTouchOutside(false);
        // Returning true consumes every key, including back, so only the dialog's buttons can
        // close it.
        customDialogBika.setOnKeyListener((dialogInterface, i, keyEvent) -> true);
        View viewBinding = customDialogBika.getDialogView();
        // Any type other than 1, not just 2, gets the diamond wording.
        if (type == 1) {
            setCallExitDetainmentBika(activity, viewBinding);
        } else {
            setDiamondExitYo(activity, viewBinding);
        }

        showDialogBika(activity, customDialogBika);

    }

    public void showDialogBika(Activity activity, Dialog dialog) {
        try {
            // The dialog is shown only if it is not already showing and the activity is running.
            // Exceptions from show are ignored.
            if (!dialog.isShowing() && JudeBikaUtils.isActivityRunning(activity)) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }


    public final void setDiamondExitYo(Activity activity, View viewBinding) {
        TextView exitView = viewBinding.findViewById(R.id.gx);
        TextView tvHang = viewBinding.findViewById(R.id.gv);
        TextView tvTitle = viewBinding.findViewById(R.id.a6v);
        // The diamond variant overwrites the title and both button texts, because it shares a
        // layout with the call variant.
        tvTitle.setText(activity.getString(R.string.id));
        exitView.setText(activity.getString(R.string.ie));
        tvHang.setText(activity.getString(R.string.g1));

        exitView.setOnClickListener(v -> {
            closeDialog(activity);
            // The dialog is dismissed before the activity finishes.
            activity.finish();
        });
        tvHang.setOnClickListener(v -> {
            closeDialog(activity);
            // The event carries an empty string, so listeners on bika_buy_diamond get only the
            // signal.
            LiveEventBus.get("bika_buy_diamond").post("");
        });

    }

    public final void setCallExitDetainmentBika(Activity activity, View viewBinding) {
        TextView exitView = viewBinding.findViewById(R.id.gx);
        TextView tvHang = viewBinding.findViewById(R.id.gv);
        // The uid is read when the dialog is built, not when the button is clicked.
        String uId = String.valueOf(BaseDataBikaUtil.getInstance().getUserInfo().getUid());
        exitView.setOnClickListener(v -> {
            closeDialog(activity);
            // Posts a CallCompleteParamBika with the uid and a string resource to whoever listens
            // on bika_hangup_exit.
            LiveEventBus.get("bika_hangup_exit").post(new CallCompleteParamBika(uId,
                    activity.getString(R.string.g5)));
        });
        // In the call variant this view only closes the dialog and keeps the call going.
        tvHang.setOnClickListener(v -> closeDialog(activity));
    }

    public final void closeDialog(Activity activity) {
        // The dialog is dismissed only when it is tracked, the activity is running and it is
        // showing. The reference is cleared only after that dismiss, so a tracked dialog that is
        // not showing stays tracked until the next callExitDetainmentBika replaces it.
        if (customDialogBika != null) {
            if (JudeBikaUtils.isActivityRunning(activity)) {
                if (customDialogBika.isShowing()) {
                    try {
                        customDialogBika.dismiss();
                        customDialogBika = null;
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
