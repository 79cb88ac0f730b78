package com.android.billingclient.api;

// Stand-in for Play Billing's purchase flow parameters and their builder
public class BillingFlowParams {
    final SkuDetails product;

    private BillingFlowParams(SkuDetails product) {
        this.product = product;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails product;

        public Builder setSkuDetails(SkuDetails product) {
            this.product = product;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(product);
        }
    }
}
