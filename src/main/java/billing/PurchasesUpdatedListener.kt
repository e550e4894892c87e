package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Passes purchase updates from the billing library on to [callback].
 */
class PurchasesUpdatedListener(
    private val callback: (result: BillingResult, purchases: List<Purchase>?) -> Unit
) : com.android.billingclient.api.PurchasesUpdatedListener {
    /**
     * The result and the possibly null purchase list pass through unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        callback(billingResult, list)
    }
}
