/*
 * Shows a help bottom sheet, opened fully, with shortcuts to the main page, the VIP store and the
 * diamond store, plus a close view. startMainUserBika opens the main activity on a chosen tab and
 * finishes the calling activity.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.base.MainBikaActivity;
import com.zentetec.bika.live.tab4.DiamondStoreBikaActivity;
import com.zentetec.bika.live.tab4.VipStoreActivity;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;

public class FeedBackHelpDialogBikaUtils {

    /**
     * 帮助
     *
     * @param activity
     */
    public static void showHelpDialogBika(Activity activity) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.gm);
        View view = activity.getLayoutInflater().inflate(R.layout.dj, null);
        bottomSheetDialog.setContentView(view);
        // The parent is the sheet container, and it exists only after setContentView.
        // BottomSheetBehavior.from needs that container and throws if the view has no bottom-sheet
        // behaviour.
        ViewGroup parent = (ViewGroup) view.getParent();
        BottomSheetBehavior<View> from =
                BottomSheetBehavior.from(parent);
        // The sheet opens fully expanded instead of at its peek height.
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        setViewPageStart(activity, view, bottomSheetDialog);
        if (JudeBikaUtils.isActivityRunning(activity)) {
            bottomSheetDialog.show();
        }
    }

    public static void setViewPageStart(Activity activity, View dialogView,
                                        BottomSheetDialog bottomSheetDialog) {
        dialogView.findViewById(R.id.vj).setOnClickListener(v -> {
            //首页
            startMainUserBika(activity, 0, 0);
        });
        dialogView.findViewById(R.id.vi).setOnClickListener(v -> {
            //会员中心
            activity.startActivity(new Intent(activity, VipStoreActivity.class));
        });
        dialogView.findViewById(R.id.vh).setOnClickListener(v -> {
            //钻石中心
            activity.startActivity(new Intent(activity,
                    DiamondStoreBikaActivity.class));
        });
        dialogView.findViewById(R.id.r3).setOnClickListener(v -> {
            //关闭
            CommonBikaUtil.closeDialogBika(activity, bottomSheetDialog);
        });
    }



    /**
     * bottom跳转tab
     *
     * @param act
     * @param selectPage 选中position
     */
    public static void startMainUserBika(Activity act, int selectPage, int openType) {
        Intent intent = new Intent(act, MainBikaActivity.class);
        // MainBikaActivity receives the tab index and open type under the keys startIndex and
        // openType.
        intent.putExtra("startIndex", selectPage);
        intent.putExtra("openType", openType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
        // The caller is finished, so going back does not return to it.
        act.finish();
    }
}
