/*
 * Owns the billing client and routes its results: purchase updates are signature-checked and then
 * passed to the callbacks for consumption, while lambdas and queued Runnables go through the
 * supplied runner. Construction checks the public key and the application context, and it sets the
 * wrapped callbacks before building the client.
 */
package billing

import android.app.Activity
import android.content.Context
import app.core.ResultCallback
import app.core.AppBootstrap.checkState as ensure
import app.core.AppBootstrap.logError
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import billing.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import java.io.IOException

class BillingManager(@JvmField val activity: Activity, @JvmField val productIds: List<String>, userCallbacks: BillingCallbacks, publicKey: String, val runner: ResultCallback<Runnable>) {
    @JvmField internal var state: LoadState = LoadState.LOADING

    init {
        // This runs before the later property initializers, so a blank key fails construction
        // before any client is built.
        ensure(!publicKey.isBlank(), "no public key provided")
    }

    private val logTag: String = BillingManager::class.java.simpleName

    var details: HashMap<String, SkuDetails> = HashMap()
    lateinit var billingClient: BillingClient
    @JvmField val listeners: ArrayList<Runnable> = ArrayList()
    internal val deferredActions: ArrayList<Runnable> = ArrayList()
    private val publicKey: String = publicKey
    internal val callbacks: BillingCallbacks = ForwardingCallbacks(this, userCallbacks)

    init {
        val appContext: Context?
        appContext = activity.applicationContext
        // A null application context stops construction with IllegalArgumentException.
        if (appContext == null) throw IllegalArgumentException("Please provide a valid Context.")

        val plic = PurchasesUpdatedListener(::onPurchaseUpdated)
        billingClient = BillingClientImpl(
                null,
                true,
                0,
                appContext,
                plic,
                0,
        )

    }

    companion object {
        fun postAction(manager: BillingManager, action: () -> Unit) = manager.runner.accept(ActionRunnable(action))


    }
    fun postAction(action: () -> Unit) = postAction(this, action)

    private fun onPurchaseUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val rs = describeResult(billingResult)
        "onPurchasesUpdated $rs $purchases"
        // Only result code 0 leads to handling each purchase in list order; code 1 calls
        // onServiceReady, and any other code is dropped.
        if (billingResult.isSuccessful) {
            if (purchases == null) logError( "purchases is null")
            else for (purchase in purchases) handlePurchase(purchase)
        }
        else if (billingResult.responseCode == 1) {
            // response code 1: the user canceled the purchase flow
            callbacks.onServiceReady(this)
        }
    }

    /**
     * Hands each Runnable to the runner in list order and leaves the list itself unchanged.
     */
    internal fun runAll(list: List<Runnable>) = list.forEach { runner.accept(it) }

    internal fun describeResult(billingResult: BillingResult): String {
        // For code 7 with the message "Item already owned" this yields "7 Item already owned"; a
        // null or empty message leaves just "7" after trimming.
        var rs = "${billingResult.responseCode} ${billingResult.debugMessage ?: ""}"
        rs = rs.trim()
        return rs
    }

    @JvmName("getDetails") internal fun findDetails(sku: String): billing.SkuDetails? = details[sku]?.let { ProductDetailsWrapper(it) }

    internal fun handlePurchase(purchase: Purchase) {
        // purchase state 4 is a pending purchase
        val state = purchase.c.optInt("purchaseState", 1)
        // A missing purchaseState defaults to 1, so only state 4 maps to 2; for example, a state-4
        // purchase is logged as pending and never consumed.
        val mapped = if (state != 4) 1 else 2
        val json = purchase.originalJson;
        val signature = purchase.signature;
        val valid = try {
            SignatureVerifier.verifyPurchase(publicKey, json, signature)
        } catch (e: IOException) {
            logError("Got an exception trying to validate a purchase: $e")
            false
        }
        // A failed check, or an IOException during the check, skips the purchase entirely.
        if (!valid) {
            logError("Got a purchase: $purchase; but signature is bad. Skipping...")
            return
        }
        "handlePurchase: $purchase"
        if (mapped == 1) callbacks.consumePurchase(this, PurchaseEventData(purchase))
        else if (mapped == 2) logError("pending purchase ${purchase.sku}")
    }

    /**
     * This is a member extension, so callers outside the class need manager scope, as
     * ConsumeResponseHandler gets through with(manager).
     */
    internal val BillingResult.isSuccessful get() = responseCode == 0

}
