package com.zentetec.bika.live.inter;

/**
 * Receives the number of free chat messages left, or -1 when the query failed.
 */
public interface ISearchChatNumberBika {
    void searchChatNumber(int number);
}
