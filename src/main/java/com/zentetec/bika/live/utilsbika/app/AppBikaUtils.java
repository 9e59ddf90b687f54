/*
 * Static helpers with no shared state: image permission lists, MD5 hex digests, the version name,
 * Uri-to-path resolution, duration and currency formatting, user-id parsing, keyboard control, an
 * app restart and text sizing. Uri resolution is a two-step chain: getRealPathFromUriBika queries
 * the media DATA column and, if that gives nothing, retries through getFilePathForNonMediaUriBika
 * with a full projection. Most helpers read the application context from BasicCommonBika instead
 * of taking one as a parameter.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.dialogbika.CustomDialogBika;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Random;

public class AppBikaUtils {
    /**
     * API 33 and above uses the granular media permission; older versions need both storage
     * permissions.
     */
    public static List<String> getImagePermissions() {
        List<String> strings = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            strings.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            strings.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return strings;
    }

    /**
     * Calls PermissionX's Kotlin-internal endRequest under its mangled JVM name. A null request is
     * ignored and any exception is swallowed.
     */
    public static void cancelRequest(PermissionBuilder request) {
        try {
            if (null != request) {
                request.endRequest$permissionx_release();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * ORs FLAG_SECURE into the existing flags so the others are kept; the system then blocks
     * screenshots of the dialog. The dialog's window must be non-null.
     */
    public static void dialogSecureBika(CustomDialogBika dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_SECURE;
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * The 16-byte digest becomes 32 lowercase hex characters. b & 0xFF stops sign extension, so
     * byte -1 becomes "ff", not "ffffffff", and one-digit values are zero-padded, so 0x0a becomes
     * "0a". Returns "" only when MD5 is unavailable.
     */
    public static String md5(String string) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] bytes = md5.digest();
            for (byte b : bytes) {
                String str = Integer.toHexString(b & 0xFF);
                if (str.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(str);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getRealPathFromUriBika(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String data = "";
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            data = cursor.getString(index);
                        }
                    }
                } finally {
                    // The finally block closes the cursor even if reading the column throws.
                    cursor.close();
                }
            }
            if (TextUtils.isEmpty(data)) {
                data = getFilePathForNonMediaUriBika(context, uri);
            }
        }
        return data;
    }

    public static String getDeviceIdBika() {
        String androidId = Settings.Secure.getString(BasicCommonBika.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both null and empty IDs become "unknown", so callers always get a non-empty string.
        return TextUtils.isEmpty(androidId) ? "unknown" : androidId;
    }

    /**
     * Uses a null projection so every column comes back; getColumnIndex returns -1 when DATA is
     * absent, which leaves the result "".
     */
    public static String getFilePathForNonMediaUriBika(Context context, Uri uri) {
        String path = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }


    /**
     * 转换 秒为 分钟时间格式
     * */
    public static String getDurationBika(int duration) {
        int minutes = 0;
        int seconds = 0;
        try {
            minutes = duration / 60;
            seconds = duration % 60;
        } catch (Exception ignored) {
        }
        return "" + (minutes < 10 ? "0" + minutes : minutes) +
                ":" + (seconds < 10 ? "0" + seconds : seconds);
    }


    /**
     * Empty input returns 0. Otherwise every occurrence of the chat head id is removed (replaceAll
     * treats it as a regex) and the rest is parsed; any non-numeric remainder throws
     * NumberFormatException.
     */
    public static long getUIdBika(String uIdBika) {
        if (TextUtils.isEmpty(uIdBika)) {
            return 0;
        } else {
            if (uIdBika.contains(ConstantChatBika.getChatHeadId())) {
                uIdBika = uIdBika.replaceAll(ConstantChatBika.getChatHeadId(), "");
            }
            return Long.parseLong(uIdBika);
        }
    }

    //将时长格式化为 分、秒
    public static String duration2Str(long duration) {
        long minutes = duration / 60;
        long secondS = duration % 60;
        String minutesStr;
        String secondsStr;
        if (minutes < 10) {
            minutesStr = "0" + minutes;
        } else {
            minutesStr = String.valueOf(minutes);
        }
        if (secondS < 10) {
            secondsStr = "0" + secondS;
        } else {
            secondsStr = String.valueOf(secondS);
        }
        return String.format(BasicCommonBika.getAppContext().getString(R.string.g3), minutesStr, secondsStr);
    }

    /*
    区域符號，eg:RP 或者 $
     */
    public static String getCurrencySymbol(String country) {
        if (TextUtils.isEmpty(country))
            return "";
        if (TextUtils.equals(country, "IDR"))
            return "Rp.";
        if (TextUtils.equals(country, "MYR"))
            return "RM.";
        Currency currencyIS = Currency.getInstance(country);
        return currencyIS.getSymbol();
    }

    /**
     * 隐藏手机键盘
     *
     * @param context 上下文对象
     */
    public static void hideInput(Activity context) {
        InputMethodManager immBika = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        View view = context.getWindow().peekDecorView();
        // peekDecorView returns null before the window content exists, and in that case nothing is
        // hidden.
        if (view != null) {
            immBika.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //显示键盘
    public static void showKeyboardBika(EditText editText) {
        // The field gets focus first so the input method has a target; SHOW_IMPLICIT lets the
        // system decline to show the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) BasicCommonBika.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * nextInt gives a value in 0 to 10r-1, and the modulo reduces it to 0 to r-1. For r = 3 there
     * are 30 outcomes and each residue occurs 10 times. An r of zero or less, or a product that
     * overflows, makes nextInt throw.
     */
    public static int getRemainderRandomBika(int remainderBika) {
        Random random = new Random();
        int randomInt = random.nextInt(10 * remainderBika);
        return randomInt % remainderBika;
    }

    public static void rootStartBika(Activity activity) {
        // Assumes the package has a launcher intent. CLEAR_TOP plus the REBOOT extra reopens the
        // entry activity so it can tell a restart from a normal launch.
        Intent mStartActivity = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.putExtra("REBOOT", "reboot");
        activity.startActivity(mStartActivity);
    }

    /**
     * larger sets 10sp and 12sp; otherwise both views get 15sp.
     */
    public static void setPayTextViewSize(TextView tv, TextView tv1, boolean larger) {
        if (larger) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

}
