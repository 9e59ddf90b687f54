/*
 * Shows a centred notice dialog whose text comes from a string resource. The close button, the OK
 * button and a touch outside all just close it, with no other action.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;

public class NewUserGiveDiamondBikaDialog {
    public static NewUserGiveDiamondBikaDialog getInstance() {
        // Returns a new instance on each call, and every call builds its own dialog.
        return new NewUserGiveDiamondBikaDialog();
    }

    @SuppressLint("StringFormatInvalid")
    public void showGiveDiamondBika(Activity activity) {
        CustomDialogBika customDialogBika = new CustomDialogBika(activity, R.layout.fx, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = customDialogBika.getWindow();
        window.setWindowAnimations(R.style.gv);
        // Unlike the confirmation dialogs, this one can be dismissed by tapping outside it.
        customDialogBika.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER);
        View view = customDialogBika.getDialogView();
        ImageView closeBtn = view.findViewById(R.id.r7);
        TextView tvOk = view.findViewById(R.id.gx);
        TextView tvDes = view.findViewById(R.id.a7x);
        closeBtn.setOnClickListener(v -> CommonBikaUtil.closeDialogBika(activity, customDialogBika));
        tvOk.setOnClickListener(v -> {
            CommonBikaUtil.closeDialogBika(activity, customDialogBika);
        });
        // String.replace removes every '#' in the resource text, not only the first, before it is
        // shown.
        tvDes.setText(activity.getString(R.string.hn).replace("#", ""));
        CommonBikaUtil.showDialogBika(activity, customDialogBika);
    }
}
