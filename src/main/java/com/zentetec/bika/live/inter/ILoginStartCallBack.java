package com.zentetec.bika.live.inter;

/**
 * Called once the basic data is cached and the main page may open.
 */
public interface ILoginStartCallBack {
    void loginSuccessStartMain();
}
