/*
 * Reports a finished purchase to up to three places: Adjust as revenue, Facebook app events as a
 * purchase, and the app's own server by trade id. Each SDK report runs only when its own value is
 * present. The server report is attempted after them on every call that gets that far.
 */
package com.zentetec.bika.live.commionbika;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.PriceNormalizeBikaUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.Currency;

import okhttp3.Call;

@SuppressWarnings("unused")
public class ReportBuyInfoEventBika {

    /**
     * Created once when the class loads, from the application context, so that context must
     * already be set before this class is first used.
     */
    public static final AppEventsLogger fbLogger = AppEventsLogger.newLogger(ApplicationBika.contextBika);

    /**
     * @param tradeId        订单id
     * @param payAmount      付款金额
     * @param currency       付款币种
     * @param payType        付款类型
     * @param goodsId        商品id
     * @param productName    商品名字
     * @param contentPriceNew 商品的价格
     */
    public static void reportBuySuccessBika(Long tradeId, Long payAmount, String currency, String payType, String goodsId, String productName, Long contentPriceNew) {
        // Skipped when Adjust is disabled or no amount was given; the Facebook and server reports
        // below still run.
        if (Adjust.isEnabled() && payAmount != null) {
            AdjustEvent event = new AdjustEvent(ConstantPayBika.EVENT_ADJUST_PURCHASE);
            // The amount is divided by 100, so payAmount 1999 becomes revenue 19.99 in the given
            // currency.
            event.setRevenue(payAmount / 100.0 , currency);
            event.setOrderId(String.valueOf(tradeId));
            Adjust.trackEvent(event);
        }
        // The Facebook purchase uses the normalized contentPriceNew, not payAmount, and is skipped
        // when that price is null.
        if (contentPriceNew != null) {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, goodsId);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productName);
            params.putString("fb_payment_channel", payType);
            BigDecimal numberNomalized = new BigDecimal(PriceNormalizeBikaUtils.normalizePriceBika(contentPriceNew));
            // Currency.getInstance throws on a null or unrecognized code, which also stops the
            // server report below.
            fbLogger.logPurchase(numberNomalized, Currency.getInstance(currency), params);
        }
        // Reached whether or not either SDK report was sent.
        reportSeviceBika(tradeId);
    }

    /**
     * 向服务器上报订单
     *
     * @param tradeId 订单id
     */
    public static void reportSeviceBika(Long tradeId) {
        // Sends tradeId as a query parameter on a GET; a null tradeId is sent as the text "null"
        // by String.valueOf.
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/report/trade"))
                .addParams("tradeId", String.valueOf(tradeId))
                .build()
                .execute(new NetCallBackBika() {
                    // Both callbacks are empty, so the server's answer and any failure are ignored
                    // and nothing is retried.
                    @Override
                    public void onSuccessBika(String response, int id) {

                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {

                    }
                });
    }

}
