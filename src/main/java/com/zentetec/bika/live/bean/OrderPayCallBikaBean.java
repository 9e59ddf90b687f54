/*
 * Holds the response to an order payment call: an int code, an int result and a nested DataDTO
 * with the order id, a page URL, a link type and a channel name. Its accessors only assign or
 * return fields.
 */
package com.zentetec.bika.live.bean;

public class OrderPayCallBikaBean extends BaseBeanBika {

    private int code;
    private DataDTO data;
    private int result;

    public void setResult(int result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResult() {
        return result;
    }

    /**
     * Static nested class, so it can be created without an outer instance; unlike the outer class,
     * it extends nothing.
     */
    public static class DataDTO {

        private String orderId;
        private String pageUrl;
        /**
         * linkType is public as well as having accessors, so code can write it directly without
         * going through setLinkType.
         */
        public int linkType;
        private String channelName;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPageUrl() {
            return pageUrl;
        }

    }
}
