/*
 * Wraps a BillingCallbacks listener so that each of its five callbacks is not called directly but
 * queued through the controller's postAction, so the listener runs whenever postAction runs its
 * actions.
 */
package billing

/**
 * Forwards every callback to [listener] through the service's posted actions.
 */
class ForwardingCallbacks(
    private val controller: BillingService,
    private val listener: BillingCallbacks
) : BillingCallbacks {
    override fun consumePurchase(service: BillingService, purchase: PurchaseEvent) {
        // Posting goes through controller, but the listener receives the service argument, which
        // need not be the same object as controller.
        controller.postAction {
            listener.consumePurchase(service, purchase)
        }
    }

    override fun onServiceReady(service: BillingService) {
        controller.postAction {
            listener.onServiceReady(service)
        }
    }

    override fun onServiceDisconnected(service: BillingService) {
        controller.postAction {
            listener.onServiceDisconnected(service)
        }
    }

    override fun onDetailsFound(
        service: BillingService,
        purchase: PurchaseEvent,
        skuDetails: SkuDetails
    ) {
        controller.postAction {
            listener.onDetailsFound(service, purchase, skuDetails)
        }
    }

    override fun onPurchaseHandled(service: BillingService, purchase: PurchaseEvent) {
        controller.postAction {
            listener.onPurchaseHandled(service, purchase)
        }
    }
}
