/*
 * Tracks the user's diamond balance during a call and writes it back to the stored user record
 * when the call ends. All counts are static, so every caller shares one set. The constructor takes
 * the balance at that moment as the starting point. Consumption methods add to the running totals,
 * and upDateLocalBalance saves the result and clears everything.
 */
package com.zentetec.bika.live.utilsbika.videocall;

import com.zentetec.bika.live.commionbika.BaseDataBikaUtil;
import com.zentetec.bika.live.commionbika.ObjectBoxBika;
import com.zentetec.bika.live.commionbika.db.UserBikaEntity;

/**
 * 通话中用户所有余额消耗
 */
public class CallLineCalculateDiamondBika {
    public static CallLineCalculateDiamondBika utils; //单例

    public static long userBeforeDiamond; //用户通话前的钻石
    public static long userCallLineTopUpDiamond; //用户通话过程中充值的钻石
    public static long giftConsumptionDiamond; //用户赠送礼物消耗的钻石
    public static long callConsumptionDiamond; //用户通话消耗的钻石

    public static CallLineCalculateDiamondBika getInstance() {
        if (utils == null) {
            utils = new CallLineCalculateDiamondBika();
        }
        return utils;
    }

    public CallLineCalculateDiamondBika() {
        // resetDiamond nulls utils, but getInstance assigns utils only after this constructor
        // returns, so the new instance still becomes the singleton.
        resetDiamond();
        userBeforeDiamond = BaseDataBikaUtil.getInstance().getUserInfo().getBalance();
    }

    /**
     * 重置数据
     */
    public void resetDiamond() {
        callConsumptionDiamond = 0l;
        giftConsumptionDiamond = 0l;
        userCallLineTopUpDiamond = 0l;
        userBeforeDiamond = 0l;
        utils = null;
    }

    /**
     * 获取礼物接口需要的余额
     */
    public String getGiftListShowDiamondStr() {
        // The string form clamps a negative result to "0", while the long form below is returned
        // unclamped.
        return String.valueOf(Math.max(0l, getGiftListShowDiamondLong()));
    }

    /**
     * Example: a starting balance of 100, a 50 top-up, 30 spent on the call and 40 on gifts gives
     * 100 + 50 - 30 - 40 = 80.
     */
    public long getGiftListShowDiamondLong() {
        //通话前的余额 + 通话中充值的 - 通话消耗的 - 通话中送礼物消耗的
        return userBeforeDiamond + userCallLineTopUpDiamond - callConsumptionDiamond - giftConsumptionDiamond;
    }

    /**
     * 通话中消耗
     */
    public void upDateCallConsumption(int Consumption) {
        callConsumptionDiamond += Consumption;
    }

    /**
     * 退出通话时，把钻石的数量同步到本地
     */
    public void upDateLocalBalance() {
        UserBikaEntity userInfo = BaseDataBikaUtil.getInstance().getUserInfo();
        userInfo.setBalance(getGiftListShowDiamondLong());
        ObjectBoxBika.putUserInfoBika(userInfo);
        // Clearing utils here means the next getInstance builds a fresh instance that reads the
        // just-saved balance as its new starting point.
        resetDiamond();
    }

    /**
     * 通话中赠送礼物的消耗
     */
    public void upDateGiftConsumption(long Consumption) {
        giftConsumptionDiamond += Consumption;
    }
}
