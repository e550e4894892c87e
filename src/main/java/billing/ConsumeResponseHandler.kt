/*
 * Handles the outcome of consuming a purchase: on success it reports the product details and runs
 * the manager's deferred actions; otherwise it reports the purchase through onPurchaseHandled.
 */
package billing

import app.core.AppBootstrap.logError
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

class ConsumeResponseHandler(private val task: ConsumeTask): ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        val manager = task.manager
        val purchase = task.purchase
        if (with(manager) { billingResult.isSuccessful }){
            val sku = purchase.sku
            val details = manager.findDetails(sku)
            // Without stored details for the sku, neither onDetailsFound nor the deferred actions
            // run; only an error is logged.
            if (details!= null) {
                manager.callbacks.onDetailsFound(manager, PurchaseEventData(purchase), details)
                manager.runAll(manager.deferredActions)
            }
            else logError("no details for ${purchase.sku}")
        }
        else {
            manager.describeResult(billingResult);
            manager.callbacks.onPurchaseHandled(manager, PurchaseEventData(purchase))
        }
    }
}
