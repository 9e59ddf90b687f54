package com.zentetec.bika.live.inter;

/**
 * Called after the user info refresh when the new-user diamond gift may be shown.
 */
public interface ISearchGiveDiamondCallBack {
    void iSearchGiveDiamond(boolean isGive);
}
