/*
 * Drives the report-and-block flow for one target user. showReportAnchorBottomSheet offers three
 * choices: report, block or cancel. Report opens showReportChatBottomSheet, which first looks in
 * the local ObjectBox blacklist of the current user; a target already listed goes straight to
 * BlackListAddDialogBika. Otherwise a dialog lists the report reasons built by getReportsDataBika,
 * filled by setViewData and wired by setClickListener, and confirming calls
 * addServiceBlackListBika. That method posts the uid on the "bika_black_list_data" LiveEventBus
 * channel, at once when reportSource is -1, or else only after the server accepts the block,
 * together with a local save, an unread-count refresh and the blacklist dialog.
 */
package com.zentetec.bika.live.commionbika;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.report.FiltrationBlackListDataBika;
import com.zentetec.bika.live.commionbika.report.ReportBikaAdapter;
import com.zentetec.bika.live.dialogbika.BlackListAddDialogBika;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.tab3.RongYunClientBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlackListAddBikaUtils {

    /**
     * 黑名单 举报
     *
     * @param targetUId 用户uid
     */
    public static void showReportChatBottomSheet(String targetUId, Context context,int reportSource ,int type) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Activity activity = (Activity) context;
        //进来查看是否已经有黑名单
        if (targetUId != null && !TextUtils.equals("0",targetUId)){
            LocalBlackListBikaEntity blackListBikaEntity = ObjectBoxBika.queryBlackListBika(Long.parseLong(targetUId));
            // The target is already blacklisted by this user, so the reason list is skipped and
            // only the blacklist dialog is shown.
            if (blackListBikaEntity != null){
                BlackListAddDialogBika.getInstance().addBlackListDialogBika(activity,targetUId,reportSource,type);
                return;
            }
        }
        // Dialog height is WRAP_CONTENT, and the next line stops a touch outside it from closing
        // it.
        CustomDialogBika dialog = new CustomDialogBika(activity, R.layout.dl, R.style.gq,
                true, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.gt);
        View view = dialog.getDialogView();
        // The adapter is created first because setClickListener registers the item click handler
        // on it.
        ReportBikaAdapter reportBikaAdapter = setViewData(context, view);
        setClickListener(activity, targetUId, reportSource, type, dialog, view, reportBikaAdapter);

        // The dialog is shown through CommonBikaUtil rather than by calling dialog.show()
        // directly.
        CommonBikaUtil.showDialogBika(activity, dialog);
    }

    /**
     * Stretches the dialog view to fill its parent and shows the reason strings in a vertical
     * list. The adapter is returned so the caller can attach the selection handler.
     */
    public static ReportBikaAdapter setViewData(Context context, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView recyclerView = view.findViewById(R.id.a1z);
        ReportBikaAdapter reportBikaAdapter = new ReportBikaAdapter(getReportsDataBika(context));
        recyclerView.setAdapter(reportBikaAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return reportBikaAdapter;
    }

    /**
     * 添加黑名单
     */
    public static void addServiceBlackListBika(String user_id, Activity activity, int reportSource, int type) {
        // reportSource -1 only notifies listeners with the uid: there is no request, no local
        // entry and no dialog.
        if (reportSource == (-1)){
            LiveEventBus.get("bika_black_list_data").post(user_id);
            return;
        }
        // GET request with targetUid and type "0". The method's own type argument is not sent; it
        // is only stored in the local entry on success.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlBika("/pixiu/bika/app/update-black-list"))
                .addParams("targetUid",user_id)
                .addParams("type","0")
                .build()
                .execute(new NetCallBackBika() {
                    // Success path: the local entry (target uid, current user, type) is added
                    // before the event is posted. Then the unread count is recalculated and the
                    // blacklist dialog is opened on the given activity.
                    @Override
                    public void onSuccessBika(String result, int requestId) {
                        //刷新数据和消息列表
                        FiltrationBlackListDataBika.addLocalBlackBika(new LocalBlackListBikaEntity(Long.parseLong(user_id),
                                ConstantBika.getCurrentUserIdBika(),type));
                        LiveEventBus.get("bika_black_list_data").post(user_id);
                        // 更新未读
                        RongYunClientBikaUtils.getInstance(activity).setTotalUnreadCount();
                        //添加到黑名单
                        BlackListAddDialogBika.getInstance().addBlackListDialogBika(activity,user_id,reportSource,type);
                    }

                    // On failure nothing is saved and no event is posted; the report dialog was
                    // already closed by the caller.
                    @Override
                    public void onFailureBika(Call call, Exception e, int requestId) {}
                });
    }


    /**
     * 设置点击事件
     */
    public static void setClickListener(Activity activity, String targetUId, int reportSource, int type, Dialog dialog, View view, ReportBikaAdapter reportBikaAdapter) {
        // Tapping a reason only changes the adapter's highlight through upBGBika; the confirm
        // handler below does not read the chosen position.
        reportBikaAdapter.setOnItemClickListener((adapter, view1, position) -> reportBikaAdapter.upBGBika(position));
        // This button only closes the dialog.
        view.findViewById(R.id.r4).setOnClickListener(v -> CommonBikaUtil.closeDialogBika(activity, dialog));
        // The dialog closes before the request starts, so the request's result arrives after the
        // dialog is gone.
        view.findViewById(R.id.a67).setOnClickListener(v -> {
            CommonBikaUtil.closeDialogBika(activity, dialog);
            addServiceBlackListBika(targetUId,activity, reportSource,type);
        });
    }



    /**
     * 黑名单 举报
     *
     * @param targetUId 用户uid
     */
    public static void showReportAnchorBottomSheet(Context context, String targetUId, int reportSource) {

        // Same requirement as above: context must be an Activity.
        Activity activity = (Activity) context;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.gm);
        View view = activity.getLayoutInflater().inflate(R.layout.fk, null);
        // Report choice: dismiss the sheet, then open the reason list with type 0.
        view.findViewById(R.id.a9g).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            showReportChatBottomSheet(targetUId, context, reportSource, 0);
        });
        // Block choice: dismiss the sheet and send the block directly with type 1, without the
        // reason list.
        view.findViewById(R.id.a6b).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            addServiceBlackListBika(targetUId,(Activity) context, reportSource, 1);
        });
        view.findViewById(R.id.a6k).setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.setContentView(view);
        // The sheet is shown only when JudeBikaUtils.isActivityRunning reports the activity as
        // running; otherwise it is built but never displayed.
        if (JudeBikaUtils.isActivityRunning(activity)) {
            bottomSheetDialog.show();
        }
     }

     /**
      * Returns six resource strings in a fixed order; adapter positions 0 to 5 map to them in that
      * order.
      */
     public static List<String> getReportsDataBika(Context context){
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.lq));
        list.add(context.getResources().getString(R.string.ln));
        list.add(context.getResources().getString(R.string.lm));
        list.add(context.getResources().getString(R.string.lo));
        list.add(context.getResources().getString(R.string.lr));
        list.add(context.getResources().getString(R.string.lp));
        return list;
     }
}
