/*
 * Static helpers used across the app: list emptiness, display strings for rates, random match
 * percentages, discount labels and mm:ss durations, adding and stripping the call-channel and
 * chat-id prefixes, and comparing dotted version strings. updateVersion combines compareVersion
 * with the installed package's version name and the server-provided version, then shows either an
 * update dialog or a toast. The dialog helpers check the host activity with
 * JudeBikaUtils.isActivityRunning before touching the dialog. Values read through SPBikaUtils
 * decide whether the evaluation prompt may appear, and openMarketBika hands off to the store app
 * or its web page.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantCallBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.dialogbika.HintDialogBikaUtils;
import com.zentetec.bika.live.utilsbika.app.SPBikaUtils;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

import java.util.List;
import java.util.Random;

public class CommonBikaUtil {

    public static <V> boolean isEmpty(List<V> list) {
        return null == list || list.size() == 0;
    }

    /**
     * A rate of 0 is shown as "60". Any other value, including a negative one, is returned as its
     * decimal text.
     */
    public static String getChargePerMin(int rate) {
        if (rate == 0) {
            rate = 60;
            return String.valueOf(rate);
        }
        return String.valueOf(rate);
    }

    public static String getRandomNumberCall() {
        return getRandomNumberMatch() + "%";
    }

    /**
     * nextInt(10) yields 0..9, so the result is always one of "90" through "99".
     * getRandomNumberCall appends a percent sign, giving for example "93%".
     */
    public static String getRandomNumberMatch() {
        int number = new Random().nextInt(10) + 90;
        return String.valueOf(number);
    }

    /**
     * Null or empty input is returned unchanged. replaceAll treats the prefix constant as a
     * regular expression and removes every occurrence, not only a leading one. addHeadChannelId is
     * the reverse step.
     */
    public static String getChannelId(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        if (channelId.contains(ConstantCallBika.AGORA_HEAD_ID_BIKA)) {
            channelId = channelId.replaceAll(ConstantCallBika.AGORA_HEAD_ID_BIKA, "");
        }
        return channelId;
    }

    /**
     * Returns a positive number when version1 is newer, a negative one when it is older, and 0
     * when the two are equal or either string is empty. v1Arr is split from version2 and v2Arr
     * from version1, so the sign follows version1 minus version2. Any non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }
        String[] v1Arr = version2.split("\\.");
        String[] v2Arr = version1.split("\\.");
        int minLen = Math.min(v1Arr.length, v2Arr.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            if (Integer.parseInt(v2Arr[i]) != Integer.parseInt(v1Arr[i])) {//若存在某级版本不一致
                // The first differing part decides, weighted 100 for the first part, 10 for the
                // second and 1 for any later part. compareVersion("1.2.0", "1.1.9") stops at index
                // 1 and returns 10 * (2 - 1) = 10.
                int dis = 1;
                if (i == 0) {
                    dis = 100;
                } else if (i == 1) {
                    dis = 10;
                }
                return dis * (Integer.parseInt(v2Arr[i]) - Integer.parseInt(v1Arr[i]));
            }
        }
        // When all shared parts match, any nonzero extra part decides. ("1.2.1", "1.2") returns 1,
        // while ("1.2", "1.2.0") returns 0 because zero extras count as equal.
        for (int i = minLen; i < v2Arr.length; i++) {
            if (Integer.parseInt(v2Arr[i]) > 0) {
                return 1;
            }
        }
        for (int i = minLen; i < v1Arr.length; i++) {
            if (Integer.parseInt(v1Arr[i]) > 0) {
                return -1;
            }
        }
        return diff;
    }

    /**
     * The prompt is allowed only while the stored evaluate flag is still 0 and the stored
     * last-popup timestamp (0 when never set) is not today. The casts rely on SPBikaUtils
     * returning the same boxed type as each default.
     */
    public static boolean isShowEvaluate(Context context) {
        int isEvaluate = (int) SPBikaUtils.get(context, ConstantBika.IS_EVALUATE, 0);
        long isPop = (long) SPBikaUtils.get(context, ConstantBika.IS_POP_EVALUATE, 0L);

        boolean isToday = TimeBikaUtils.isToday(isPop);
        if (isEvaluate == 0 && !isToday) {
            return true;
        }
        return false;
    }

    /**
     * Tries the store app first by restricting the market intent to its package. If that cannot
     * resolve, it falls back to the web details page in any handler. If neither resolves, nothing
     * happens and no message is shown.
     */
    public static void openMarketBika(Context context, String packageName) {
        try {
            //直接打开对应应用的Google的页面http://play.google.com/store/apps/details?id=pkgName
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String uriStr = "market://details?id=" + packageName;
            Uri uri = Uri.parse(uriStr);
            intent.setData(uri);
            intent.setPackage("com.android.vending");
            // resolveActivity guards each startActivity, so the catch below only covers a handler
            // that vanishes between the check and the launch.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                //这种方法是直接打开对应的web页面，同样也会跳转到Google Play
                Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                String str = "https://play.google.com/store/apps/details?id=" + packageName;
                Uri webUri = Uri.parse(str);
                intentWeb.setData(webUri);
                if (intentWeb.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intentWeb);
                }
            }
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Adds the call-channel prefix unless the constant already appears anywhere in the string, so
     * calling this twice does not double the prefix. A null id throws NullPointerException.
     */
    public static String addHeadChannelId(String channelId) {
        if (!channelId.contains(ConstantCallBika.AGORA_HEAD_ID_BIKA)) {
            return ConstantCallBika.AGORA_HEAD_ID_BIKA + channelId;
        }
        return channelId;
    }

    /**
     * Cancels only a dialog that is showing and whose activity is neither finishing nor destroyed.
     * Exceptions thrown by cancel are swallowed.
     */
    public static void closeDialogBika(Activity activity, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && JudeBikaUtils.isActivityRunning(activity)) {
            try {
                dialog.cancel();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a discount label from two string resources. With the Thai language setting the kq
     * text comes first; otherwise it comes last. Offers 1 to 7 each select a fixed resource and 0
     * gives an empty string. Any other value, such as 12 or -1, falls through to kd.
     */
    public static String getOffBika(Context context, int offer) {
        if (TextUtils.equals("th", ConstantBika.LANG)) {
            // 泰语 -1 OFF
            switch (offer) {
                case 1:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.kc);
                case 2:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.k7);
                case 3:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.k8);
                case 4:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.k9);
                case 5:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.k_);
                case 6:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.ka);
                case 7:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.kb);
                case 0:
                    return "";
                default:
                    return context.getString(R.string.kq) + " " + context.getString(R.string.kd);
            }
        } else {
            switch (offer) {
                case 1:
                    return context.getString(R.string.kc) + " " + context.getString(R.string.kq);
                case 2:
                    return context.getString(R.string.k7) + " " + context.getString(R.string.kq);
                case 3:
                    return context.getString(R.string.k8) + " " + context.getString(R.string.kq);
                case 4:
                    return context.getString(R.string.k9) + " " + context.getString(R.string.kq);
                case 5:
                    return context.getString(R.string.k_) + " " + context.getString(R.string.kq);
                case 6:
                    return context.getString(R.string.ka) + " " + context.getString(R.string.kq);
                case 7:
                    return context.getString(R.string.kb) + " " + context.getString(R.string.kq);
                case 0:
                    return "";
                default:
                    return context.getString(R.string.kd) + " " + context.getString(R.string.kq);
            }
        }
    }

    /**
     * Strips every occurrence of the chat prefix and parses what remains as a long. Empty or null
     * input gives 0. Any leftover non-digit text throws NumberFormatException to the caller.
     */
    public static long getUIdBika(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            if (uid.contains(ConstantChatBika.getChatHeadId())) {
                uid = uid.replaceAll(ConstantChatBika.getChatHeadId(), "");
            }
            return Long.parseLong(uid);
        }
        return 0;
    }

    // 生成[0, max-1)范围内的随机数，max小于等于2时均为0
    public static int getRandomNumber(int max) {
        // nextInt needs a positive bound, so Math.max keeps it at 1 or more. For example, max = 5
        // gives nextInt(4), which returns 0 to 3.
        Random rand = new Random();
        return rand.nextInt(Math.max(1, max - 1));
    }

    /**
     * The context must be an Activity because the update dialog call casts it. isHand marks a
     * check the user started, and only then is a toast shown when no newer version exists.
     */
    public static void updateVersion(Context context, boolean isHand) {
        String localVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            String onlineVersion = BaseDataBikaUtil.getInstance().getBasicInfoBika().getVersionName();
            //线上版本号大于本地版本号，显示更新弹框
            if (onlineVersion != null && CommonBikaUtil.compareVersion(onlineVersion, localVersion) > 0) {
                HintDialogBikaUtils.getInstance().upDateDialog((Activity) context);
            } else {
                if (isHand) {
                    ToastUtils.show(context.getString(R.string.nf));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the chat prefix from ConstantChatBika in the same way as addHeadChannelId, so an id
     * that already contains it is returned as is.
     */
    public static String addHeadIdChatBika(String id) {
        if (!id.contains(ConstantChatBika.getChatHeadId())) {
            return ConstantChatBika.getChatHeadId() + id;
        }
        return id;
    }

    /**
     * A null dialog or a failure in show is caught and ignored, so callers get no signal that the
     * dialog stayed hidden.
     */
    public static void showDialogBika(Activity activity, Dialog dialog) {
        try {
            if (!dialog.isShowing() && JudeBikaUtils.isActivityRunning(activity)) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Formats seconds as zero-padded mm:ss; for example, 125 becomes "02:05". Minutes are not
     * capped, so 3700 becomes "61:40".
     */
    public static String getDurationBika(int second) {
        int minute = 0;
        try {
            if (second >= 60) {
                minute = second / 60;
                second = second % 60;
            }
        } catch (Exception e) {
        }
        String sMinute, sSecond;
        if (minute < 10) {
            sMinute = "0" + minute;
        } else {
            sMinute = minute + "";
        }
        if (second < 10) {
            sSecond = "0" + second;
        } else {
            sSecond = second + "";
        }
        return sMinute + ":" + sSecond;
    }
}
