/*
 * Confirms a VIP purchase by finding productId in the cached VIP catalogue and taking the dialog
 * title from that product. A non-zero addVipTime fills the bonus hint and the "+N" sum and colours
 * the number; zero hides both views. showDialogBika and closeDialogBika act only while the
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

public class BuyVipSuccessDialogBika {
    public static BuyVipSuccessDialogBika getInstance(){
        return new BuyVipSuccessDialogBika();
    }

    public void showBuyVipSuccessBika(Activity activity, String productId, Integer addVipTime){
        CustomDialogBika customDialog = new CustomDialogBika(activity, R.layout.fp, R.style.gq,true, WindowManager.LayoutParams.WRAP_CONTENT);
        customDialog.getWindow().setWindowAnimations(R.style.gt);
        customDialog.setCanceledOnTouchOutside(true);
        View customView = customDialog.getDialogView();
        TextView titleTv = customView.findViewById(R.id.a7v);
        TextView hintTv = customView.findViewById(R.id.a7x);
        TextView sumTv = customView.findViewById(R.id.a9w);
        ProductInfoBikaBean productInfoBikaBean = BaseDataBikaUtil.getInstance().getProductInfo();
        View closeBtn = customView.findViewById(R.id.gu);
        closeBtn.setOnClickListener(v -> closeDialogBika(activity,customDialog));
        // With no matching product the views keep the layout's own content, and the dialog is
        // still shown.
        for(BikaProductInfo item : productInfoBikaBean.getVipMembers()){
            if(TextUtils.equals(item.getProductId(),productId)){
                titleTv.setText(activity.getString(R.string.l0,item.getTitle()));

                // addVipTime is unboxed here, so a null value throws. For example, 7 shows "+7"
                // and fills the R.string.ip hint with 7.
                if(addVipTime.intValue() != 0){
                    hintTv.setText(activity.getString(R.string.ip,String.valueOf(addVipTime)));
                    sumTv.setText("+"+addVipTime);
                    SpannableStringBikaUtils.setSpannableTextColor(String.valueOf(addVipTime),activity.getResources().getString(R.string.ip),R.color.re,hintTv);
                }else {
                    hintTv.setVisibility(View.GONE);
                    sumTv.setVisibility(View.GONE);
                }
            }
        }
        showDialogBika(activity,customDialog);
    }


    /**
     * Skips showing when the dialog is already visible or the activity is not running; exceptions
     * from show() are dropped.
     */
    public void showDialogBika(Activity context, Dialog mDialog){
        try{
            if (!mDialog.isShowing() && JudeBikaUtils.isActivityRunning(context)) {
                mDialog.show();
            }
        }catch (Exception e){
        }
    }

    /**
     * Closes only a showing dialog in a running activity. cancel() runs first so cancel listeners
     * fire, and failures are swallowed.
     */
    public void closeDialogBika(Activity context, Dialog mDialog){
        if (mDialog != null && mDialog.isShowing() && JudeBikaUtils.isActivityRunning(context)) {
            try {
                mDialog.cancel();
                mDialog.dismiss();
            }catch (Exception e){
            }
        }
    }
}
