/*
 * Click handler for one store product. It posts a PurchaseLauncher for the product's SKU to the
 * billing activity's UI thread and then dismisses the store dialog.
 */
package h.c.m.store;

import billing.BillingManager;
import billing.PurchaseLauncher;
import billing.SkuDetails;
import app.game.GameController;

public class PurchaseClickListener extends h.d.a.r.a.l.d_2 {
    public final StoreDialog dialog;
    public final GameController session;
    public final SkuDetails product;

    public PurchaseClickListener(StoreDialog storeDialog, GameController session, SkuDetails product) {
        this.dialog = storeDialog;
        this.session = session;
        this.product = product;
    }

    @Override
    public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
        ((h.d.a.r.a.k.a) actor).r0 = true;
        BillingManager billingClient = this.session.iab;
        String productId = this.product.getSku();
        // A null SKU skips both the launch and the dismissal, and the method ends by throwing.
        if (productId != null) {
            billingClient.activity.runOnUiThread(new PurchaseLauncher(billingClient, productId));
            // The store is dismissed as soon as the launch is posted, not when the purchase
            // completes.
            this.session.currentScreen.dismissDialog(this.dialog);
            return;
        }
        k.h.b.e_2.e("productId");
        throw null;
    }
}
