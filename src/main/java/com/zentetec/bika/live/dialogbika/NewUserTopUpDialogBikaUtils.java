/*
 * Shows the first top-up offer dialog for a NewUserTopUpBikaBean and hands the purchase to the
 * payment-channel list. The shared instance keeps the open dialog in a field, so a new call closes
 * the old one first. initListener reads that same field when the close button is tapped. The
 * dialog ignores keys and outside touches, so in this code only the close button closes it.
 */
package com.zentetec.bika.live.dialogbika;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.NewUserTopUpBikaBean;
import com.zentetec.bika.live.bean.PayChannelCallBeanBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.paybika.PayChannelBikaUtils;
import com.zentetec.bika.live.utilsbika.CommonBikaUtil;
import com.zentetec.bika.live.utilsbika.PriceNormalizeBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;

import java.util.List;

public class NewUserTopUpDialogBikaUtils {
    public static NewUserTopUpDialogBikaUtils newUserTopUpDialogBikaUtils;
    public CustomDialogBika dialog;

    public static NewUserTopUpDialogBikaUtils getInstance() {
        if (newUserTopUpDialogBikaUtils == null) {
            newUserTopUpDialogBikaUtils = new NewUserTopUpDialogBikaUtils();
        }
        return newUserTopUpDialogBikaUtils;
    }


    public void firstTopUpBika(Activity activity, NewUserTopUpBikaBean newUserTopUpBikaBean) {
        // Closing the earlier dialog before the field is replaced keeps only one offer on screen.
        if (null != dialog) {
            CommonBikaUtil.closeDialogBika(activity, dialog);
        }
        dialog = new CustomDialogBika(activity, R.layout.da, R.style.gq, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.gt);
        dialog.setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.CENTER);
        View view = dialog.getDialogView();
        TextView tvDiamond = view.findViewById(R.id.a7c);
        ImageView ivBgHead = view.findViewById(R.id.qe);
        TextView tvBonus = view.findViewById(R.id.a6c);
        TextView tvTitle = view.findViewById(R.id.a98);
        TextView tvPrice = view.findViewById(R.id.a96);
        TextView tvPay = view.findViewById(R.id.a6e);
        tvDiamond.setText(newUserTopUpBikaBean.getDiamond());
        tvBonus.setText("+" + newUserTopUpBikaBean.getBonus());
        // Thai reverses the order of the two title strings; every other language uses kd followed
        // by kq.
        if (TextUtils.equals("th", ConstantBika.LANG)){
            tvTitle.setText(activity.getString(R.string.kq) + activity.getString(R.string.kd));
        }else {
            tvTitle.setText(activity.getString(R.string.kd) + activity.getString(R.string.kq));
        }
        // A non-empty local price for the product id wins. Otherwise the price is built from the
        // currency symbol, a space and the normalized amount. currentPrice must parse as a long,
        // or Long.valueOf throws NumberFormatException.
        String localPrice = BaseDataBikaUtil.getInstance().getLocalPrice(newUserTopUpBikaBean.getProductId());
        if (TextUtils.isEmpty(localPrice)) {
            tvPrice.setText(AppBikaUtils.getCurrencySymbol(newUserTopUpBikaBean.getCurrency()) + " " + PriceNormalizeBikaUtils.normalizePriceBika(Long.valueOf(newUserTopUpBikaBean.getCurrentPrice())));
        } else {
            tvPrice.setText(localPrice);
        }
        // Turkish, Spanish and Portuguese get a different header image, and every other language
        // keeps the layout's default.
        if (TextUtils.equals("tr", ConstantBika.LANG) || TextUtils.equals("es", ConstantBika.LANG) || TextUtils.equals("pt", ConstantBika.LANG)) {
            ivBgHead.setImageResource(R.mipmap.aj);
        }
        initListener(activity, newUserTopUpBikaBean, view, tvPay);
        // Returning true consumes every key, so back cannot close the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return true;
        });
        CommonBikaUtil.showDialogBika(activity, dialog);
    }

    public final void initListener(Activity activity, NewUserTopUpBikaBean newUserTopUpBikaBean, View view, TextView tvPay) {
        ImageView ivClose = view.findViewById(R.id.r_);
        // The list is read once, when the listeners are set up, not at click time. The pay button
        // uses its first entry, so the list must be non-empty by then, and the bonus must parse as
        // an int.
        List<BikaProductInfo> quickDiamondBika = BaseDataBikaUtil.getInstance().getQuickDiamondBika();
        tvPay.setOnClickListener(v -> {
            PayChannelBikaUtils.getInstance().showPayListBika(activity, new PayChannelCallBeanBika(0, quickDiamondBika.get(0)), Integer.parseInt(newUserTopUpBikaBean.getBonus()));
        });

        ivClose.setOnClickListener(v -> {
            // This uses the dialog field at click time, which is this dialog unless a newer call
            // has replaced it.
            CommonBikaUtil.closeDialogBika(activity, dialog);
        });
    }

}
