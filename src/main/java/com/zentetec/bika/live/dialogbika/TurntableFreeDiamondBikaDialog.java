/*
 * Shows a centred dialog whose message formats a string resource with the fixed argument "5". The
 * single button or a touch outside closes it.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

public class TurntableFreeDiamondBikaDialog {

    /**
     * Created eagerly when the class loads. getInstance always returns this object, which holds no
     * dialog state, so each call still builds a fresh dialog.
     */
    public static TurntableFreeDiamondBikaDialog turntableFreeDiamondBikaDialog = new TurntableFreeDiamondBikaDialog();

    public static TurntableFreeDiamondBikaDialog getInstance() {
        return turntableFreeDiamondBikaDialog;
    }

    public void showGiveDiamondGameDialog(Activity activity) {
        CustomDialogBika customDialogBika = new CustomDialogBika(activity, R.layout.db, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = customDialogBika.getWindow();
        window.setWindowAnimations(R.style.gv);
        customDialogBika.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER);
        AppBikaUtils.dialogSecureBika(customDialogBika);
        View view = customDialogBika.getDialogView();
        TextView sureBtn = view.findViewById(R.id.t7);
        TextView content = view.findViewById(R.id.a7s);
        // String.format fills the resource's placeholder with the String "5", so a %s placeholder
        // works, but a %d placeholder would throw IllegalFormatConversionException.
        content.setText(String.format(activity.getString(R.string.m2), "5"));
        sureBtn.setOnClickListener(v -> CommonBikaUtil.closeDialogBika(activity, customDialogBika));
        CommonBikaUtil.showDialogBika(activity, customDialogBika);
    }

}
