package com.zentetec.bika.live.tab3.message;

/**
 * JSON content of a text message from the system account. type 0 diamonds paid, 1 VIP paid,
 * 200 notice (content is the text), 2239 virtual call (content is the call JSON). amount is in
 * cents.
 */
public class SystemBikaMessage {

    private int type;
    private String content;
    private String productId;
    private Long amount;
    private Long tradeId;
    private Long fbAmount;
    private Integer bonus;
    private String channelName;
    private String currency;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getProductId() {
        return productId;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getTradeId() {
        return tradeId;
    }

    public Long getFbAmount() {
        return fbAmount;
    }

    public Integer getBonus() {
        return bonus;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCurrency() {
        return currency;
    }
}
