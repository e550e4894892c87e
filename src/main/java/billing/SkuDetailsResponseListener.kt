/*
 * Handles the SKU details query: on failure it sets ERROR and runs the waiting listeners; on
 * success it replaces the cached details keyed by SKU, marks READY, runs the listeners, then
 * queries owned in-app purchases and passes each to handlePurchase.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

class SkuDetailsResponseListener(
    private val controller: BillingService
) : com.android.billingclient.api.SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<com.android.billingclient.api.SkuDetails>?
    ) {
        if (!with(controller) { billingResult.isSuccessful }) {
            controller.state = LoadState.ERROR
            controller.runAll(controller.listeners)
            return
        }
        // Clearing first means SKUs missing from this response no longer resolve in
        // PurchaseLauncher.
        controller.details.clear()
        for (skuDetails in list!!) {
            controller.details[skuDetails.sku] = skuDetails
        }
        controller.state = LoadState.READY
        controller.runAll(controller.listeners)
        var productsResult = controller.billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val queryResult = productsResult.billingResult
        if (with(controller) { queryResult.isSuccessful }) {
            productsResult.purchasesList.forEach(controller::handlePurchase)
        } else {
            controller.state = LoadState.ERROR
        }
    }
}
