/*
 * Requests details for the manager's product ids under the "inapp" type and sends the reply to a
 * SkuDetailsResponseListener built for the manager.
 */
package billing

import android.text.TextUtils
import com.android.billingclient.api.BillingClientImpl
import h.a.a.a.b0
import h.a.a.a.d0
import h.a.a.a.w

class QueryPurchasesTask(private val parent: ConnectTask) : () -> Unit {
    override fun invoke() {
        val manager = parent.manager;
        // Copies the ids into a new mutable list, so the manager's own list is not passed to the
        // client.
        val params: MutableList<String?> = ArrayList(manager.productIds)
        val client = manager.billingClient as BillingClientImpl
        val listener = SkuDetailsResponseListener(manager)


        if (!client.isReady()) {
            listener.onSkuDetailsResponse(w.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            h.a.b.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
            listener.onSkuDetailsResponse(w.f, null);
        } else {
            val result =
                client.c(b0(client, "inapp", params, null, listener), 30000L, d0(listener))
            // If the client call returns null, the listener receives client.e() with no details.
            if (result == null) listener.onSkuDetailsResponse(client.e(), null)
        }

    }

}
