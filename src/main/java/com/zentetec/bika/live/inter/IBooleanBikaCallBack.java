package com.zentetec.bika.live.inter;

/**
 * Generic yes/no result callback.
 */
public interface IBooleanBikaCallBack {
    void getStatue(boolean statue);
}
