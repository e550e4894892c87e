/*
 * Wraps a billing-library Purchase as a PurchaseEvent.
 */
package billing

import com.android.billingclient.api.Purchase

class PurchaseEventData(val purchase: Purchase) : PurchaseEvent
