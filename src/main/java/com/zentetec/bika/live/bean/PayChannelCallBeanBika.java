/*
 * Bundles a chosen product with a payment type, a pay country and a list of payment channels. The
 * constructor copies the price, title and product id out of the given BikaProductInfo and also
 * keeps the product itself. From then on the copies and the product are independent, so a setter
 * on one side does not update the other.
 */
package com.zentetec.bika.live.bean;

import java.util.List;

public class PayChannelCallBeanBika extends BaseObservableBika {

    private String productId;
    private int currentPrice;
    private int payType;
    private String payCountry;
    private String productTitle;

    private com.zentetec.bika.live.bean.BikaProductInfo productInfoBean;

    private List<PayChannelBeanBika.ChannelsDTO> channelsDTOList;

    /**
     * Replaces only the stored product; currentPrice, productTitle and productId keep the values
     * copied at construction.
     */
    public void setProductInfoBean(BikaProductInfo productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public List<PayChannelBeanBika.ChannelsDTO> getChannelsDTOList() {
        return channelsDTOList;
    }


    /**
     * productInfoBean must be non-null, because its getters are called straight away; a null
     * argument throws NullPointerException before any field is set.
     */
    public PayChannelCallBeanBika(int payType,BikaProductInfo productInfoBean) {
        this.currentPrice = productInfoBean.getCurrentPrice();
        this.productTitle = productInfoBean.getTitle();
        this.productInfoBean = productInfoBean;
        this.payType = payType;
        this.productId = productInfoBean.getProductId();
    }



    public void setPayCountry(String payCountry) {
        this.payCountry = payCountry;
    }

    public void setChannelsDTOList(List<PayChannelBeanBika.ChannelsDTO> channelsDTOList) {
        this.channelsDTOList = channelsDTOList;

    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public BikaProductInfo getProductInfoBean() {
        return productInfoBean;
    }

    public String getPayCountry() {
        return payCountry;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
