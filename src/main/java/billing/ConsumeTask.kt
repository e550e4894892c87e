/*
 * Starts consuming one purchase on the manager's client and sends the outcome to a
 * ConsumeResponseHandler.
 */
package billing

import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import h.a.a.a.f0
import h.a.a.a.g0
import h.a.a.a.w

class ConsumeTask(val manager: BillingManager, val consumeParams: ConsumeParams, val purchase: Purchase) : ()->Unit {
    override fun invoke() {
        val client = manager.billingClient as BillingClientImpl
        val listener = ConsumeResponseHandler(this);


        // When the client is not ready, the handler is called at once with a fixed result and no
        // token.
        if (!client.isReady()) {
            listener.onConsumeResponse(w.l, null);
        } else {
            val result = client.c(g0(client, consumeParams, listener) , 30000L, f0(listener))
            // A null result from the client call makes the handler run with client.e() instead.
            if (result == null) listener.onConsumeResponse(client.e(), null);
        }


    }

}
