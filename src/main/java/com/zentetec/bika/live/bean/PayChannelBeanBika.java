package com.zentetec.bika.live.bean;

import java.util.List;

/**
 * Reply of strong/payment-channel: the pay channels offered for one product.
 */
public class PayChannelBeanBika extends BaseObservableBika {

    private List<ChannelsDTO> channels;

    public List<ChannelsDTO> getChannels() {
        return channels;
    }

    /**
     * One pay channel row. productId is not sent by the server; the pay screen sets it.
     */
    public static class ChannelsDTO extends BaseObservableBika {
        private String channelId;
        private String methodCode;
        private String name;
        private String iconUrl;
        private String currency;
        /**
         * Empty rather than null, so the blank filler rows the pay screen appends still bind.
         */
        private String currentPrice = "";
        private int bonus;
        private String productId;

        public String getChannelId() {
            return channelId;
        }

        public String getMethodCode() {
            return methodCode;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
