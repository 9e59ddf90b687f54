/*
 * Boolean checks read by other code: whether notifications should be suppressed, whether automatic
 * call or virtual pages may launch, click debouncing, and whether a pushed message should surface.
 * They combine global flags in ConstantBika, the call state from AppActivityStackBikaUtil, the
 * time from TimeBikaUtils and caches in BasicCommonBika. enableClick keeps its own shared
 * timestamp, while the other time checks compare against a timestamp the caller passes in.
 */
package com.zentetec.bika.live.utilsbika;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.BasicCommonBika;
import com.zentetec.bika.live.commionbika.ConstantBika;
import com.zentetec.bika.live.commionbika.ConstantChatBika;
import com.zentetec.bika.live.utilsbika.anchor.AnchorInfoBikaUtils;
import com.zentetec.bika.live.utilsbika.app.AppActivityStackBikaUtil;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

public class JudeBikaUtils {

    /**
     * True means notifications should be off. That is the case when the app is in the foreground,
     * when system notifications are disabled, or when the server info sets the help-info flag.
     */
    public static boolean isOffNotificationBika() {
        if (ConstantBika.appOnForeground) return true;
        if (!enabledNotifications(BasicCommonBika.getAppContext())) return true;
        if (BaseDataBikaUtil.getInstance().getBasicInfoBika().isHelpInfoGo888()) return true;
        return false;
    }

    public static boolean isActivityRunning(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Allowed only when do-not-disturb and matching are off, the anchor diamond check passes, and
     * no call is in progress.
     */
    public static boolean isStartLaunchAIBBika() {
        if (ConstantBika.doNotDisturb) return false;
        if (ConstantBika.MATCH_START_BIKA) return false;
        if (!AnchorInfoBikaUtils.judgeAnchorCallDiamondBika60()) return false;
        return !AppActivityStackBikaUtil.create().isCallingBika();
    }

    public static boolean isStartLaunchVirtualBika(long lastClickTime) {
        if (ConstantBika.doNotDisturb) return false;
        if (AppActivityStackBikaUtil.create().isCallingBika()) return false;
        if (!isStartPageBika(lastClickTime)) return false;
        return true;
    }

    /**
     * Uses a 500 ms window, against 1000 ms in isStartPageBika. Both return false for a click
     * exactly at the limit.
     */
    public static boolean enabledClickBika(long lastClickTime) {
        return (TimeBikaUtils.getCurrentTimeInLong() - lastClickTime) > 500;
    }

    public static boolean isServiceOrSystemMessage(String accId) {
        if (TextUtils.equals(ConstantChatBika.ID_SYSTEM_BIKA, accId)) return true;
        return false;
    }

    public static boolean isStartPageBika(long lastClickTime) {
        return (TimeBikaUtils.getCurrentTimeInLong() - lastClickTime) > 1000;
    }

    /**
     * One timestamp for the whole process, so a tap anywhere blocks taps everywhere for the next
     * 500 ms.
     */
    public volatile static long lastClickTime;

    public static boolean enableClick() {
        long now = System.currentTimeMillis();
        // Rejected taps do not move the window. Taps at 1000 and 1300 ms leave lastClickTime at
        // 1000, so a tap at 1500 is accepted.
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean enabledNotifications(Context context) {
        return NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
    }

    public static boolean isDiscardSystemMessage() {
        // True for messages arriving within 30 seconds after BasicCommonBika.recordTime.
        return TimeBikaUtils.getCurrentTimeInLong() - BasicCommonBika.recordTime < 30 * 1000;
    }

    /**
     * A push is shown only for a nonzero id that is not the system account, while notifications
     * are allowed. Fewer than three entries must be cached, and the id must not already be among
     * them.
     */
    public static boolean isPushMessageBika(long id) {
        if (0 == id) return false;
        if (isServiceOrSystemMessage(String.valueOf(id))) return false;
        if (isOffNotificationBika()) return false;
        if (BasicCommonBika.anchorPushMessage.size() >= 3) return false;
        return !BasicCommonBika.anchorPushMessage.containsKey(id);
    }
}
