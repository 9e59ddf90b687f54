/*
 * Confirms a diamond purchase by looking up productId in the cached diamond catalogue. On a match
 * it fills the title, bonus hint and sum text, and adds purchased plus bonus diamonds to the
 * static userCallLineTopUpDiamond counter. showDialogBika and closeDialogBika act only while the
 * activity is reported running and discard any exception. getInstance returns a new object each
 * time.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.utilsbika.JudeBikaUtils;
import com.zentetec.bika.live.utilsbika.SpannableStringBikaUtils;
import com.zentetec.bika.live.utilsbika.videocall.CallLineCalculateDiamondBika;

public class BuyDiamondSuccessDialogBika {
    public static BuyDiamondSuccessDialogBika getInstance(){
        return new BuyDiamondSuccessDialogBika();
    }

    public void showBugDiamondSuccessBika(Activity activity, String productId, Integer addSend){
        CustomDialogBika customDialog = new CustomDialogBika(activity, R.layout.fo, R.style.gq,true, WindowManager.LayoutParams.WRAP_CONTENT);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        customDialog.setCanceledOnTouchOutside(true);
        View view = customDialog.getDialogView();
        TextView titleTv = view.findViewById(R.id.a7v);
        TextView hintTv = view.findViewById(R.id.a7x);
        TextView sumTv = view.findViewById(R.id.a9w);
        ProductInfoBikaBean productInfoBikaBean = BaseDataBikaUtil.getInstance().getProductInfo();
        View closeBtn = view.findViewById(R.id.gu);
        closeBtn.setOnClickListener(v -> closeDialogBika(activity,customDialog));
        // Every entry whose id matches updates both the counter and the texts. With no match the
        // counter is unchanged, the views keep the layout's content, and the dialog is still
        // shown.
        for(BikaProductInfo item : productInfoBikaBean.getDiamonds()){
            if(TextUtils.equals(item.getProductId(),productId)){
                // addSend is unboxed here, so it must not be null. For example, a 100-diamond
                // product with addSend 20 adds 120 to the counter and shows "100+20".
                int temp = item.getDiamond().intValue() + addSend.intValue();
                CallLineCalculateDiamondBika.userCallLineTopUpDiamond = CallLineCalculateDiamondBika.userCallLineTopUpDiamond + (long) temp;

                titleTv.setText(activity.getString(R.string.l0,activity.getString(R.string.hu,String.valueOf(item.getDiamond()))));
                hintTv.setText(activity.getString(R.string.ip,String.valueOf((addSend))));
                sumTv.setText(item.getDiamond()+"+"+addSend);

                SpannableStringBikaUtils.setSpannableTextColor(String.valueOf(addSend),activity.getResources().getString(R.string.ip),R.color.re,hintTv);

            }
        }
        showDialogBika(activity,customDialog);
    }

    /**
     * Skips showing when the dialog is already visible or the activity is not running; any
     * exception from show() is dropped.
     */
    public void showDialogBika(Activity context, Dialog mDialog){
        try{
            if (!mDialog.isShowing() && JudeBikaUtils.isActivityRunning(context)) {
                mDialog.show();
            }
        }catch (Exception e){
        }
    }

    public void closeDialogBika(Activity context, Dialog mDialog){
        if (mDialog != null && mDialog.isShowing() && JudeBikaUtils.isActivityRunning(context)) {
            try {
                // cancel() comes first so cancel listeners fire. Nothing happens unless the dialog
                // is showing and the activity is running.
                mDialog.cancel();
                mDialog.dismiss();
            }catch (Exception e){
            }
        }
    }
}
