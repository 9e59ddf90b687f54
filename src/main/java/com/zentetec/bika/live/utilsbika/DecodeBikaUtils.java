/*
 * Decrypts Base64 text with AES in ECB mode and PKCS5 padding, using a key built from a string
 * resource plus the platform constant. normalKeyBika rebuilds the key on every call. doAESDecrypt
 * turns every failure into an empty string, so callers cannot tell bad input from an empty result.
 */
package com.zentetec.bika.live.utilsbika;

import android.text.TextUtils;
import android.util.Base64;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public class DecodeBikaUtils {
    /**
     * @Title: doAESDecrypt
     * @Description: 通过AES，解码获取到需要的内容
     */
    public static String doAESDecrypt(String strings) {
        if (TextUtils.isEmpty(strings)) return "";
        // The key bytes are the UTF-8 encoding of normalKeyBika. AES accepts them only when that
        // string encodes to 16, 24 or 32 bytes; otherwise init throws and the method returns "".
        SecretKeySpec key = new SecretKeySpec(normalKeyBika().getBytes(Charsets.UTF_8), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(strings, Base64.DEFAULT)), Charsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String normalKeyBika() {
        StringBuilder pwd = new StringBuilder(BasicCommonBika.getAppContext().getString(R.string.ba).toLowerCase() + ConstantBika.PLATFORM_BIKA);
        // Pads on the left with '0' up to 16 characters, counted without spaces; a 10-character
        // value gets six zeros. A longer value gives a negative count, so no padding is added and
        // its length is kept. Spaces stay in the builder and are removed only from the returned
        // string.
        int fillLength = 16 - pwd.toString().replace(" ", "").length();
        for (int i = 0; i < fillLength; i++) {
            pwd = pwd.insert(0, "0");
        }
        return pwd.toString().replace(" ", "");
    }
}
