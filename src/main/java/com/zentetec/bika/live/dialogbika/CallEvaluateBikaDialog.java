/*
 * Shows a rating dialog that asks the user to score the app and routes them by score: four stars
 * or more opens the app's store listing, while lower scores show a message field and end with a
 * toast. firstEvaluateBika builds the dialog, saves the time it popped, and passes the view to
 * setEvaluateViewBika. That method colours the app name in the title and then calls
 * initListenerBika. Pressing the submit view, whatever the score, stores IS_EVALUATE as 1 and
 * closes the dialog.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

public class CallEvaluateBikaDialog {

    /**
     * A new instance is returned on every call, since the class keeps no state of its own.
     */
    public static CallEvaluateBikaDialog getInstance() {
        return new CallEvaluateBikaDialog();
    }

    /**
     * 弹出第一次评价
     */
    public void firstEvaluateBika(Activity activity) {
        CustomDialogBika customDialog = new CustomDialogBika(activity, R.layout.fq, R.style.gq);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        customDialog.setCanceledOnTouchOutside(false);
        View dialogView = customDialog.getDialogView();
        setEvaluateViewBika(activity, customDialog, dialogView);
        // The pop time is written before showDialogBika is called, so it is stored whether or not
        // the dialog ends up visible.
        SPBikaUtils.put(activity, ConstantBika.IS_POP_EVALUATE, TimeBikaUtils.getCurrentTimeInLong());
        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    public final void setEvaluateViewBika(Activity activity, CustomDialogBika dialog, View dialogView) {
        EditText et_msg = dialogView.findViewById(R.id.ml);
        TextView tv_title = dialogView.findViewById(R.id.a_i);
        String appName = activity.getResources().getString(R.string.i_);
        // The app name is put into the format string, and indexOf then finds where it landed so
        // that only that substring gets the colour span.
        String strContent = String.format(activity.getResources().getString(R.string.ic), appName);
        int indexApName = strContent.indexOf(appName);
        int[] indexSpareColor = {indexApName};
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(strContent);
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#15132A")), indexSpareColor[0],
                indexSpareColor[0] + appName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_title.setText(spannableStr);

        // The coloured title is passed on so the rating listener can bring it back when the score
        // rises to four again.
        initListenerBika(activity, dialog, dialogView, et_msg, tv_title, spannableStr);
    }

    public final void initListenerBika(Activity activity, CustomDialogBika dialog, View dialogView, EditText et_msg, TextView tv_title, SpannableStringBuilder spannableStr) {
        // A one-element array lets the rating lambda change a value that the submit lambda reads.
        // It starts at 4, so submitting without touching the bar counts as a high score and opens
        // the store.
        int[] starIndex = {4};
        RatingBar bar = dialogView.findViewById(R.id.a0v);
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The cast drops the fraction, so a rating of 3.5 becomes 3 and falls below the
            // threshold.
            starIndex[0] = (int) rating;
            // A rating of 4 or 5 hides the message field and restores the coloured title. A rating
            // below 4 shows the field and switches to a plain prompt.
            if (rating >= 4) {
                et_msg.setVisibility(View.GONE);
                tv_title.setText(spannableStr);
            } else {
                et_msg.setVisibility(View.VISIBLE);
                tv_title.setText(activity.getString(R.string.ib));
            }
        });
        dialogView.findViewById(R.id.gy).setOnClickListener(v -> {
            if (starIndex[0] < 4) {
                ToastUtils.show(R.string.n3);
            } else {
                openMarketBika(activity, activity.getPackageName());
            }
            // IS_EVALUATE is set on both branches, whether the user saw the toast or went to the
            // store.
            SPBikaUtils.put(activity, ConstantBika.IS_EVALUATE, 1);
            CommonBikaUtil.closeDialogBika(activity, dialog);
        });
        // This view only closes the dialog and does not set IS_EVALUATE.
        dialogView.findViewById(R.id.ra).setOnClickListener(v -> CommonBikaUtil.closeDialogBika(activity, dialog));
    }


    public void openMarketBika(Context context, String appId) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW);
            // First it tries the market URI, limited to the Google Play package, and starts it
            // only if resolveActivity finds an app that can handle it.
            in.setData(Uri.parse("market://details?id=" + appId));
            in.setPackage("com.android.vending");// 这里对应的是谷歌商店
            if (in.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(in);
            } else {
                // If that fails, it falls back to the web listing URL. If nothing can open that
                // either, the method does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException anf) {
            anf.printStackTrace();
        }
    }

}
