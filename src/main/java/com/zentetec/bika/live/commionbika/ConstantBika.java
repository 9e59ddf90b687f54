/*
 * Holds process-wide static session state and the lazily cached values for user id, login token,
 * country and region. Each getter returns its cached static when set; otherwise it loads the value
 * from BaseDataBikaUtil, ObjectBox or SharedPreferences and stores it back, so later calls skip
 * the lookup. Once a cached value is non-empty, these getters never reload it; only assigning the
 * static directly changes it.
 */
package com.zentetec.bika.live.commionbika;

import android.text.TextUtils;

import com.zentetec.bika.live.bean.AppConfigBeanBika;
import com.zentetec.bika.live.bean.ProductInfoBikaBean;
import com.zentetec.bika.live.commionbika.db.BasicBikaEntity;
import com.zentetec.bika.live.commionbika.db.ProductBikaEntity;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;
import com.zentetec.bika.live.utilsbika.JsonBikaUtil;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;

import java.util.Locale;

public class ConstantBika {

    /**
     * Read once when the class loads; a later change of the device locale does not update it.
     */
    public static String LANG = Locale.getDefault().getLanguage();
    public static BasicBikaEntity mBasicBikaEntity;

    public static boolean appOnForeground = true;
    public static boolean doNotDisturb = false;
    public static UserBikaEntity mUserBikaEntity;
    public static ProductInfoBikaBean mProductInfo;

    public static String SIGN_MIX_CK_BIKA = "*YOUR--bikalive--SIGN_KEY*";

    public static String PLATFORM_BIKA = "1533";

    public static String PRODUCT_NAME_GOOGLE = "bika_live";


    // 首次登录
    public static String FIRST_LOGIN_BIKA = "FIRST_LOGIN_BIKA";
    // 邮箱登录
    public static String EMAIL_LOGIN_BIKA = "EMAIL_LOGIN_BIKA";


    public static String IS_POP_EVALUATE = "IS_POP_EVALUATE";
    public static String IS_EVALUATE = "IS_EVALUATE";

    /**
     * 0 means "not loaded yet"; getCurrentUserIdBika fills it on demand.
     */
    public static long USER_ID_BIKA = 0;

    public static String LOGIN_TOKEN_BIKA = "";

    public static String REGION_BIKA = "";

    public static String COUNTRY_BIKA = "";

    public static boolean MATCH_START_BIKA = false;

    public static String TOKEN = "TOKEN";

    /**
     * Asks BaseDataBikaUtil only while the cache is 0. If that source also yields 0, the cache
     * stays 0 and the lookup repeats on every call.
     */
    public static long getCurrentUserIdBika() {
        if (0L == USER_ID_BIKA) {
            USER_ID_BIKA = BaseDataBikaUtil.getInstance().getUserInfo().getUid();
        }
        return USER_ID_BIKA;
    }

    public static boolean isCurrentUser(String targetUserId) {
        // Compares string forms: current id 123 matches "123" but not " 123" or "0123", and a null
        // target never matches.
        return TextUtils.equals(String.valueOf(getCurrentUserIdBika()), targetUserId);
    }

    /**
     * Returns the stored value with every "--bikalive--" removed. The pattern has no regex special
     * characters, so replaceAll behaves as a plain replace.
     */
    public static String getSignMixCk() {
        return SIGN_MIX_CK_BIKA.replaceAll("--bikalive--", "");
    }

    /**
     * With no product entity this returns "ALL" without caching it, so the next call tries again.
     * Otherwise the country is parsed from the product's country JSON and cached; an empty parsed
     * country leaves the cache empty, so the next call parses again.
     */
    public static String getUserCountry() {
        if (TextUtils.isEmpty(COUNTRY_BIKA)) {
            ProductBikaEntity productBikaEntity = BaseDataBikaUtil.getInstance().getLocalProductBika();
            if (productBikaEntity == null) return "ALL";
            AppConfigBeanBika.CountryInfoDTO countryInfos = JsonBikaUtil.parseJsonToBean(productBikaEntity.getCountry(),
                    AppConfigBeanBika.CountryInfoDTO.class);
            COUNTRY_BIKA = countryInfos.getCountry();
        }
        return COUNTRY_BIKA;
    }

    /**
     * Same scheme as getUserCountry, but it reads the region field and its fallback is lowercase
     * "all".
     */
    public static String getUserRegion() {
        if (TextUtils.isEmpty(REGION_BIKA)) {
            ProductBikaEntity productBikaEntity = BaseDataBikaUtil.getInstance().getLocalProductBika();
            if (productBikaEntity == null) return "all";
            AppConfigBeanBika.CountryInfoDTO countryInfoDTO = JsonBikaUtil.parseJsonToBean(productBikaEntity.getCountry()
                    , AppConfigBeanBika.CountryInfoDTO.class);
            REGION_BIKA =  countryInfoDTO.getRegion();
        }
        return REGION_BIKA;
    }

    public static BasicBikaEntity getRoomBasic() {
        return ObjectBoxBika.queryBasicBika();
    }


    /**
     * Lookup order is memory, then SharedPreferences under key "TOKEN", then the stored user
     * entity. A token found in ObjectBox is written back to preferences, so the next cold start
     * finds it there. If no user entity exists, the preference result (default "") is returned.
     */
    public static String getLoginToken() {
        if (!TextUtils.isEmpty(LOGIN_TOKEN_BIKA)) return LOGIN_TOKEN_BIKA;
        LOGIN_TOKEN_BIKA = (String) SPBikaUtils.get(BasicCommonBika.getAppContext(),TOKEN,"");
        if (!TextUtils.isEmpty(LOGIN_TOKEN_BIKA)) return LOGIN_TOKEN_BIKA;
        UserBikaEntity userBikaEntity = ObjectBoxBika.queryUserInfoBika();
        if (userBikaEntity != null) {
            LOGIN_TOKEN_BIKA = userBikaEntity.getLoginToken();
            SPBikaUtils.put(BasicCommonBika.getAppContext(),TOKEN,LOGIN_TOKEN_BIKA);
        }
        return LOGIN_TOKEN_BIKA;
    }

}
