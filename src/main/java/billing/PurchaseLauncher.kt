/*
 * Launches the purchase flow for one SKU: run() wraps LaunchFlowAction in a ReadyRunnable posted
 * to the activity's UI thread, and the action checks the client and state, looks up cached SKU
 * details and starts the billing flow.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import app.core.AppBootstrap as Logger

/**
 * Runnable that requests that the main thread launch the purchase flow.
 */
class PurchaseLauncher(
    private val controller: BillingService,
    private val sku: String
) : Runnable {
    override fun run() {
        val action = LaunchFlowAction()

        // The purchase flow is always launched on the UI thread.
        controller.activity.runOnUiThread(ReadyRunnable(controller, action))
    }

    private inner class LaunchFlowAction : () -> Unit {
        override fun invoke() {
            // A client that is not ready, or a state other than READY, is reported as a
            // disconnect, and no flow starts.
            if (!controller.billingClient.isReady) {
                controller.callbacks.onServiceDisconnected(controller)
                return
            }
            if (controller.state != LoadState.READY) {
                controller.callbacks.onServiceDisconnected(controller)
                return
            }
            // details is filled by SkuDetailsResponseListener; an unknown SKU is only logged and
            // nothing else happens.
            val skuDetails = controller.details[sku]
            if (skuDetails == null) {
                Logger.logError("product not found $sku")
            }
            if (skuDetails != null) {
                val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                val result = controller.billingClient.launchBillingFlow(controller.activity, flowParams)
                // OK and ITEM_ALREADY_OWNED need no action here; any other code is logged and
                // reported as a disconnect.
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    }
                    BillingClient.BillingResponseCode.OK -> {
                    }
                    else -> {
                        Logger.logError(
                            " purchase $sku failed ${controller.describeResult(result)}"
                        )
                        controller.callbacks.onServiceDisconnected(controller)
                    }
                }
            }
        }
    }
}
