/*
 * Holds one bet's amount, item id and won diamonds, plus a list of BettingWonRankingBikaBean
 * entries.
 */
package com.zentetec.bika.live.bean;

import java.util.List;

public class BettingRoundResultBikaBean extends BaseBeanBika {

    /**
     * betAmount and wonDiamonds are boxed and stay null until set, so unboxing them into an int
     * throws a NullPointerException.
     */
    private Integer betAmount;
    private String betItemId;

    private Integer wonDiamonds;

    /**
     * The rankings list is kept by reference and is null until set.
     */
    private List<BettingWonRankingBikaBean> rankings;

    public Integer getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(Integer betAmount) {
        this.betAmount = betAmount;
    }

    public Integer getWonDiamonds() {
        return wonDiamonds;
    }

    public void setWonDiamonds(Integer wonDiamonds) {
        this.wonDiamonds = wonDiamonds;
    }

    public List<BettingWonRankingBikaBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<BettingWonRankingBikaBean> rankings) {
        this.rankings = rankings;
    }

    public String getBetItemId() {
        return betItemId;
    }

    public void setBetItemId(String betItemId) {
        this.betItemId = betItemId;
    }
}
