/*
 * Holds a list of per-round betting results, each with a bonus amount, page id, round id, winning
 * item id, winning count and a selfBetItemId.
 */
package com.zentetec.bika.live.bean;

import java.util.List;

public class BettingResultBikaBean extends BaseBeanBika {

    public List<ResultsDTO> getResults() {
        return results;
    }

    public void setResults(List<ResultsDTO> results) {
        this.results = results;
    }

    /**
     * The setter keeps the list reference it is given and the getter returns that same reference.
     */
    private List<ResultsDTO> results;

    public static class ResultsDTO {
        /**
         * The numeric fields are primitives and read as 0 until set.
         */
        private int bonusAmount;
        private int pageId;
        private String roundId;
        private String wonBetItemId;
        private int wonBettingNum;

        /**
         * Only its setter assigns it; the constructor leaves it null.
         */
        private String selfBetItemId;

        public String getSelfBetItemId() {
            return selfBetItemId;
        }

        public void setSelfBetItemId(String selfBetItemId) {
            this.selfBetItemId = selfBetItemId;
        }

        /**
         * This is the only constructor, so every instance must be created with a wonBetItemId; the
         * other fields start as 0 or null.
         */
        public ResultsDTO(String wonBetItemId) {
            this.wonBetItemId = wonBetItemId;
        }

        public int getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(int bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public int getPageId() {
            return pageId;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }

        public String getRoundId() {
            return roundId;
        }

        public void setRoundId(String roundId) {
            this.roundId = roundId;
        }

        public String getWonBetItemId() {
            return wonBetItemId;
        }

        public void setWonBetItemId(String wonBetItemId) {
            this.wonBetItemId = wonBetItemId;
        }

        public int getWonBettingNum() {
            return wonBettingNum;
        }

        public void setWonBettingNum(int wonBettingNum) {
            this.wonBettingNum = wonBettingNum;
        }
    }
}
