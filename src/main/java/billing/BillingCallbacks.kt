package billing

// Lets you decide how to handle a purchase
interface BillingCallbacks{
    // your app should consume the purchase
    fun consumePurchase(manager: BillingManager, purchase: PurchaseEvent)
    /**
     * Invoked when a purchase flow is canceled by the user, not only once the service first
     * becomes ready.
     */
    fun onServiceReady(manager: BillingManager);
    fun onServiceDisconnected(manager: BillingManager)
    // details for a purchase are found
    fun onDetailsFound(manager: BillingManager, purchase: PurchaseEvent, details: SkuDetails)
    // called when consuming the purchase fails
    fun onPurchaseHandled(manager: BillingManager, purchase: PurchaseEvent)
}
