/*
 * Wraps one shared ObjectBox BoxStore and gives a typed helper for each stored entity kind. The
 * store opens lazily on the first getBoxStore call using the app context, or explicitly through
 * init, which closes any open store first. Every put helper catches and drops exceptions, while
 * query and remove helpers let ObjectBox exceptions reach the caller. Single-row data such as
 * basic, user and product is read with findFirst, which returns null when the box is empty.
 * Blacklist lookups by target are scoped to the current user id from ConstantBika.
 */
package com.zentetec.bika.live.commionbika;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity;
import com.zentetec.bika.live.commionbika.db.AnchorBikaEntity_;
import com.zentetec.bika.live.commionbika.db.AppUserLoginBikaEntity;
import com.zentetec.bika.live.commionbika.db.AppUserLoginBikaEntity_;
import com.zentetec.bika.live.commionbika.db.BannersBikaEntity;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.commionbika.db.DynamicBikaEntity;
import com.zentetec.bika.live.commionbika.db.DynamicBikaEntity_;
import com.zentetec.bika.live.commionbika.db.FollowAnchorBikaEntity;
import com.zentetec.bika.live.commionbika.db.FollowAnchorBikaEntity_;
import com.zentetec.bika.live.commionbika.db.GiftsBikaEntity;
import com.zentetec.bika.live.commionbika.db.GlReceiptParamsBikaEntity;
import com.zentetec.bika.live.commionbika.db.GooglePaymentOrderBikaEntity;
import com.zentetec.bika.live.commionbika.db.GooglePaymentOrderBikaEntity_;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity;
import com.zentetec.bika.live.commionbika.db.LocalBlackListBikaEntity_;
import com.zentetec.bika.live.commionbika.db.MyObjectBox;
import com.zentetec.bika.live.commionbika.db.ProductBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ObjectBoxBika {
    /**
     * Public and mutable; it holds the one store that every helper here uses through getBoxStore.
     */
    public static BoxStore boxStore;

    /**
     * The existing store is closed before rebuilding, because ObjectBox refuses to open a second
     * store on the same directory while one is open. The application context is passed so the
     * store does not keep a reference to an Activity.
     */
    public static void init(Context context) {
        if (boxStore != null){
            boxStore.close();
            boxStore = null;
        }
        BoxStoreBuilder builder = MyObjectBox.builder();
        builder.androidContext(context.getApplicationContext());
        boxStore = builder.build();
    }

    /**
     * The first call opens the store through init with the app context; later calls reuse it.
     */
    public static BoxStore getBoxStore() {
        if (boxStore == null) init(BasicCommonBika.getAppContext());
        return boxStore;
    }

    /**
     * 保存基础数据
     */
    public static void putBasicBika(BasicBikaEntity basicBikaEntity) {
        // put inserts when the entity id is 0 and replaces the row with that id otherwise. Any
        // exception is dropped and the method returns normally.
        try {
            getBoxStore().boxFor(BasicBikaEntity.class).put(basicBikaEntity);
        } catch (Exception e) {
        }
    }


    public static void deleteBasicBika(){
        // Removes every row, so the next queryBasicBika returns null until new data is put.
        getBoxStore().boxFor(BasicBikaEntity.class).removeAll();
    }

    /**
     * 查询基础数据
     */
    public static BasicBikaEntity queryBasicBika() {
        // Returns the first stored row, or null when none exists; ConstantBika's getters treat
        // null as "not available yet".
        QueryBuilder<BasicBikaEntity> builder = getBoxStore().boxFor(BasicBikaEntity.class).query();
        return (BasicBikaEntity) builder.build().findFirst();
    }

    /**
     * 查询礼物
     */
    public static List<GiftsBikaEntity> queryGiftListBika() {
        // Returns all stored gifts, or an empty list when there are none.
        QueryBuilder<GiftsBikaEntity> builder = getBoxStore().boxFor(GiftsBikaEntity.class).query();
        return builder.build().find();
    }

    /**
     * 保存礼物
     */
    public static void putGiftBika(GiftsBikaEntity giftsBikaEntity) {
        try {
            getBoxStore().boxFor(GiftsBikaEntity.class).put(giftsBikaEntity);
        } catch (Exception e) {
        }
    }


    /**
     * 删除礼物
     */
    public static void removeAllGiftBika() {
        // Clears every gift row.
        getBoxStore().boxFor(GiftsBikaEntity.class).removeAll();
    }

    /**
     * 主页Banner
     */
    public static List<BannersBikaEntity> queryBannerListBika() {

        // Banners have no box of their own; they are parsed from the JSON string kept in the basic
        // entity. With no basic entity an empty list is returned.
        BasicBikaEntity bikaEntity = queryBasicBika();
        if (bikaEntity != null) {
           return (List) JsonBikaUtil.parseJsonToList(bikaEntity.getStrBanner(), new TypeToken<List<BannersBikaEntity>>() {
            }.getType());
        }
        return new ArrayList<>();
    }


    //---------------------UserInfo----------------------
    public static void putUserInfoBika(UserBikaEntity userInfo) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(UserBikaEntity.class).put(userInfo);
        } catch (Exception e) {

        }
    }

    /**
     * First user row or null; getLoginToken uses it as the last source for the token.
     */
    public static UserBikaEntity queryUserInfoBika() {
        QueryBuilder<UserBikaEntity> builder = getBoxStore().boxFor(UserBikaEntity.class).query();
        return (UserBikaEntity) builder.build().findFirst();
    }

    /**
     * Clears every user row, so getLoginToken can no longer fall back to ObjectBox.
     */
    public static void deleteUserInfoBika(){
        getBoxStore().boxFor(UserBikaEntity.class).removeAll();
    }

    /**
     * 保存产品
     */
    public static void putProductBika(ProductBikaEntity productBikaEntity) {

        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(ProductBikaEntity.class).put(productBikaEntity);
        } catch (Exception e) {
        }
    }

    /**
     * 查询产品
     */
    public static ProductBikaEntity queryProductBika() {
        // First product row or null; its country JSON feeds getUserCountry and getUserRegion.
        QueryBuilder<ProductBikaEntity> builder = getBoxStore().boxFor(ProductBikaEntity.class).query();
        return (ProductBikaEntity) builder.build().findFirst();
    }

    /**
     * 删除产品
     */
    public static void deleteProductBika() {
        getBoxStore().boxFor(ProductBikaEntity.class).removeAll();
    }


    /**
     * 保存关注主播
     */
    public static void putFollowAnchorBika(FollowAnchorBikaEntity followAnchorBikaEntity) {

        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(FollowAnchorBikaEntity.class).put(followAnchorBikaEntity);
        } catch (Exception e) {
        }
    }

    /**
     * 查询关注主播
     */
    public static FollowAnchorBikaEntity queryFollowAnchorBikaBika(String anchorId) {
        // Exact, case-sensitive match on anchorId; returns null when the anchor is not followed.
        QueryBuilder<FollowAnchorBikaEntity> builder = getBoxStore().boxFor(FollowAnchorBikaEntity.class).query();
        builder.equal(FollowAnchorBikaEntity_.anchorId, anchorId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        return (FollowAnchorBikaEntity) builder.build().findFirst();
    }

    /**
     * 删除已关注主播
     */
    public static void deleteFollowAnchorBikaBika(String anchorId) {
        // Removes only the first match. If two rows share anchorId "7", one row remains after a
        // single call.
        FollowAnchorBikaEntity followAnchor = queryFollowAnchorBikaBika(anchorId);
        if (followAnchor != null) {
            getBoxStore().boxFor(FollowAnchorBikaEntity.class).remove(followAnchor);
        }
    }

    /**
     * 删除全部关注主播
     */
    public static void deleteAllFollowAnchorBika() {
        // Clears every followed-anchor row, for all ids.
        getBoxStore().boxFor(FollowAnchorBikaEntity.class).removeAll();
    }

    /**
     * 查询当前用户的一条黑名单
     */
    public static LocalBlackListBikaEntity queryBlackListBika(long uid) {
        // Matches both the target uid and the owning userId, so each account keeps its own list.
        // getCurrentUserIdBika may itself load the id from BaseDataBikaUtil.
        QueryBuilder<LocalBlackListBikaEntity> builder = getBoxStore().boxFor(LocalBlackListBikaEntity.class).query();
        builder.equal(LocalBlackListBikaEntity_.uId, uid);
        builder.equal(LocalBlackListBikaEntity_.userId,ConstantBika.getCurrentUserIdBika());
        return (LocalBlackListBikaEntity) builder.build().findFirst();
    }

    /**
     * 删除一条黑名单
     */
    public static void deleteBlackListBika(Long uid) {
        // The Long is unboxed, so a null uid throws NullPointerException. As with follows, only
        // the first matching row is removed.
        LocalBlackListBikaEntity localBlackListBikaEntity = queryBlackListBika(uid);
        if (localBlackListBikaEntity != null)
            getBoxStore().boxFor(LocalBlackListBikaEntity.class).remove(localBlackListBikaEntity);
    }

    /**
     * 查询用户的全部黑名单
     */
    public static List<LocalBlackListBikaEntity> queryAllBlackListBika(long userId) {
        // All entries owned by the given userId, or an empty list when none exist.
        QueryBuilder<LocalBlackListBikaEntity> builder = getBoxStore().boxFor(LocalBlackListBikaEntity.class).query();
        builder.equal(LocalBlackListBikaEntity_.userId, userId);
        return builder.build().find();
    }

    /**
     * 保存黑名单
     */
    public static void putLocalBlackListBika(LocalBlackListBikaEntity entity) {
        try {
            // No check for an existing row with the same uid and owner is made here. Exceptions
            // are dropped.
            getBoxStore().boxFor(LocalBlackListBikaEntity.class).put(entity);
        } catch (Exception e) {
        }
    }

    /**
     * 保存主播
     */
    public static void putAnchorBika(AnchorBikaEntity anchorBikaEntity) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(AnchorBikaEntity.class).put(anchorBikaEntity);
        } catch (Exception e) {

        }
    }

    /**
     * 获取本地全部主播
     */
    public static List<AnchorBikaEntity> queryAllAnchorListBika() {
        // Returns every stored anchor, or an empty list.
        QueryBuilder<AnchorBikaEntity> builder = getBoxStore().boxFor(AnchorBikaEntity.class).query();
        return builder.build().find();
    }


    public static AnchorBikaEntity queryAnchorBika(long anchorId) {
        QueryBuilder<AnchorBikaEntity> builder = getBoxStore().boxFor(AnchorBikaEntity.class).query();
        // Exact numeric match on anchorId; returns null when the anchor is not stored.
        builder.equal(AnchorBikaEntity_.anchorId, anchorId);
        return (AnchorBikaEntity) builder.build().findFirst();
    }

    /**
     * 获取已保存全部订单
     */
    public static List<GooglePaymentOrderBikaEntity> queryAllGooglePaymentOrderBika() {
        // Returns every saved payment order, or an empty list.
        QueryBuilder<GooglePaymentOrderBikaEntity> builder = getBoxStore().boxFor(GooglePaymentOrderBikaEntity.class).query();
        return builder.build().find();
    }

    /**
     * 根据订单号 查询订单
     */
    public static GooglePaymentOrderBikaEntity queryGooglePaymentOrderBika(String orderId) {
        QueryBuilder<GooglePaymentOrderBikaEntity> builder = getBoxStore().boxFor(GooglePaymentOrderBikaEntity.class).query();
        // Exact, case-sensitive match on orderId; returns null when no order has that id.
        builder.equal(GooglePaymentOrderBikaEntity_.orderId, orderId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        return (GooglePaymentOrderBikaEntity) builder.build().findFirst();
    }

    /**
     * 删除订单
     */
    public static void deleteGooglePaymentOrderBika(GooglePaymentOrderBikaEntity googlePaymentOrderBikaEntity) {
        // ObjectBox removes by the entity's id, so the entity should come from a put or a query
        // here.
        getBoxStore().boxFor(GooglePaymentOrderBikaEntity.class).remove(googlePaymentOrderBikaEntity);
    }

    /**
     * 保存订单
     */
    public static void putGooglePaymentOrderBika(GooglePaymentOrderBikaEntity googlePaymentOrderBikaEntity) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(GooglePaymentOrderBikaEntity.class).put(googlePaymentOrderBikaEntity);
        } catch (Exception e) {
        }
    }

    /**
     * 获取本地全部收据参数
     */
    public static List<GlReceiptParamsBikaEntity> queryAllGlReceiptParamsBika() {
        // Returns every stored receipt parameter row, or an empty list.
        QueryBuilder<GlReceiptParamsBikaEntity> builder = getBoxStore().boxFor(GlReceiptParamsBikaEntity.class).query();
        return builder.build().find();
    }


    /**
     * 删除收据参数
     */
    public static void deleteGlReceiptParamsBika(GlReceiptParamsBikaEntity glReceiptParamsBikaEntity) {
        // Removes by entity id, as with orders.
        getBoxStore().boxFor(GlReceiptParamsBikaEntity.class).remove(glReceiptParamsBikaEntity);
    }


    /**
     * 保存收据参数
     */
    public static void putGlReceiptParamsBika(GlReceiptParamsBikaEntity glReceiptParamsBikaEntity) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(GlReceiptParamsBikaEntity.class).put(glReceiptParamsBikaEntity);
        } catch (Exception e) {
        }
    }

    /**
     * 查询指定ID动态
     */
    public static DynamicBikaEntity queryDynamicBika(int dynamicId) {
        QueryBuilder<DynamicBikaEntity> builder = getBoxStore().boxFor(DynamicBikaEntity.class).query();
        // Exact integer match on dynamicId; returns null when not stored.
        builder.equal(DynamicBikaEntity_.dynamicId, dynamicId);
        return (DynamicBikaEntity) builder.build().findFirst();
    }

    /**
     * 保存动态详情
     */
    public static void putDynamicBika(DynamicBikaEntity dynamicBikaEntity) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(DynamicBikaEntity.class).put(dynamicBikaEntity);
        } catch (Exception e) {
        }
    }


    /**
     * 获取本地全部登录用户
     */
    public static List<AppUserLoginBikaEntity> queryAllLoginUserBika() {
        // Returns every stored login user, or an empty list.
        QueryBuilder<AppUserLoginBikaEntity> builder = getBoxStore().boxFor(AppUserLoginBikaEntity.class).query();
        return builder.build().find();
    }

    /**
     * 根据用户名查询
     */
    public static AppUserLoginBikaEntity queryUserLoginBika(String userName) {
        QueryBuilder<AppUserLoginBikaEntity> builder = getBoxStore().boxFor(AppUserLoginBikaEntity.class).query();
        // Exact, case-sensitive match on userName: "Ann" does not match "ann".
        builder.equal(AppUserLoginBikaEntity_.userName, userName, QueryBuilder.StringOrder.CASE_SENSITIVE);
        return (AppUserLoginBikaEntity) builder.build().findFirst();
    }

    /**
     * 删除登录用户
     */
    public static void deleteLoginUserBika(AppUserLoginBikaEntity appUserLoginBikaEntity) {
        // Removes by entity id; pass an entity obtained from these helpers.
        getBoxStore().boxFor(AppUserLoginBikaEntity.class).remove(appUserLoginBikaEntity);
    }

    /**
     * 保存登录用户
     */
    public static void putLoginUserBika(AppUserLoginBikaEntity appUserLoginBikaEntity) {
        try {
            // Inserts or replaces by id; exceptions are dropped.
            getBoxStore().boxFor(AppUserLoginBikaEntity.class).put(appUserLoginBikaEntity);
        } catch (Exception e) {
        }
    }
}
