/*
 * Holds a top-up offer: product id, currency, title, and diamond, bonus and promotion values, plus
 * a current price, with one getter and one setter per field.
 */
package com.zentetec.bika.live.bean;

public class NewUserTopUpBikaBean extends BaseBeanBika {

    private String productId;
    private String currency;
    /**
     * diamond, promotion and bonus are Strings, so nothing here parses them or adds them up; only
     * currentPrice is numeric, stored as a long that defaults to 0.
     */
    private String diamond;
    private String promotion;
    private String title;
    private String bonus;
    private long currentPrice;

    public String getProductId() {
        return productId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getTitle() {
        return title;
    }

    public String getBonus() {
        return bonus;
    }

    public void setCurrentPrice(long currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrency() {
        return currency;
    }
}
