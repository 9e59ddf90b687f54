package com.zentetec.bika.live.inter;

/**
 * Receives whether the current user follows an anchor.
 */
public interface IAnchorFollowState {
    void getAnchorFollowState(boolean isFollow);
}
