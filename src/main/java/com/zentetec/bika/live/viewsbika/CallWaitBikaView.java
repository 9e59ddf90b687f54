/*
 * Shows a call-waiting dialog with the user's avatar, the anchor's avatar and background, and an
 * animated waiting text. It makes no network request and has no timeout, so the caller must end it
 * with dismissDialog. Closing clears the text animation, sets the shared RTM caller listener to
 * null and closes the dialog. showWaitViewBika has to run first because it sets the activity and
 * anchor that the view binding reads.
 */
package com.zentetec.bika.live.viewsbika;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AnchorwomanBikaBean;
import com.zentetec.bika.live.callbika.AgoraRTMBikaInstanceUtils;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.GlideBikaUtils;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.WaitTextTipsBika;

import io.reactivex.disposables.CompositeDisposable;

public class CallWaitBikaView {
    public CustomDialogBika resultDialog;
    public Activity activity;
    public AnchorwomanBikaBean anchorBean;
    public ImageView ivAnchor, ivUser;
    public TextView tvWaiting;
    /**
     * Holds the waiting-text subscription started in initDialogViewBika.
     */
    public CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * 关闭等待界面
     */
    public void closeDialog(final Dialog dialog) {
        mDisposable.clear();
        // Sets the singleton RTM caller listener to null, so any listener registered there stops
        // receiving responses.
        AgoraRTMBikaInstanceUtils.getInstance().setCallerRespListener(null);
        CommonBikaUtil.closeDialogBika(activity, dialog);
    }

    /**
     * Reads activity and anchorBean, so it only works after showWaitViewBika has set them.
     */
    public final void initDialogViewBika(View view) {
        ivAnchor = view.findViewById(R.id.pj);
        ivUser = view.findViewById(R.id.sp);
        tvWaiting = view.findViewById(R.id.aa1);
        ImageView ivAnchorBg = view.findViewById(R.id.q7);
        GlideBikaUtils.loadImageBikaRes(activity, ivUser, BaseDataBikaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.fk);
        GlideBikaUtils.loadImageBikaRes(activity, ivAnchor, anchorBean.getAvatar(), R.mipmap.fk);
        GlideBikaUtils.loadImageBika(activity, ivAnchorBg, anchorBean.getAvatar());
        mDisposable.add(WaitTextTipsBika.startCallWaitTipsBika(tvWaiting));
    }

    /**
     * 主动关闭Dialog
     */
    public void dismissDialog(){
        closeDialog(resultDialog);
    }

    /**
     * 展示呼叫等待界面
     */
    public void showWaitViewBika(Activity mActivity, AnchorwomanBikaBean anchorBean) {
        this.anchorBean = anchorBean;
        activity = mActivity;
        resultDialog = new CustomDialogBika(mActivity, R.layout.ge, R.style.gq, true);
        resultDialog.getWindow().setWindowAnimations(R.style.gt);
        resultDialog.setCanceledOnTouchOutside(false);
        // Consumes every key, including back, so only dismissDialog closes the dialog.
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        initDialogViewBika(resultDialog.getDialogView());
        // The dialog is built either way but is shown only while the activity is running. If the
        // activity is not running, it stays hidden and its text animation keeps running until
        // dismissDialog.
        if (JudeBikaUtils.isActivityRunning(mActivity)) {
            resultDialog.show();
        }
    }
}
