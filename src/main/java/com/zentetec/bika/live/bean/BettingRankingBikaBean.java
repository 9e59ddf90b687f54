package com.zentetec.bika.live.bean;

import java.util.List;

/**
 * Reply of strong/load-betting-ranking.
 */
public class BettingRankingBikaBean extends BaseBeanBika {

    private List<RankingsDTO> rankings;

    public List<RankingsDTO> getRankings() {
        return rankings;
    }

    /**
     * Same fields as a round winner.
     */
    public static class RankingsDTO extends BettingWonRankingBikaBean {
    }
}
