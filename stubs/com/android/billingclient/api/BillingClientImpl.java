// Stand-in for the Play billing library's BillingClientImpl (the work is in its short name, billing.client.BillingService).
package com.android.billingclient.api;

import android.content.Context;
import billing.client.BillingService;

public class BillingClientImpl extends BillingService {
    public BillingClientImpl(String version, boolean enablePendingPurchases, int childDirected, Context context,
                             PurchasesUpdatedListener listener, int underAgeOfConsent) {
        // version, enablePendingPurchases, childDirected and underAgeOfConsent are ignored here;
        // only the context and listener are kept.
        super(context, listener);
    }
}
