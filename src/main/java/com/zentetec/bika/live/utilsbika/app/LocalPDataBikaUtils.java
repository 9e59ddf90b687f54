/*
 * Enforces daily free limits for card matching and map matching (10 each) and counts how often
 * three guide views have been shown (visible for the first 3 times). Everything is persisted
 * through SPBikaUtils. The two match counts are also mirrored in static fields that only
 * getLuckCardCountBika and getMapCountBika load and reset at the day boundary, so those should run
 * before the add and enabled methods, or the fields start from 0. Non-VIP users over the limit are
 * blocked and shown the VIP purchase dialog.
 */
package com.zentetec.bika.live.utilsbika.app;

import android.app.Activity;

import com.zentetec.bika.live.base.ApplicationBika;
import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.dialogbika.BuyVipBikaDialog;
import com.zentetec.bika.live.utilsbika.timer.TimeBikaUtils;

public class LocalPDataBikaUtils {
    /**
     * Key for the timestamp of the last card-count reset, which is compared with today.
     */
    public static String MATCH_COUNT_DAY_BIKA = "MATCH_COUNT_DAY_BIKA"; //当前日期

    public static String MAP_COUNT_BIKA = "MAP_COUNT_BIKA";  //地图匹配
    public static String MAP_COUNT_DAY_BIKA = "MAP_COUNT_DAY_BIKA";
    /**
     * In-memory copy of the persisted card count; the add method writes this value back, replacing
     * what is stored.
     */
    public static int cardMatchCountBika; //翻牌匹配
    public static int mapCountBika; //地图匹配

    public static String MAP_GUI_COUNT = "MAP_GUI_COUNT";
    public static String MATCH_GUI_COUNT = "MATCH_GUI_COUNT";
    public static String MATCH_COUNT_BIKA = "MATCH_COUNT_BIKA";
    public static String WAGER_GUI_COUNT = "WAGER_GUI_COUNT";
    public static String CHAT_ENABLED_BIKA = "CHAT_ENABLED_BIKA";

    /**
     * Daily free limit shared by card and map matching.
     */
    public static int MATCH_COUNT_MAX_BIKA = 10;

    public static void addCardMatchCountBika() {
        cardMatchCountBika++;
        SPBikaUtils.put(ApplicationBika.contextBika, MATCH_COUNT_BIKA, cardMatchCountBika);
    }

    public static void addMapCountBika() {
        mapCountBika++;
        SPBikaUtils.put(ApplicationBika.contextBika, MAP_COUNT_BIKA, mapCountBika);
    }

    public static int getChatNumberBika() {
        // Defaults to 5 when the key is absent; the cast requires the stored value to be an
        // Integer.
        return (int) SPBikaUtils.get(ApplicationBika.contextBika, CHAT_ENABLED_BIKA, 5);
    }

    public static int getSlideGuiCount() {
        return (int) SPBikaUtils.get(ApplicationBika.contextBika, MATCH_GUI_COUNT, 0);
    }

    public static int getMapGuiCount() {
        return (int) SPBikaUtils.get(ApplicationBika.contextBika, MAP_GUI_COUNT, 0);
    }

    public static int getWagerGuiCount() {
        return (int) SPBikaUtils.get(ApplicationBika.contextBika, WAGER_GUI_COUNT, 0);
    }

    public static boolean getWagerGuiViewVisibility() {
        int guiCount = getWagerGuiCount();
        // The guide is shown for counts 0, 1 and 2 and hidden from 3 on.
        return guiCount < 3;
    }

    public static void addWagerGuiCount() {
        // Read, increment and write are separate steps, so two concurrent calls can both store the
        // same value.
        int guiCount = getWagerGuiCount();
        guiCount++;
        SPBikaUtils.put(ApplicationBika.contextBika, WAGER_GUI_COUNT, (int) guiCount);
    }

    public static void addSlideGuiCount() {
        int guiCount = getSlideGuiCount();
        guiCount++;
        SPBikaUtils.put(ApplicationBika.contextBika, MATCH_GUI_COUNT, (int) guiCount);
    }

    public static void addMapGuiCount() {
        int guiCount = getMapGuiCount();
        guiCount++;
        SPBikaUtils.put(ApplicationBika.contextBika, MAP_GUI_COUNT, (int) guiCount);
    }

    /**
     * VIP members always pass. A non-VIP user at 10 or more is refused and shown the purchase
     * dialog with code 3; card matching uses code 1.
     */
    public static boolean getMapEnabledBika(Activity activity) {
        boolean matchEnabled = true;
        if (mapCountBika >= MATCH_COUNT_MAX_BIKA) {
            if (!BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
                matchEnabled = false;
                BuyVipBikaDialog.getInstance().quickBuyVipBika(activity, "", 3);
            }
        }
        return matchEnabled;
    }

    public static boolean getCardMatchEnabledBika(Activity activity) {
        boolean matchEnabled = true;
        if (cardMatchCountBika >= MATCH_COUNT_MAX_BIKA) {
            if (!BaseDataBikaUtil.getInstance().getUserInfo().isVipMember()) {
                matchEnabled = false;
                BuyVipBikaDialog.getInstance().quickBuyVipBika(activity, "", 1);
            }
        }
        return matchEnabled;
    }

    public static boolean getSlideGuiViewVisibility() {
        int guiCount = getSlideGuiCount();
        return guiCount < 3;
    }

    public static boolean getMapGuiViewVisibility() {
        int guiCount = getMapGuiCount();
        return guiCount < 3;
    }

    public static int getLuckCardCountBika() {
        // The 0L default is a Long, so SPBikaUtils reads the key with getLong; a missing key gives
        // 0, which is treated as not today.
        long mCurrentDay = (long) SPBikaUtils.get(ApplicationBika.contextBika, MATCH_COUNT_DAY_BIKA, 0L);
        if (TimeBikaUtils.isToday(mCurrentDay)) {
            cardMatchCountBika = (int) SPBikaUtils.get(ApplicationBika.contextBika, MATCH_COUNT_BIKA, 0);
        } else {
            // On a new day the count returns to 0, the stored count is deleted, and the current
            // time becomes the new day stamp.
            cardMatchCountBika = 0;
            SPBikaUtils.remove(ApplicationBika.contextBika, MATCH_COUNT_BIKA);
            SPBikaUtils.put(ApplicationBika.contextBika, MATCH_COUNT_DAY_BIKA, TimeBikaUtils.getCurrentTimeInLong());
        }
        // Returns the number of matches left: a count of 7 leaves 3, and a count of 12 gives 0
        // rather than -2.
        return Math.max(0, MATCH_COUNT_MAX_BIKA -  cardMatchCountBika);
    }

    public static int getMapCountBika() {
        // Same day-boundary logic as getLuckCardCountBika, applied to the map count and its own
        // day key.
        long mCurrentDay = (long) SPBikaUtils.get(ApplicationBika.contextBika, MAP_COUNT_DAY_BIKA, 0l);
        if (TimeBikaUtils.isToday(mCurrentDay)) {
            mapCountBika = (int) SPBikaUtils.get(ApplicationBika.contextBika, MAP_COUNT_BIKA, 0);
        } else {
            mapCountBika = 0;
            SPBikaUtils.remove(ApplicationBika.contextBika, MAP_COUNT_BIKA);
            SPBikaUtils.put(ApplicationBika.contextBika, MAP_COUNT_DAY_BIKA, TimeBikaUtils.getCurrentTimeInLong());
        }
        return Math.max(0, MATCH_COUNT_MAX_BIKA - mapCountBika);
    }

}
