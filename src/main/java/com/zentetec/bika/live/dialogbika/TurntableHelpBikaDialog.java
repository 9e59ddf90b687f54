/*
 * Builds and shows the turntable's small modal dialogs from one shared instance that holds no
 * state. Each method creates a new CustomDialogBika with the same style and window animation,
 * turns off closing on outside touch, wires its buttons to close it through
 * CommonBikaUtil.closeDialogBika, and then shows it with CommonBikaUtil.showDialogBika. A dialog
 * can differ in its layout, in the text it fills in, and in what its buttons do besides closing
 * it: opening the diamond quick-buy flow, or reporting a yes/no choice to a caller's callback.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.inter.IBooleanBikaCallBack;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class TurntableHelpBikaDialog {
    /**
     * Created eagerly, public and not final, so getInstance returns whatever this field holds at
     * the time of the call.
     */
    public static TurntableHelpBikaDialog turntableHelpBikaDialog = new TurntableHelpBikaDialog();

    public static TurntableHelpBikaDialog getInstance() {
        return turntableHelpBikaDialog;
    }

    @SuppressLint("StringFormatMatches")
    public void showTurntableHelp(Activity activity) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.dw, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches ignored, the wired buttons are the dialog's own way to dismiss it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        View view = customDialog.getDialogView();
        TextView tvTurntableHelp = view.findViewById(R.id.a92);
        // getString itself puts the four literal values into the resource's placeholders; the
        // outer String.format gets no further arguments.
        String helpString = String.format(activity.getString(R.string.m5, "36", "24", "6", "6"));
        tvTurntableHelp.setText(helpString);

        // Closing goes through CommonBikaUtil with the activity rather than calling dismiss
        // directly.
        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });
        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    /**
     * No text is filled in at runtime; the dialog's only wired action closes it.
     */
    public void showWagerSuccess(Activity activity) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.ds, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        View view = customDialog.getDialogView();

        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });
        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    /**
     * tipsText is shown exactly as given, with no formatting or resource lookup.
     */
    public void showWagerFailure(Activity activity, String tipsText) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.dp, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        View view = customDialog.getDialogView();
        TextView tvFailureTips = view.findViewById(R.id.a7j);
        tvFailureTips.setText(tipsText);

        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });

        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    public void showFreeDiamondFailure(Activity activity) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.dr, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        View view = customDialog.getDialogView();

        // The r6 view only closes the dialog, while the kh view below also starts a purchase.
        view.findViewById(R.id.r6).setOnClickListener(view1 -> {
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });
        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            // This dialog is closed first, and then the quick-buy flow is requested from
            // BuyDiamondBikaDialog with the arguments 3 and false.
            CommonBikaUtil.closeDialogBika(activity, customDialog);
            BuyDiamondBikaDialog.getInstance().quickBuyDiamondCallBika(activity, 3,
                    false);
        });

        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    /**
     * The callback gets true from the a6r view and false from the a6q view, and each path closes
     * the dialog. The callback runs before closeDialogBika, so it runs while the dialog is still
     * showing.
     */
    public void showWagerTopUpUnLock(Activity activity, IBooleanBikaCallBack booleanBikaCallBack) {
        CustomDialogBika customDialog = new CustomDialogBika(
                activity, R.layout.dx, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        View view = customDialog.getDialogView();

        TextView tvLock = view.findViewById(R.id.a6r);
        tvLock.setOnClickListener(view1 -> {
            booleanBikaCallBack.getStatue(true);
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });

        view.findViewById(R.id.a6q).setOnClickListener(view12 -> {
            booleanBikaCallBack.getStatue(false);
            CommonBikaUtil.closeDialogBika(activity, customDialog);
        });

        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

}
