/*
 * Consumes purchases by reading their token, building consume parameters and scheduling a
 * ConsumeTask through ReadyRunnable on the UI thread; subclasses supply the remaining callbacks.
 */
package billing

import com.android.billingclient.api.ConsumeParams

abstract class BasePurchaseHandler: BillingCallbacks {
    override fun consumePurchase(manager: BillingManager, event: PurchaseEvent) {
        when (event) {
            is PurchaseEventData -> {
                val purchase = event.purchase
                val json = purchase.c

                // Prefers the "token" field and falls back to "purchaseToken" when it is absent.
                val token = json.optString("token", json.optString("purchaseToken"))
                val params = ConsumeParams(null)
                params.a = token
                params.b = null
                val c = ConsumeTask(manager, params, purchase);
                val r = ReadyRunnable(manager, c);
                manager.activity.runOnUiThread(r)
            }
        }
    }

    override fun onServiceReady(manager: BillingManager) {

    }

}
