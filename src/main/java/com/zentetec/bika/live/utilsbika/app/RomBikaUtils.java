package com.zentetec.bika.live.utilsbika.app;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which way of setting dark status-bar icons a ROM needs.
 */
public class RomBikaUtils {

    /**
     * 1: MIUI before Android 7, which ignores the platform flag; 2: Flyme; 3: the platform
     * (Android 6.0+) flag.
     */
    public static int getLightStatusBarAvailableRomType() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        return 3;
    }

    /**
     * Reads a system property through the hidden SystemProperties class; "" when it cannot.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
