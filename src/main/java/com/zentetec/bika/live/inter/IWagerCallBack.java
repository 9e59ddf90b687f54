package com.zentetec.bika.live.inter;

/**
 * Turntable wager callbacks between a bet item and its screen.
 */
public interface IWagerCallBack {
    void wagerSuccess(long diamond);

    String getCurrentAmountId();

    void wagerFailure(int code);

    int getFreeTimes();
}
