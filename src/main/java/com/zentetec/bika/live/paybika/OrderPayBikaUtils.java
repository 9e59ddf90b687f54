/*
 * Creates an order on the server for a chosen product, then starts payment in the way the response
 * names: Play Billing for the "google" channel, an in-app web page when linkType is 0, or an
 * external browser otherwise. doBikaPay fills the fields that getOrderParamsBika reads for the
 * request body, so it must run first. A failed request or a response without a data block calls
 * startWebPage with an empty title and url.
 */
package com.zentetec.bika.live.paybika;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zentetec.bika.live.base.BaseBikaActivity;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.OrderCreateParamsBika;
import com.zentetec.bika.live.bean.OrderPayCallBikaBean;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.inter.IWebPageStartBika;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class OrderPayBikaUtils {
    public BikaProductInfo productItem;
    /**
     * Static, so it is shared by all instances; the order callback reads whatever the latest
     * doBikaPay set when the response arrives.
     */
    public static String productId = "";
    public String channelName;
    public String methodCode;
    public String countryBean;
    public IWebPageStartBika iWebPageStartBika;

    /**
     * Returns a new instance on each call, so the non-static fields belong to one payment attempt.
     */
    public static OrderPayBikaUtils getInstance(){
        return new OrderPayBikaUtils();
    }

    //在服务端创建订单，再根据返回的渠道发起支付
    public OrderPayBikaUtils doBikaPay(Activity activity, BikaProductInfo productItem, String channelName, String methodCode, String country, IWebPageStartBika iWebPageStartBika){
        // With no product it returns null and sends nothing. Otherwise it returns this as soon as
        // the request is queued, before any response.
        if (productItem == null)
            return null;
        productId = productItem.getProductId();
        this.productItem = productItem;
        this.channelName = channelName;
        this.methodCode = methodCode;
        this.iWebPageStartBika = iWebPageStartBika;
        this.countryBean = country;

        // The body is built from the fields set above, so they must be assigned before this call.
        createBikaOrder(activity);
        return this;
    }

    /**
     * Closes the loading dialog, then opens the payment url with a VIEW intent in a new task. Any
     * exception, such as no app able to handle the url, falls back to startWebPage with empty
     * strings.
     */
    public final void startBrowserBika(OrderPayCallBikaBean.DataDTO payBean, Activity mActivity){
        try{
            if(mActivity instanceof BaseBikaActivity){
                ((BaseBikaActivity) mActivity).dismissDialog();
            }
            Intent action = new Intent();
            action.setAction(Intent.ACTION_VIEW);
            action.setData(Uri.parse(payBean.getPageUrl()));
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(action);
        }catch (Exception e){
            iWebPageStartBika.startWebPage("","");
        }
    }

    public final void createBikaOrder(Activity activity){
        //创建订单接口
        OkHttpUtils.postString()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/create/order"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(getOrderParamsBika()))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String result, int id) {
                        OrderPayCallBikaBean orderPayCallBikaBean = JsonBikaUtil.parseJsonToBean(result, OrderPayCallBikaBean.class);
                        OrderPayCallBikaBean.DataDTO payBean = orderPayCallBikaBean.getData();


                        if (payBean != null) {
                            // The constant is on the left, so a null channel name falls through to
                            // the web branch.
                            if ("google".equals(payBean.getChannelName())) {
                                if (activity instanceof BaseBikaActivity) {
                                    ((BaseBikaActivity) activity).dismissDialog();
                                }
                                // Rebuilds the SKU in the same prefix form used by
                                // queryBikaSkuDetailsAsync. It passes the server order id as the
                                // profile id and the current user id as the account id.
                                GooglePayBikaUtil.getInstance().purchaseBikaInApp(activity, ConstantBika.PRODUCT_NAME_GOOGLE + "_" + productId, payBean.getOrderId(), String.valueOf(ConstantBika.getCurrentUserIdBika()));
                            } else {
                                // linkType 0 opens the in-app page titled with the product name;
                                // any other value opens the external browser.
                                if (payBean.getLinkType() == 0) {
                                    iWebPageStartBika.startWebPage(productItem.getTitle(), payBean.getPageUrl());
                                } else {
                                    startBrowserBika(payBean, activity);
                                }
                            }
                        } else {
                            iWebPageStartBika.startWebPage("","");
                        }
                    }
                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {
                        iWebPageStartBika.startWebPage("","");
                    }
                });
    }
    /**
     * The channel name is sent as the channel id.
     */
    public final OrderCreateParamsBika getOrderParamsBika() {
        OrderCreateParamsBika orderCreateParamsBika = new OrderCreateParamsBika();
        orderCreateParamsBika.setProductId(productId);
        orderCreateParamsBika.setMethodCode(methodCode);
        orderCreateParamsBika.setChannelId(channelName);
        orderCreateParamsBika.setCountry(countryBean);
        return orderCreateParamsBika;
    }
}
