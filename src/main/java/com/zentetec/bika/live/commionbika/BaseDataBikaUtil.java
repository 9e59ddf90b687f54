/*
 * Singleton that saves the startup configuration into ObjectBox stores and serves the cached user,
 * basic and product data back to the app. cacheBasicData writes basic data, user, gifts and
 * product info in that order, copies tokens and ids into static constants, then starts the main
 * page. Readers check an in-memory copy first (mostly static fields in ConstantBika, the product
 * entity in this instance) and query the store only when it is null. Writers update both the copy
 * and the store. Balance changes read through getUserInfo and save through upUserInfo, which
 * replaces both.
 */
package com.zentetec.bika.live.commionbika;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.bean.BikaProductInfo;
import com.zentetec.bika.live.bean.HeartbeatParamsBika;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.commionbika.db.GiftsBikaEntity;
import com.zentetec.bika.live.commionbika.db.ProductBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.inter.ILoginStartCallBack;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.AppBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseDataBikaUtil {
	/**
	 * Built lazily by getHeartbeatParamsBika and reused after that.
	 */
	public HeartbeatParamsBika heartbeatParamsBika;
	
	/**
	 * The holder class creates the instance on the first getInstance call; JVM class
	 * initialization makes that happen once.
	 */
	public static class SingletonHolder {
		public static final BaseDataBikaUtil INSTANCE = new BaseDataBikaUtil();
	}
	
	public static BaseDataBikaUtil getInstance() {
		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * insertBasicBika must run before initConstantParam, because the tokens come from the entity
	 * it returns. The callback is held back until 2000 ms after startTime. Example: if 500 ms have
	 * passed, it runs on the main thread after a 1500 ms timer; if 2500 ms have passed, it runs at
	 * once on the calling thread.
	 */
	@SuppressLint("CheckResult")
	public void cacheBasicData(AppConfigBeanBika appConfigBean, long startTime, ILoginStartCallBack iLoginStartCallBack) {
		BasicBikaEntity basicBika = insertBasicBika(appConfigBean);
		initConstantParam(appConfigBean, basicBika);
		insertUserBika(appConfigBean.getUserInfo());
		insertGiftListBika(appConfigBean.getGifts());
		insertProductBika(appConfigBean);
		
		// Clears every followed-anchor record each time the configuration is loaded.
		ObjectBoxBika.deleteAllFollowAnchorBika();
		// the main page is started no earlier than 2 seconds after startTime
		long delayTime = TimeBikaUtils.getCurrentTimeInLong() - startTime;
		// A delay of exactly 2000 ms still takes the timer path, with a 0 ms wait.
		if (delayTime > 2000L) {
			iLoginStartCallBack.loginSuccessStartMain();
		} else {
			Observable.timer(2000L - delayTime, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> iLoginStartCallBack.loginSuccessStartMain());
		}
	}
	
	/**
	 * Copies country, region, chat and call tokens and app ids, and the user id, into static
	 * constants that other code reads; PAY_COUNTRY is given the same value as COUNTRY_BIKA.
	 */
	public final void initConstantParam(AppConfigBeanBika appConfigBean, BasicBikaEntity basicBika) {
		ConstantBika.COUNTRY_BIKA = appConfigBean.getCountryInfo().getCountry();
		ConstantBika.REGION_BIKA = appConfigBean.getCountryInfo().getRegion();
		ConstantPayBika.PAY_COUNTRY = ConstantBika.COUNTRY_BIKA;
		ConstantChatBika.RONGYUN_TOKEN_BIKA = basicBika.getRongCloudToken();
		ConstantChatBika.RONGYUN_APPKEY_BIKA = basicBika.getRongAppKey();
		ConstantCallBika.AGORA_TOKEN_BIKA = basicBika.getAgoraRtmToken();
		ConstantCallBika.AGORA_ID_BIKA = basicBika.getAgoraAppId();
		ConstantBika.USER_ID_BIKA = appConfigBean.getUserInfo().getUid();
	}
	
	/**
	 * Lookup order is the static copy, then the store. When both are empty, a new default entity
	 * is returned without being cached, so the next call queries the store again.
	 */
	public UserBikaEntity getUserInfo() {
		UserBikaEntity usrBikaEntity = ConstantBika.mUserBikaEntity;
		if (usrBikaEntity == null) {
			usrBikaEntity = ObjectBoxBika.queryUserInfoBika();
			if (usrBikaEntity == null) {
				usrBikaEntity = new UserBikaEntity(0l, 0l, 1, 0, 1, 23);
			} else {
				ConstantBika.mUserBikaEntity = usrBikaEntity;
			}
		}
		return usrBikaEntity;
	}
	
	public boolean isVipMemberBika() {
		UserBikaEntity userInfo = getUserInfo();
		return userInfo.isVipMember();
	}
	
	/**
	 * Replaces the single stored product record with Gson JSON of the product and country info,
	 * and keeps it as mProductBikaEntity for getLocalProductBika.
	 */
	public final void insertProductBika(AppConfigBeanBika appConfigBean) {
		ObjectBoxBika.deleteProductBika();
		ProductBikaEntity bikaEntity = new ProductBikaEntity();
		bikaEntity.setProductParse(new Gson().toJson(appConfigBean.getProductInfo()));
		bikaEntity.setCountry(new Gson().toJson(appConfigBean.getCountryInfo()));
		bikaEntity.setRegion(appConfigBean.getCountryInfo().getRegion());
		ObjectBoxBika.putProductBika(bikaEntity);
		mProductBikaEntity = bikaEntity;
	}
	
	public ProductBikaEntity mProductBikaEntity;
	
	/**
	 * appInfo is the app string resource, the version name and ConstantBika.LANG joined by "#",
	 * with online 0 and the caller role. These are fixed at the first call because the object is
	 * then reused.
	 */
	public HeartbeatParamsBika getHeartbeatParamsBika() {
		if (heartbeatParamsBika == null) {
			heartbeatParamsBika = new HeartbeatParamsBika();
			heartbeatParamsBika.setAppInfo(BasicCommonBika.getAppContext().getString(R.string.ba) + "#" + AppBikaUtils.getVersionName(BasicCommonBika.getAppContext()) + "#" + ConstantBika.LANG);
			heartbeatParamsBika.setOnline(0);
			heartbeatParamsBika.setRole(ConstantCallBika.CALLER_ROLE_BIKA);
		}
		return heartbeatParamsBika;
	}
	
	/**
	 * Banners are stored as a JSON string inside the basic entity; the entity is cached statically
	 * and then written after the old record is deleted.
	 */
	public final BasicBikaEntity insertBasicBika(AppConfigBeanBika appConfigBean) {
		ObjectBoxBika.deleteBasicBika();
		BasicBikaEntity basicBika = appConfigBean.getBasicData();
		basicBika.setStrBanner(JsonBikaUtil.parseListToJsonStr(appConfigBean.getBanners()));
		ConstantBika.mBasicBikaEntity = basicBika;
		ObjectBoxBika.putBasicBika(basicBika);
		return basicBika;
	}
	
	/**
	 * A null list leaves the stored gifts untouched. Each incoming gift whose id matches a stored
	 * gift takes over that stored gift's isCache value, and then every stored gift is replaced.
	 * Example: a stored "g1" with its flag set passes that flag to an incoming "g1", while an
	 * incoming "g2" with no match keeps its own value.
	 */
	public final void insertGiftListBika(List<GiftsBikaEntity> list) {
		if (list != null) {
			List<GiftsBikaEntity> giftBikas = ObjectBoxBika.queryGiftListBika();
			for (int i = 0; i < giftBikas.size(); i++) {
				GiftsBikaEntity cacheEntity = giftBikas.get(i);
				for (int j = 0; j < list.size(); j++) {
					if (TextUtils.equals(cacheEntity.getGiftId(), list.get(j).getGiftId())) {
						list.get(j).setIsCache(cacheEntity.getIsCache());
					}
				}
			}
			ObjectBoxBika.removeAllGiftBika();
			for (int i = 0; i < list.size(); i++) {
				ObjectBoxBika.putGiftBika(list.get(i));
			}
		}
	}
	
	/**
	 * The VIP flag is written back from its own getter, the expiry date is copied into the string
	 * field, and the login token is taken from ConstantBika before the entity is cached and
	 * stored.
	 */
	public final void insertUserBika(UserBikaEntity userBika) {
		ObjectBoxBika.deleteUserInfoBika();
		userBika.setVipMember(userBika.isVipMember());
		userBika.setVipStrExpiredDate(userBika.getVipExpiredDate());
		userBika.setLoginToken(ConstantBika.getLoginToken());
		ConstantBika.mUserBikaEntity = userBika;
		ObjectBoxBika.putUserInfoBika(userBika);
	}
	
	public void decreaseUserBalance(int useCount) {
		UserBikaEntity userInfo = getUserInfo();
		// The balance is floored at zero: a balance of 30 with useCount 50 becomes 0, not -20.
		userInfo.setBalance(Math.max(userInfo.getBalance() - useCount, 0L));
		upUserInfo(userInfo);
	}
	
	
	/**
	 * Picks the diamonds at indexes 0, 1 and 4 when they exist: 3 diamonds yield two items, 5 or
	 * more yield three.
	 */
	public List<BikaProductInfo> getQuickDiamondBika() {
		List<BikaProductInfo> diamonds = getProductInfo().getDiamonds();
		List<BikaProductInfo> productInfos = new ArrayList<>();
		if (diamonds.size() > 0) {
			productInfos.add(diamonds.get(0));
		}
		if (diamonds.size() > 1) {
			productInfos.add(diamonds.get(1));
		}
		if (diamonds.size() > 4) {
			productInfos.add(diamonds.get(4));
		}
		return productInfos;
		
	}
	
	public void upUserBalance(long i) {
		UserBikaEntity userInfo = getUserInfo();
		userInfo.setBalance(i);
		upUserInfo(userInfo);
	}
	
	/**
	 * Deleting before putting keeps a single stored user record.
	 */
	public void upUserInfo(UserBikaEntity userBikaEntity) {
		ConstantBika.mUserBikaEntity = userBikaEntity;
		ObjectBoxBika.deleteUserInfoBika();
		ObjectBoxBika.putUserInfoBika(userBikaEntity);
	}
	
	/**
	 * Same lookup order as getUserInfo, applied to the basic entity.
	 */
	public BasicBikaEntity getBasicInfoBika() {
		BasicBikaEntity bikaEntity = ConstantBika.mBasicBikaEntity;
		if (bikaEntity == null) {
			bikaEntity = ObjectBoxBika.queryBasicBika();
			if (bikaEntity == null) {
				bikaEntity = new BasicBikaEntity();
			} else {
				ConstantBika.mBasicBikaEntity = bikaEntity;
			}
		}
		return bikaEntity;
	}
	
	/**
	 * Keeps the local product entity but replaces its product JSON. Clearing
	 * ConstantBika.mProductInfo makes the next getProductInfo parse the new JSON.
	 */
	public void putProductInfo(ProductInfoBikaBean productInfoBikaBean) {
		ProductBikaEntity localProduct = getLocalProductBika();
		ObjectBoxBika.deleteProductBika();
		localProduct.setProduct(new Gson().toJson(productInfoBikaBean));
		ObjectBoxBika.putProductBika(localProduct);
		ConstantBika.mProductInfo = null;
	}
	
	/**
	 * When the static copy is null, parses the stored product JSON after removing each "''" pair
	 * and copies serviceId from the entity. The result, null when no entity exists, is written
	 * back to the static copy.
	 */
	public ProductInfoBikaBean getProductInfo() {
		ProductInfoBikaBean mProductInfo = ConstantBika.mProductInfo;
		if (mProductInfo == null) {
			ProductBikaEntity localProduct = getLocalProductBika();
			if (localProduct != null) {
				mProductInfo = JsonBikaUtil.parseJsonToBean(localProduct.getProduct().replace("''", ""), ProductInfoBikaBean.class);
				mProductInfo.setServiceId(localProduct.getServiceId());
			}
			
		}
		ConstantBika.mProductInfo = mProductInfo;
		return mProductInfo;
	}
	
	public ProductBikaEntity getLocalProductBika() {
		ProductBikaEntity bikaEntity = mProductBikaEntity;
		if (bikaEntity == null) {
			bikaEntity = ObjectBoxBika.queryProductBika();
			if (bikaEntity != null) {
				mProductBikaEntity = bikaEntity;
			}
		}
		return bikaEntity;
	}
	
	/**
	 * Reads the store directly, bypassing both caches, and returns the local price of the first
	 * match among diamonds and then VIP members. Returns an empty string when nothing matches or
	 * nothing is stored.
	 */
	public String getLocalPrice(String productId) {
		ProductBikaEntity productBika = ObjectBoxBika.queryProductBika();
		ProductInfoBikaBean productInfoBikaBean = null;
		if (productBika != null) {
			productInfoBikaBean = JsonBikaUtil.parseJsonToBean(productBika.getProduct().replace("''", ""), ProductInfoBikaBean.class);
			productInfoBikaBean.setServiceId(productBika.getServiceId());
		} else {
			productInfoBikaBean = new ProductInfoBikaBean();
			productInfoBikaBean.setDiamonds(new ArrayList<>());
			productInfoBikaBean.setVipMembers(new ArrayList<>());
		}
		List<BikaProductInfo> bikaProductInfos = new ArrayList<>(200);
		bikaProductInfos.addAll(productInfoBikaBean.getDiamonds());
		bikaProductInfos.addAll(productInfoBikaBean.getVipMembers());
		for (BikaProductInfo bikaProductInfo : bikaProductInfos) {
			if (TextUtils.equals(bikaProductInfo.getProductId(), productId)) {
				return bikaProductInfo.getLocalPrice();
			}
		}
		return "";
	}
}
