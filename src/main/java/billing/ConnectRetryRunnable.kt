/*
 * Connects the billing client when run and calls onSuccess only if setup reports success; a failed
 * setup or any later disconnect sets the service state to ERROR.
 */
package billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class ConnectRetryRunnable(
    private val controller: BillingService,
    private val onSuccess: () -> Unit
) : Runnable {
    override fun run() {
        controller.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (with(controller) { billingResult.isSuccessful }) {
                    onSuccess()
                } else {
                    controller.describeResult(billingResult)
                    controller.state = LoadState.ERROR
                }
            }

            // A disconnect can arrive after a successful setup, so even a ready service drops to
            // ERROR.
            override fun onBillingServiceDisconnected() {
                controller.state = LoadState.ERROR
            }
        })
    }
}
