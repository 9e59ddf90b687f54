package com.zentetec.bika.live.inter;

/**
 * Receives the create-call reply as JSON text, or "" when the request failed.
 */
public interface ICallChannelBika {
    void getCallChannelInfo(String channelInfo);
}
