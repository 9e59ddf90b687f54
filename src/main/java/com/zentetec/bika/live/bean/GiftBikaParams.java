/*
 * Parameters for sending a gift: channel, gift id, receiver id and a sign string. Each can still
 * be changed after construction.
 */
package com.zentetec.bika.live.bean;

public class GiftBikaParams extends BaseBeanBika {
    private String giftId;
    private String sign;
    private String recvId;
    private String channelId;

    /**
     * Constructor order is channelId, giftId, recvId, sign. All four are Strings, so the compiler
     * cannot catch a swapped argument.
     */
    public GiftBikaParams(String channelId, String giftId, String recvId, String sign) {
        this.channelId = channelId;
        this.sign = sign;
        this.giftId = giftId;
        this.recvId = recvId;
    }

    public String getRecvId() {
        return recvId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setRecvId(String recvId) {
        this.recvId = recvId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
}
