/*
 * Wraps one shared Play Billing client for in-app products. initAndConnectBika builds the client
 * once and connects it; a successful setup resets the retry counter, looks up unconsumed purchases
 * and refreshes local prices. Each unconsumed purchase is cached in ObjectBox and consumed. On
 * success its signature and JSON receipt are stored and a "bika_consume_success" event is posted,
 * and sendGooglePaymentToServer later uploads those receipts, deleting each one the server
 * accepts. Whenever the client is not ready, postBikaReconnectMsg only posts a delayed
 * "bika_gplay_reconnect_msg" event whose delay grows with connectCount, which every method here
 * shares along with mGpayClientBika.
 */
package com.zentetec.bika.live.paybika;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.GlReceiptParamsBikaEntity;
import com.zentetec.bika.live.commionbika.db.GooglePaymentOrderBikaEntity;
import com.zentetec.bika.live.networkbika.NetCallBackBika;
import com.zentetec.bika.live.networkbika.NetWorkApplication;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 谷歌支付封装类
 */
public final class GooglePayBikaUtil {

    /**
     * The JVM initializes this holder, and so builds the single instance, the first time
     * getInstance reads INSTANCE.
     */
    public static class SingletonHolder {
        public static final GooglePayBikaUtil INSTANCE = new GooglePayBikaUtil();
    }

    public static GooglePayBikaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GooglePayBikaUtil() {
    }

    public BillingClient mGpayClientBika;
    /**
     * Synchronized so two callers cannot both see a null client and build two. Only the listener
     * from the call that builds the client is kept; later listeners are ignored. The library
     * requires pending purchases to be enabled before build.
     */
    public synchronized void initAndConnectBika(Activity activity, PurchasesUpdatedListener purchasesUpdateListener){
        if (mGpayClientBika == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(activity);
            builder.setListener(purchasesUpdateListener);
            builder.enablePendingPurchases();
            mGpayClientBika = builder.build();
        }
        // Runs on every call, even when the client already existed; startBikaConnection returns at
        // once if the client is already ready.
        startBikaConnection();
    }

    /**
     * 开始连接
     */
    public final void startBikaConnection(){
        // Expects initAndConnectBika to have built the client first, since startConnection is
        // called on mGpayClientBika directly.
        if(clientReady()){
            return;
        }
        mGpayClientBika.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A non-OK setup result is dropped here with no retry; only a disconnect schedules
                // one.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // Resetting makes the next reconnect delay start again at 5 seconds.
                    connectCount = 0;
                    queryBikaPurchases();
                    queryBikaSkuDetailsAsync();
                }
            }

            /**
             * 连接断开
             * 系统连接不上或丢失了网络时会执行到这里 这里做重新连接操作
             */
            @Override
            public void onBillingServiceDisconnected() {
                //发起重新连接
                postBikaReconnectMsg();
            }
        });
    }

    /**
     * 消耗购买内购商品
     */
    public void consumeBikaAsync(Purchase purchase) {
        // Saved before the readiness and state checks, so the purchase is cached locally even when
        // consumption is skipped or deferred.
        savePurchasesBika(purchase);

        //处理重连 检测
        if(!clientReady()){
            //丢失连接的时候
            postBikaReconnectMsg();
            return;
        }

        //需要检测用户是否付款成功
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;

        // Consumption is keyed by the purchase token; once consumed, the same in-app product can
        // be bought again.
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams consumeParams = builder.build();
        // The callback uses the captured purchase, not the returned token, for the signature and
        // original JSON that form the receipt.
        mGpayClientBika.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
                return;
            }

            //保存凭证到本地
            GlReceiptParamsBikaEntity paramsEntity = new GlReceiptParamsBikaEntity();
            paramsEntity.setSign(purchase.getSignature());
            paramsEntity.setReceipt(purchase.getOriginalJson());
            // The receipt stays in local storage until sendGooglePaymentToServer gets a success
            // response for it.
            ObjectBoxBika.putGlReceiptParamsBika(paramsEntity);

            // Posted only after the consume returned OK and the receipt was stored.
            LiveEventBus.get("bika_consume_success").post("consume success");


        });
    }

    /**
     * Posts each stored receipt as its own JSON request. Success deletes that entity; failure
     * leaves it stored, so the next call sends it again.
     */
    public void sendGooglePaymentToServer(){
        List<GlReceiptParamsBikaEntity> entityList = ObjectBoxBika.queryAllGlReceiptParamsBika();
        if (isEmpty(entityList))
            return;
        for (GlReceiptParamsBikaEntity entity : entityList){
            OkHttpUtils.postString()
                    .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/submit/google-receipt"))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(JsonBikaUtil.parseBeanToJson(entity))
                    .build()
                    .execute(new NetCallBackBika() {
                        @Override
                        public void onSuccessBika(String result, int id) {
                            // Deletes the exact entity object captured by this iteration's
                            // callback.
                            ObjectBoxBika.deleteGlReceiptParamsBika(entity);
                        }

                        @Override
                        public void onFailureBika(Call call, Exception e, int id) {

                        }
                    });

        }
    }


    /**
     * 获取商品详情 发起购买
     *
     * @param sku 商品id
     */
    public void purchaseBikaInApp(Activity activity, String sku, String profileId, String accId) {
        // Shows a toast and schedules a reconnect; the purchase itself is not retried.
        if(!clientReady()){
            ToastUtils.show(R.string.is);
            postBikaReconnectMsg();
            return;
        }
        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        // Queries details for only this one SKU, as an in-app product.
        skuDetailsParamsBuilder.setSkusList(Collections.singletonList(sku));
        skuDetailsParamsBuilder.setType(BillingClient.SkuType.INAPP);
        SkuDetailsParams skuDetailsParams = skuDetailsParamsBuilder.build();
        mGpayClientBika.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                return;

            if ( skuDetailsList == null || skuDetailsList.size() <= 0)
                return;

            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            // Per the caller in OrderPayBikaUtils, profileId is the server order id and accId the
            // current user id; Play Billing attaches both to the resulting purchase.
            builder.setObfuscatedProfileId(profileId);
            builder.setObfuscatedAccountId(accId);
            builder.setSkuDetails(skuDetailsList.get(0));
            BillingFlowParams billingFlowParams = builder.build();
            // The purchase result is not returned here; it arrives through the
            // PurchasesUpdatedListener given to initAndConnectBika. Only ITEM_ALREADY_OWNED gets
            // feedback in this method.
            BillingResult billingResultLocal = mGpayClientBika.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResultLocal.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                ToastUtils.show(R.string.li);
            }
        });

    }

    /**
     * 获取当前的订单内容
     *
     * @param purchase
     */
    public final GooglePaymentOrderBikaEntity getGooglePaymentBikaOrderEntity(Purchase purchase,String orderId) {
        // Reported 0 marks the order as not yet sent; reportGoogleOrderBika sets it to 1 after a
        // successful upload.
        GooglePaymentOrderBikaEntity entity = new GooglePaymentOrderBikaEntity();
        entity.setOrderId(orderId);
        entity.setContent(purchase.getOriginalJson());
        entity.setReported(0);
        entity.setCreatedTime(System.currentTimeMillis());
        entity.setSign(purchase.getSignature());
        return entity;
    }

    /**
     * Extra reconnect delay in seconds, added to a base of 5; it grows by 2 per scheduled
     * reconnect and returns to 0 on a successful setup.
     */
    public int connectCount = 0;

    /**
     * 获取商品列表
     */
    public final void queryBikaSkuDetailsAsync() {
        if(!clientReady()){
            //如果发现没有连接则去连接
            postBikaReconnectMsg();
            return;
        }

        //获取服务端商品列表数据
        ProductInfoBikaBean productInfo = BaseDataBikaUtil.getInstance().getProductInfo();

        List<String> skuList = new ArrayList<>();
        // 200 is only an initial capacity; the list holds diamonds followed by VIP members.
        List<BikaProductInfo> bikaProductInfos = new ArrayList<>(200);
        bikaProductInfos.addAll(productInfo.getDiamonds());
        bikaProductInfos.addAll(productInfo.getVipMembers());

        for (BikaProductInfo info : bikaProductInfos){
            // SKU ids are the product-name prefix, an underscore and the server product id, the
            // same form OrderPayBikaUtils builds when buying.
            skuList.add(ConstantBika.PRODUCT_NAME_GOOGLE+"_" + info.getProductId());
        }

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsParamsBuilder.setSkusList(skuList); //要查询的商品id
        skuDetailsParamsBuilder.setType(BillingClient.SkuType.INAPP);
        SkuDetailsParams skuDetailsParams = skuDetailsParamsBuilder.build();


        mGpayClientBika.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> {
            // Result will be delivered through this callback
            //skuDetailsList 每条sku详情


            if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                return;

            if ( skuDetailsList == null)
                return;

            for (SkuDetails skuDetails : skuDetailsList){
                String productId = skuDetails.getSku();
                String localPrice = skuDetails.getPrice(); //根据当前上下文环境获取当前的价格 真是价格
                for (BikaProductInfo info : bikaProductInfos){
                    // Matching uses contains, so the first info whose id is a substring of the SKU
                    // takes the price. For SKU "P_12", an earlier info with id "1" would match
                    // before one with id "12".
                    if (productId.contains(info.getProductId())){
                        info.setLocalPrice(localPrice);
                        break;
                    }
                }
            }

            // addAll copied references, so the prices set above are already on the objects inside
            // productInfo, which is written back whole.
            BaseDataBikaUtil.getInstance().putProductInfo(productInfo);

        });
    }

    /**
     * 延迟发起重连 每次重连间隔递增2秒
     */
    public final void postBikaReconnectMsg(){
        // Example: connectCount 0 gives 5000 ms, then 2 gives 7000 ms, then 4 gives 9000 ms.
        LiveEventBus.get("bika_gplay_reconnect_msg").postDelay("rect",(connectCount+5)*1000 );
        connectCount = connectCount + 2;
    }

    /**
     * 当前连接状态 主动判断是否应该重连
     * @return
     */
    public boolean clientReady(){
        // False before initAndConnectBika and after destroy has cleared the client.
        return mGpayClientBika != null && mGpayClientBika.isReady();
    }

    /**
     * 查询未消耗的订单
     */
    public void queryBikaPurchases(){
        if(!clientReady()){
            //如果发现没有连接则去连接
            postBikaReconnectMsg();
            return;
        }
        //内购商品类型
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType(BillingClient.SkuType.INAPP);
        QueryPurchasesParams queryPurchasesParams = builder.build();
        // Returns owned in-app purchases that have not been consumed; each goes through
        // consumeBikaAsync, which caches it and consumes it if paid.
        mGpayClientBika.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
                    return;

                if (list.size() == 0)
                    return;

                for (Purchase purchase : list){
                    consumeBikaAsync(purchase);  //支付的信息
                }
            }
        });
    }

    /**
     * Ends and clears the client only when it is ready; otherwise the client is kept, and the next
     * initAndConnectBika reuses it with its original listener.
     */
    public void destroy(){
        if(clientReady()){
            mGpayClientBika.endConnection();
            mGpayClientBika = null;
        }
    }

    /**
     * Null and empty lists both count as empty.
     */
    public static <V> boolean isEmpty(List<V> datas){
        if (datas == null || datas.size() == 0)
            return true;
        else {
            return false;
        }
    }

    /**
     * 这里是用来保存订单存储状态的
     *
     * @param purchase
     */
    public final void savePurchasesBika(Purchase purchase) {

        // The key includes the purchase state. With state PURCHASED (1) and order id "A1", the key
        // is "STATUS.1-A1", so a pending and then paid purchase is cached once for each state.
        String orderKey = "STATUS." + purchase.getPurchaseState() + "-" + purchase.getOrderId();

        if (ObjectBoxBika.queryGooglePaymentOrderBika(orderKey) != null)
            return;  //在本地已经缓存了

        // The built key is stored as the entity's orderId.
        ObjectBoxBika.putGooglePaymentOrderBika(getGooglePaymentBikaOrderEntity(purchase,orderKey));

    }

    /**
     * On success the entity is marked reported and saved again; on failure it stays at 0 with
     * nothing retried here.
     */
    public void reportGoogleOrderBika(GooglePaymentOrderBikaEntity googlePaymentOrderBika) {
        OkHttpUtils.postString()
                .url(NetWorkApplication.getFullUrlBika("/pixiu/bika/report/google-order"))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonBikaUtil.parseBeanToJson(googlePaymentOrderBika))
                .build()
                .execute(new NetCallBackBika() {
                    @Override
                    public void onSuccessBika(String result, int id) {
                        googlePaymentOrderBika.setReported(1);
                        ObjectBoxBika.putGooglePaymentOrderBika(googlePaymentOrderBika);
                    }

                    @Override
                    public void onFailureBika(Call call, Exception e, int id) {

                    }
                });



    }
}
