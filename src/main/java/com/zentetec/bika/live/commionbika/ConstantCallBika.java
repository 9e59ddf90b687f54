/*
 * Caches the Agora app id and RTM token, read lazily from the stored basic entity, next to fixed
 * call settings.
 */
package com.zentetec.bika.live.commionbika;

import android.text.TextUtils;

public class ConstantCallBika {

    public static int CALLER_ROLE_BIKA = 1;

    public static String AGORA_ID_BIKA = "";

    public static String AGORA_TOKEN_BIKA = "";

    public static String AGORA_HEAD_ID_BIKA = "gl";

    public static int CALL_SOURCE_TYPE_SYSTEM = 1;
    public static int CALL_SOURCE_TYPE_MSG = 2;

    public static int AIB_WAIT_COUNT;

    public static int CALL_WRING_TIME = 3800;

    /**
     * Kept once non-empty. Each empty call runs getRoomBasic, an ObjectBox query, once for the
     * null check and again for the read.
     */
    public static String getAgoraId() {
        if (TextUtils.isEmpty(AGORA_ID_BIKA)) {
          if (ConstantBika.getRoomBasic() != null)  AGORA_ID_BIKA = ConstantBika.getRoomBasic().getAgoraAppId();
        }
        return AGORA_ID_BIKA;
    }

    /**
     * Same lazy pattern as getAgoraId; the token stays empty while no basic entity is stored.
     */
    public static String getAgoraRtmToken() {
        if (TextUtils.isEmpty(AGORA_TOKEN_BIKA)) {
           if (ConstantBika.getRoomBasic() != null) AGORA_TOKEN_BIKA = ConstantBika.getRoomBasic().getAgoraRtmToken();
        }
        return AGORA_TOKEN_BIKA;
    }
}
