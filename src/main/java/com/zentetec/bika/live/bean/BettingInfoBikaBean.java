/*
 * Carries the state of a betting round: item odds, bet amount ids, duration, free times, balance,
 * status, round id, winning item id, today's won diamonds and a nested BettingRoundResultBikaBean.
 * It has only field accessors, with no checks or derived values.
 */
package com.zentetec.bika.live.bean;

import java.util.List;

public class BettingInfoBikaBean extends BaseBeanBika {

    /**
     * Odds are kept as strings, so any arithmetic on them needs the caller to parse each entry.
     */
    private List<String> betItemOdds;

    private int duration;
    private int freeTimes;
    /**
     * balance is the only long here and every other counter is an int, so copying balance into an
     * int can truncate it.
     */
    private long balance;
    /**
     * status is an int code with no range check; any value is stored as given.
     */
    private int status;
    private String roundId;
    private String wonBetItemId;
    private List<String> betAmountIds;

    private int todayWonDiamonds;

    /**
     * Nested round result; it stays null until setBettingRoundResult is called.
     */
    private BettingRoundResultBikaBean bettingRoundResult;

    public int getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public BettingRoundResultBikaBean getBettingRoundResult() {
        return bettingRoundResult;
    }

    public void setBettingRoundResult(BettingRoundResultBikaBean bettingRoundResult) {
        this.bettingRoundResult = bettingRoundResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTodayWonDiamonds() {
        return todayWonDiamonds;
    }

    public void setTodayWonDiamonds(int todayWonDiamonds) {
        this.todayWonDiamonds = todayWonDiamonds;
    }

    public String getWonBetItemId() {
        return wonBetItemId;
    }

    public void setBetAmountIds(List<String> betAmountIds) {
        this.betAmountIds = betAmountIds;
    }

    public List<String> getBetItemOdds() {
        return betItemOdds;
    }

    public void setBetItemOdds(List<String> betItemOdds) {
        this.betItemOdds = betItemOdds;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }


    public List<String> getBetAmountIds() {
        return betAmountIds;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public int getStatus() {
        return status;
    }

    public void setWonBetItemId(String wonBetItemId) {
        this.wonBetItemId = wonBetItemId;
    }
}
