/*
 * Schedules QueryPurchasesTask on the UI thread, gated on client readiness by ReadyRunnable.
 */
package billing

class ConnectTask( val manager: BillingManager): () -> Unit {
    override fun invoke() = manager.activity.runOnUiThread(ReadyRunnable(manager, QueryPurchasesTask(this)))

}
