/*
 * Holds the parameters for creating an order: platform, product id, channel id, method code,
 * market code and country, each with a bare getter and setter.
 */
package com.zentetec.bika.live.bean;

public class OrderCreateParamsBika extends BaseBeanBika {

    /**
     * platform is a boxed Integer, so it stays null rather than 0 until set; the String fields
     * likewise default to null.
     */
    private Integer platform;
    private String productId;
    private String channelId;
    private String methodCode;
    private String marketCode;
    private String country;

    public String getProductId() {
        return productId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getMethodCode() {
        return methodCode;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCountry() {
        return country;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public String getChannelId() {
        return channelId;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }
}
