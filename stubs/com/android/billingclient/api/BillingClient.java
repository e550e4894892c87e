// Stand-in for the Play billing library's BillingClient.
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient {
    public @interface BillingResponseCode {
        /**
         * Only some of the library's response codes are defined here, with the same values; codes
         * such as ERROR and BILLING_UNAVAILABLE are missing.
         */
        int SERVICE_TIMEOUT = -3, SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5,
                ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        /**
         * SUBS is not defined here, unlike the library, which offers both INAPP and SUBS.
         */
        String INAPP = "inapp";
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);
}
