package com.zentetec.bika.live.inter;

/**
 * Called when the server reports that the login token is no longer valid.
 */
public interface ILoginTokenInvalid {
    void loginTokenInvalid();
}
