package com.zentetec.bika.live.bean;

/**
 * One turntable winner: name, avatar and the diamonds won.
 */
public class BettingWonRankingBikaBean extends BaseBeanBika {

    private String nickName;
    private long bonus;
    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public long getBonus() {
        return bonus;
    }

    public String getAvatar() {
        return avatar;
    }
}
