/*
 * Builds a centered terms-agreement dialog and reports the user's choice through a callback.
 * showLoginCheckPolicyDialog wires the two buttons through initListener: one reports false and the
 * other true, and each then cancels the dialog if the activity is still alive. It also fills a
 * policy text view through setTextPolicyBika, where two clickable spans open the terms-of-service
 * and privacy-policy pages. The dialog is shown only when the activity is running but is returned
 * either way.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.WebBikaActivity;
import com.zentetec.bika.live.networkbika.ApiBikaService;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

/**
 * 注册登录时同意服务条款
 */
public class LoginCheckPolicyDialog {

    public interface ICheckPolicyResult {
        void iCheckPolicyResult(boolean isAgree);
    }

    /**
     * Returns a new object on each call; nothing is cached or shared between calls.
     */
    public static LoginCheckPolicyDialog getInstance() {
        return new LoginCheckPolicyDialog();
    }

    public CustomDialogBika showLoginCheckPolicyDialog(Activity activity, ICheckPolicyResult checkPolicyResult) {
        int root = R.layout.d7;
        CustomDialogBika diagReason = new CustomDialogBika(activity, root, R.style.gq);
        // Touching outside closes the dialog without going through either button, so the callback
        // is not invoked in that case.
        diagReason.setCanceledOnTouchOutside(true);
        Window window = diagReason.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        View diagView = diagReason.getDialogView();
        initListener(activity, checkPolicyResult, diagReason, diagView);

        TextView textView = diagView.findViewById(R.id.a_a);
        TextView tvPolicy = diagView.findViewById(R.id.a6t);
        setTextPolicyBika(activity, tvPolicy);

        // A plain StringBuilder drops any styling, so this second text view shows the same labels
        // with no clickable spans.
        StringBuilder spannableString = new StringBuilder();
        spannableString.append(activity.getString(R.string.jq));
        spannableString.append(activity.getString(R.string.fv));
        spannableString.append(activity.getString(R.string.jr));
        textView.setText(spannableString.toString());
        if (JudeBikaUtils.isActivityRunning(activity)) {
            diagReason.show();
        }
        return diagReason;
    }

    public final void initListener(Activity activity, ICheckPolicyResult policyResult, CustomDialogBika diagReason, View diagView) {
        diagView.findViewById(R.id.h9).setOnClickListener(v -> {
            policyResult.iCheckPolicyResult(false);
            // The callback runs before this check, so it fires even while the activity is
            // finishing; only the cancel is skipped.
            if (!activity.isFinishing() && !activity.isDestroyed() && diagReason.isShowing()) {
                diagReason.cancel();
            }
        });
        diagView.findViewById(R.id.kk).setOnClickListener(v -> {
            policyResult.iCheckPolicyResult(true);
            if (!activity.isFinishing() && !activity.isDestroyed() && diagReason.isShowing()) {
                diagReason.cancel();
            }
        });
    }

    public final void setTextPolicyBika(Activity activity, TextView tvPolicy) {
        String vLeft = activity.getString(R.string.j9);
        String vMid = activity.getString(R.string.jq);
        String vRight = activity.getString(R.string.jr);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(vLeft);
        stringBuilder.append(" ");
        stringBuilder.append(vMid);
        // The span starts after vLeft plus the one-character space; e.g. with a 10-character vLeft
        // and a 6-character vMid it covers indices 11 to 17, exactly vMid.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBikaActivity.webLaunchBika(vMid, ApiBikaService.URL_TERM_SERVICE);
            }
        }, (1 + vLeft.length()), (1 + vLeft.length() + vMid.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(activity.getText(R.string.fv));
        stringBuilder.append(vRight);
        // The end-anchored range works because vRight was just appended last; e.g. a 40-character
        // builder with a 7-character vRight gives a span from 33 to 40.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebBikaActivity.webLaunchBika(vRight, ApiBikaService.URL_PRIVACY_POLICY);
            }
        }, (stringBuilder.length() - vRight.length()), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans still render but taps on them do nothing.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicy.setText(stringBuilder);
    }

}
