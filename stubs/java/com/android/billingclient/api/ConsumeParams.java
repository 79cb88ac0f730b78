package com.android.billingclient.api;

// Stand-in for Play Billing's consume parameters and their builder
public class ConsumeParams {
    final String token;

    private ConsumeParams(String token) {
        this.token = token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String token;

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * A null token builds here; Play Billing's build throws.
         */
        public ConsumeParams build() {
            return new ConsumeParams(token);
        }
    }
}
