/*
 * Builds hint dialogs for updates, app restarts, login or do-not-disturb prompts, account
 * deletion, plain text notices, a content warning and a mark-all-read bottom sheet. Most methods
 * build a CustomDialogBika, wire buttons that act and then call closeDialog, and show it through
 * CommonBikaUtil.showDialogBika; the bottom sheet is shown directly. closeDialog also clears the
 * shared singleton, so after a close getInstance returns a new object. The class keeps no other
 * fields, so the only effect is a change of instance.
 */
package com.zentetec.bika.live.dialogbika;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.MessageListBeanBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.AppUserLoginBikaEntity;
import com.zentetec.bika.live.loginbika.LoginBikaActivity;
import com.zentetec.bika.live.networkbika.NetRequestBikaUtils;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 提示框
 */
public class HintDialogBikaUtils {

    /**
     * Created lazily by getInstance and set back to null by closeDialog.
     */
    public static HintDialogBikaUtils utils;

    public static HintDialogBikaUtils getInstance() {
        if (utils == null) {
            utils = new HintDialogBikaUtils();
        }
        return utils;
    }

    /**
     * 版本更新提示
     *
     * @param activity
     */
    public void upDateDialog(Activity activity) {
        // The dy layout is also used by hintTextDialogBika, which overwrites its texts.
        CustomDialogBika noDataDialog =
                new CustomDialogBika(activity, R.layout.dy,
                        R.style.gq);
        noDataDialog.setCanceledOnTouchOutside(false);
        View dialogView = noDataDialog.getDialogView();
        TextView tvCancel = dialogView.findViewById(R.id.kh);
        tvCancel.setOnClickListener(view -> {
            // The confirm view opens the store listing through CommonBikaUtil and then closes; the
            // other view only closes.
            CommonBikaUtil.openMarketBika(activity, activity.getPackageName());
            closeDialog(activity, noDataDialog);
        });

        dialogView.findViewById(R.id.h5).setOnClickListener(view -> closeDialog(activity, noDataDialog));
        CommonBikaUtil.showDialogBika(activity, noDataDialog);
    }

    /**
     * 无数据提示，需要重启App
     *
     * @param activity
     */
    public void noDataHintReStartBika(Activity activity) {
        CustomDialogBika customDialog =
                new CustomDialogBika(activity, R.layout.de,
                        R.style.gq);
        customDialog.setCanceledOnTouchOutside(false);
        View view = customDialog.getDialogView();
        // This dialog has one button and no cancel view; the restart starts before the dialog is
        // closed.
        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            AppBikaUtils.rootStartBika(activity);
            closeDialog(activity, customDialog);
        });
        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    /**
     * dialog检验提示
     *
     * @param activity
     */
    public void hintTextDialogBika(Activity activity, int type) {
        CustomDialogBika customDialog =
                new CustomDialogBika(activity, R.layout.dy,
                        R.style.gs);
        customDialog.setCanceledOnTouchOutside(false);
        View view = customDialog.getDialogView();
        TextView tvTitle = view.findViewById(R.id.a5f);
        // Type 1 shows the login prompt text; any other type shows the other string.
        tvTitle.setText(type == 1 ? activity.getString(R.string.j6) : activity.getString(R.string
                .ko));
        TextView tvSure = view.findViewById(R.id.kh);
        tvSure.setText(activity.getString(R.string.hj));
        TextView tvCancel = view.findViewById(R.id.h5);
        tvCancel.setText(activity.getString(R.string.hi));

        // Type 1 opens the login screen; any other type posts true on bika_disturb.
        tvSure.setOnClickListener(view12 -> {
            if (type == 1) {
                LoginBikaActivity.launch();
            } else {
                LiveEventBus.get("bika_disturb").post(true);
            }
            closeDialog(activity, customDialog);
        });

        tvCancel.setOnClickListener(view13 -> closeDialog(activity, customDialog));
        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    /**
     * 注销账号
     *
     * @param activity
     */
    public void disableAccountDialogBika(Activity activity) {
        CustomDialogBika disableAccountDialog =
                new CustomDialogBika(activity, R.layout.d9,
                        R.style.gs);
        disableAccountDialog.setCanceledOnTouchOutside(false);
        View view = disableAccountDialog.getDialogView();
        TextView tv_cancel = view.findViewById(R.id.a6j);
        view.findViewById(R.id.a77).setOnClickListener(view1 -> {
            // The dialog stays open until the network callback comes back with the boolean result.
            NetRequestBikaUtils.getInstance().logoutAccountBika(logoutAccount -> {
                if (logoutAccount) {
                    //删除用户Email
                    String userEmail = (String) SPBikaUtils.get(activity, ConstantBika.EMAIL_LOGIN_BIKA, "");
                    if (!TextUtils.isEmpty(userEmail)) {
                        AppUserLoginBikaEntity appUserLoginBikaEntity = ObjectBoxBika.queryUserLoginBika(userEmail);
                        if (appUserLoginBikaEntity != null) {
                            // The saved ObjectBox login record for this email is removed before
                            // the login screen opens.
                            ObjectBoxBika.deleteLoginUserBika(appUserLoginBikaEntity);
                        }
                    }
                    LoginBikaActivity.launch();
                }
                // The dialog closes on both success and failure; on failure nothing else happens.
                closeDialog(activity, disableAccountDialog);
            });
        });
        tv_cancel.setOnClickListener(view12 -> closeDialog(activity, disableAccountDialog));
        CommonBikaUtil.showDialogBika(activity, disableAccountDialog);
    }


    /**
     * 文字检测dialog
     *
     * @param activity
     */
    public void textHintDialogBika(Activity activity, String textHint) {
        CustomDialogBika customDialog =
                new CustomDialogBika(activity, R.layout.de,
                        R.style.gq);
        customDialog.setCanceledOnTouchOutside(false);
        View view = customDialog.getDialogView();
        TextView textView = view.findViewById(R.id.a5f);
        // The caller's text replaces the layout's title.
        textView.setText(textHint);
        view.findViewById(R.id.kh).setOnClickListener(view1 -> {
            closeDialog(activity, customDialog);
        });


        CommonBikaUtil.showDialogBika(activity, customDialog);
    }

    public void showSexyHintBika(Activity activity, ICloseDialogBika closeDialog) {
        CustomDialogBika sexyHintDialg = new CustomDialogBika(activity,
                R.layout.dn, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = sexyHintDialg.getWindow();
        window.setWindowAnimations(R.style.gt);
        // An outside tap cancels the dialog without calling the ICloseDialogBika callback; only
        // the continue view calls it.
        sexyHintDialg.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER);
        View dialogView = sexyHintDialg.getDialogView();
        TextView tvContiune = dialogView.findViewById(R.id.gz);
        tvContiune.setOnClickListener(view -> {
            // The callback runs before the dialog closes.
            closeDialog.closeDialogBika();
            closeDialog(activity, sexyHintDialg);
        });

        CommonBikaUtil.showDialogBika(activity, sexyHintDialg);
    }



    /**
     * 关闭dialog
     */
    public void closeDialog(Activity activity, Dialog dialog) {
        // A null dialog is ignored.
        if (dialog == null) {
            return;
        }
        if (JudeBikaUtils.isActivityRunning(activity)) {
            try {
                if (dialog.isShowing()) {
                    // cancel() fires any cancel listener and dismisses the dialog; dismiss()
                    // follows it.
                    dialog.cancel();
                    dialog.dismiss();
                }
                // The singleton is cleared whenever the activity is running, even if this dialog
                // was not showing. Exceptions are swallowed, so a failed dismiss leaves no trace.
                utils = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Callback that showSexyHintBika calls when the user chooses to continue.
     */
    public interface ICloseDialogBika {
        void closeDialogBika();
    }


    public void showMessageAllReadBottomSheet(Activity activity,
                                              List<MessageListBeanBika> messageListBean) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.gm);
        @SuppressLint("InflateParams") View dialogView =
                activity.getLayoutInflater().inflate(R.layout.g4, null);
        dialogView.findViewById(R.id.a8i).setOnClickListener(v -> {
            // The sheet closes first, then IS_ALL_READ is raised. The unread count is cleared only
            // for conversations that have unread messages.
            bottomSheetDialog.dismiss();
            ConstantChatBika.IS_ALL_READ = true;
            // An empty list clears nothing, but the timer below still posts 0.
            for (int i = 0; i < messageListBean.size(); i++) {
                MessageListBeanBika messageListBeanDara = messageListBean.get(i);
                if (messageListBeanDara.getUnreadMessageCount() > 0) {
                    RongYunClientBikaUtils.getInstance(activity).clearMsgCount(messageListBeanDara.getTargetId());
                }
            }
            // After 100 ms on the main thread, it posts an unread count of 0, reloads the message
            // list and lowers IS_ALL_READ. So the flag is true only for that short window.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        //发消息已读
                        LiveEventBus
                                .get("bika_msg_unread_count").post(0);
                        RongYunClientBikaUtils.getInstance(activity).getMsgListBika();
                        ConstantChatBika.IS_ALL_READ = false;
                    });
        });
        bottomSheetDialog.setContentView(dialogView);
        ViewGroup parent = (ViewGroup) dialogView.getParent();
        BottomSheetBehavior<View> from =
                BottomSheetBehavior.from(parent);
        // Hiding is turned off, so the sheet cannot be dragged down out of view.
        from.setHideable(false);
        // The sheet is shown only while the activity is running.
        if (JudeBikaUtils.isActivityRunning(activity)) {
            bottomSheetDialog.show();
        }
    }

}
