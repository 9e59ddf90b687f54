// Stand-in for Google Play Billing (the Play Store service is not rebuilt): which kind of purchases to list.
package com.android.billingclient.api;

public class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return params;
        }
    }
}
