package billing

import billing.BillingClient
import com.android.billingclient.api.BillingResult

class SkuDetailsResponseListener(
    private val controller: BillingService
) : billing.SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<billing.SkuDetails>?
    ) {
        // On failure the state becomes ERROR before pending actions run, so those actions see it.
        if (!controller.isSuccessful(billingResult)) {
            controller.state = LoadState.ERROR
            controller.runAll(controller.pendingActions)
            return
        }
        controller.details.clear()
        for (skuDetails in list!!) {
            controller.details[skuDetails.sku] = skuDetails
        }
        // READY is set before pending actions run, so they see the fresh details; current in-app
        // purchases are handled afterwards.
        controller.state = LoadState.READY
        controller.runAll(controller.pendingActions)
        var productsResult = controller.billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val queryResult = productsResult.billingResult
        if (controller.isSuccessful(queryResult)) {
            productsResult.purchasesList.forEach(controller::handlePurchase)
        } else {
            controller.state = LoadState.ERROR
        }
    }
}
