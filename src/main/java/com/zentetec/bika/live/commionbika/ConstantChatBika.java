/*
 * Holds chat peer ids and lazily caches the RongCloud token and app key, read from the stored
 * basic entity on first non-empty use.
 */
package com.zentetec.bika.live.commionbika;

import android.text.TextUtils;

public class ConstantChatBika {

    public static String ID_SYSTEM_BIKA = "100001";

    public static String ID_SERVICE_BIKA = "100002";

    public static boolean IS_ALL_READ = false;

    public static String CHAT_HEAD_ID_BIKA = "gl--bika--obal-ya--bika--me";

    public static String RONGYUN_APPKEY_BIKA = "";

    public static String RONGYUN_TOKEN_BIKA = "";

    /**
     * Queries ObjectBox again on every call until a basic entity yields a non-empty token.
     */
    public static String getRongCloudToken() {
        if (TextUtils.isEmpty(RONGYUN_TOKEN_BIKA)){
            if (ConstantBika.getRoomBasic() != null) RONGYUN_TOKEN_BIKA = ConstantBika.getRoomBasic().getRongCloudToken();
        }
        return RONGYUN_TOKEN_BIKA;
    }

    /**
     * Returns the stored value with every "--bika--" removed; the pattern has no regex special
     * characters.
     */
    public static String getChatHeadId(){
        return CHAT_HEAD_ID_BIKA.replaceAll("--bika--","");
    }

    /**
     * Same lazy rule as getRongCloudToken, with both conditions checked in one test.
     */
    public static String getRongAppKey(){
        if (TextUtils.isEmpty(RONGYUN_APPKEY_BIKA) && ConstantBika.getRoomBasic() != null){
            RONGYUN_APPKEY_BIKA = ConstantBika.getRoomBasic().getRongAppKey();
        }
        return RONGYUN_APPKEY_BIKA;
    }

}
