/*
 * Switches the status bar's icons between dark and light by one of three routes: writing a vendor
 * flag field in the window's layout params by reflection, calling a vendor setExtraFlags method on
 * the window by reflection, or setting the platform system UI visibility flags on the decor view.
 * setLightStatusBar is the entry point. On API 23 and up it looks up the ROM type once, caches it
 * in the static DEVICE_FIRM, and dispatches on that value. getStatusBarHeight stands apart and
 * reads the framework's status_bar_height dimension.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarBikaUtil {

    /**
     * Cached ROM type, where -1 means not yet looked up, so RomBikaUtils is queried only on the
     * first setLightStatusBar call. Because it is public and static, assigning it elsewhere
     * changes the route for every later call.
     */
    public static int DEVICE_FIRM = -1;

    /**
     * Accepts an Activity or a Window; any other object, including null, leaves the window null
     * and returns false with nothing changed. Returns true only when every reflective step
     * succeeds; a missing field or any other exception is swallowed and gives false.
     */
    public static boolean setFlymeLightStatusBar(Object target, boolean isFontColorDark) {
        Window window = null;
        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Window) {
            window = (Window) target;
        }
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads the bit as a static field. The bit is OR'd in for dark icons
                // and masked out otherwise, so other bits in the flag field are left as they were.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (isFontColorDark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to the params take effect only once they are handed back through
                // setAttributes.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 适配不同 Android 版本和厂商的状态栏显示模式
     *
     * @param activity      Activity
     * @param isFontColorDark 是否为深色
     */
    public static void setLightStatusBar(Activity activity, boolean isFontColorDark,
            boolean isStatusBarTransparent) {
        // Below API 23 the method does nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (DEVICE_FIRM == -1) {
                DEVICE_FIRM = RomBikaUtils.getLightStatusBarAvailableRomType();
            }
            // 1: MIUI, 2: Flyme, 3: Android 原生
            switch (DEVICE_FIRM) {
                case 1:
                    MIUISetStatusBarLightMode(activity, isFontColorDark);
                    break;
                case 2:
                    // For this ROM type, API 24 and up use the platform flags, and only API 23
                    // itself goes through the reflective vendor field.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setAndroidNativeLightStatusBar(activity, isFontColorDark,
                                isStatusBarTransparent);
                    } else {
                        setFlymeLightStatusBar(activity, isFontColorDark);
                    }
                    break;
                case 3:
                    setAndroidNativeLightStatusBar(activity, isFontColorDark,
                            isStatusBarTransparent);
                    break;
                // Any other cached value leaves the status bar unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * 小米的status bar模式设置
     *
     * @param activity
     * @param darkmode
     * @return
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        boolean result = true;
        // setExtraFlags is looked up on the window's runtime class, so on a window class without
        // it getMethod throws and the method returns false.
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The Class object is passed as the receiver, which reflection ignores when the field
            // is static.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {         //状态条字体颜色变深
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            } else {    //状态条字体颜色变浅
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Android 6.0 之后可以使用该方案
     */
    public static void setAndroidNativeLightStatusBar(Object target, boolean dark,
            boolean isStatusBarTransparent) {
        // Accepts an Activity or a Window; anything else, including null, returns without doing
        // anything.
        View decor = null;
        if (target instanceof Activity) {
            decor = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof Window) {
            decor = ((Window) target).getDecorView();
        }
        if (decor == null) {
            return;
        }
        if (dark) {
            //状态栏深色图标
            if (isStatusBarTransparent) {
                // Each setSystemUiVisibility call replaces the decor view's whole visibility value
                // rather than adding to it. LAYOUT_FULLSCREEN lets content draw under a
                // transparent status bar, and LIGHT_STATUS_BAR requests dark icons.
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            //状态栏浅色图标
            if (isStatusBarTransparent) {
                // Light icons are the default, so this branch only leaves out LIGHT_STATUS_BAR;
                // LAYOUT_STABLE keeps the content insets steady.
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            }
        }
    }

    /**
     * Looks up the framework dimension by name and returns 0 when the identifier is not found (id
     * 0) or when anything throws, so callers must read 0 as "unknown".
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

}
