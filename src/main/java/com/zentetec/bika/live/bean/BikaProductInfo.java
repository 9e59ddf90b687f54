/*
 * Describes one purchasable product: id, titles, diamonds, bonus, VIP days, promotion and discount
 * text, type, icon, currency and price. The display getters choose between a preset localPrice
 * string and a formatted currentPrice with a currency symbol. getShowPrice and getShowCurrency
 * both test localPrice first, so the price text and the symbol they return stay consistent.
 */
package com.zentetec.bika.live.bean;

import android.text.TextUtils;

import com.zentetec.bika.live.utilsbika.PriceNormalizeBikaUtils;

import java.util.Currency;

public  class BikaProductInfo extends BaseBeanBika {

    private String productId;

    private String paySuccessfulTips = "";

    public int getIconLocalResId() {
        return iconLocalResId;
    }

    public String getPaySuccessfulTips() {
        return paySuccessfulTips;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    private boolean isSelect;

    public void setIconLocalResId(int iconLocalResId) {
        this.iconLocalResId = iconLocalResId;
    }

    public void setPaySuccessfulTips(String paySuccessfulTips) {
        this.paySuccessfulTips = paySuccessfulTips;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public Integer getDiamond() {
        return diamond;
    }

    /**
     * Prefixes the bonus with "+": bonus 20 gives "+20" and an unset bonus gives "+0".
     */
    public String getStringBound()
    {
        return "+" + bonus;
    }

    public Integer getVipDays() {
        return vipDays;
    }

    /**
     * The setters for diamond, bonus, vipDays, type and currentPrice take boxed values but store
     * them in primitives, so passing null throws a NullPointerException on unboxing.
     */
    public void setDiamond(Integer diamond) {
        this.diamond = diamond;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setVipDays(Integer vipDays) {
        this.vipDays = vipDays;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    /**
     * Narrows the long price to int; values above 2,147,483,647 wrap, so 3,000,000,000 becomes
     * -1,294,967,296.
     */
    public int getCurrentPrice() {
        return (int)currentPrice;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getLocalPrice() {
        return localPrice;
    }

    private int iconLocalResId;

    /**
     * Returns an empty symbol when a local price string exists, because getShowPrice then shows
     * that string as it is; otherwise the symbol is derived from currency.
     */
    public String getShowCurrency()
    {
        if(!TextUtils.isEmpty(localPrice))
            return "";

        return getCurrencySymbol(this.currency);
    }

    public String getOff()
    {
       return  this.off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so an unset localPrice falls
     * through to currentPrice formatted by PriceNormalizeBikaUtils.
     */
    public String getShowPrice()
    {
        if(!TextUtils.isEmpty(localPrice))
            return localPrice;

        return  PriceNormalizeBikaUtils.normalizePriceBika(this.currentPrice);
    }

    private int diamond;
    private String promotion;
    private int bonus;
    private String iconUrl;
    public boolean isFirstTopUp() {
        return isFirstTopUp;
    }

    public void setFirstTopUpl(boolean firstTopUpl) {
        isFirstTopUp = firstTopUpl;
    }

    /**
     * Starts false; it is changed through setFirstTopUpl.
     */
    private boolean isFirstTopUp = false;

    private String off;
    private String title;
    private String subTitle;
    private String shortTitle;
    private int type;

    private String currency;
    private long currentPrice;

    /**
     * Null or empty codes give an empty string, and "IDR" and "MYR" map to fixed prefixes. Any
     * other code goes to java.util.Currency, which throws IllegalArgumentException for a code it
     * does not support and returns a symbol that depends on the default locale.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if(TextUtils.isEmpty(currencyCode))
            return "";

        if(TextUtils.equals(currencyCode,"IDR"))
        {
            return  "Rp.";
        }
        else if(TextUtils.equals(currencyCode,"MYR"))
        {
            return  "RM.";
        }

        Currency currency = Currency.getInstance(currencyCode);
        return currency.getSymbol();
    }

    private String localPrice;
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    private int vipDays;

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }


    public String getIconUrl() {
        return iconUrl;
    }


    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }






    public void setCurrentPrice(Long currentPrice) {
        this.currentPrice = currentPrice;
    }


}
