/*
 * Runs the action when the client is ready; otherwise it posts a ConnectRetryRunnable with that
 * action to the UI thread.
 */
package billing

class ReadyRunnable(private val  manager: BillingManager, private val action: ()->Unit): Runnable {
    override fun run() {
        if (manager.billingClient.isReady()) {
            action()
        } else {
            val aThis = ConnectRetryRunnable(manager, action)
            manager.activity.runOnUiThread(aThis)
        }
    }
}
