// Stand-in for the Play billing library's BillingFlowParams.
package com.android.billingclient.api;

public class BillingFlowParams {
    public SkuDetails skuDetails;

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        /**
         * Every build() returns the same object, so a later setSkuDetails also changes params that
         * were already built; the library's builder makes a new object on each build.
         */
        public BillingFlowParams build() { return params; }
    }
}
