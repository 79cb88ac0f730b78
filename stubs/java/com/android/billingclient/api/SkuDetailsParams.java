package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing's product query and its builder
public class SkuDetailsParams {
    final List<String> productIds;

    private SkuDetailsParams(List<String> productIds) {
        this.productIds = productIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> productIds;

        public Builder setSkusList(List<String> productIds) {
            this.productIds = productIds;
            return this;
        }

        /**
         * Type is ignored here; Play Billing queries only products of that type.
         */
        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(productIds);
        }
    }
}
