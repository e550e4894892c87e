/*
 * Handles billing callbacks by showing alerts and, for found purchase details, crediting coins.
 * onDetailsFound parses the coin amount from the SKU description and logs and reports it. Then,
 * under the progress lock, it updates the local level state, adds the coins and persists. After
 * that it advances a buy-coins counter and shows a confirmation. The other two callbacks only show
 * error alerts. Every dialog uses the UI taken from the session at construction.
 */
package h.c.m.store;

import app.core.AppBootstrap;
import billing.BillingManager;
import billing.BasePurchaseHandler;
import billing.PurchaseEvent;
import billing.SkuDetails;
import app.ui.BaseUi;
import app.ui.PromptDialog;
import app.game.AdController;
import app.game.GameConfig;
import app.game.GameController;
import app.game.level.LevelTracker;
import app.res.StringRes;
import app.stats.merge.ProgressManager;
import app.level.model.Level2;

import ad.Analytics;

public class PurchaseListener extends BasePurchaseHandler {
    public final BaseUi alertHost;
    public final GameController session;

    public PurchaseListener(GameController session) {
        this.session = session;
        this.alertHost = session.shaderHelper.getContext();
    }

    @Override
    public void onServiceDisconnected(BillingManager billing) {
        BaseUi ui = this.alertHost;
        PromptDialog.Builder builder = new PromptDialog.Builder(ui);
        builder.setTitle(StringRes.billing_error_title);
        builder.setMessage(StringRes.billing_store_not_ready_message);
        builder.show();
    }

    @Override
    public void onDetailsFound(BillingManager billing, PurchaseEvent purchase, SkuDetails sku) {
        // The SKU description must be a plain integer: "500" gives 500 coins. Any other text
        // throws NumberFormatException before anything is credited.
        int coins = Integer.valueOf(sku.getDescription());
        ((AdController) this.session.currentScreen.host).logEvent("iab", coins);

        if (((AdController) this.session.currentScreen.host) == null) {
            throw null;
        }
        Analytics.sendEvent("iab", "purchase", sku.getPrice(), (long) coins);

        ProgressManager progress = session.gameData;
        // Every progress change happens under its monitor: the positive-amount check, the level
        // flag changes and the coin addition. persistState comes last, so they are saved together.
        synchronized (progress) {
            AppBootstrap.checkStateFormatted(coins > 0, "addCoinsBought amount must be positive: %s", coins);
            progress.localState.m();
            Level2 level = (Level2) progress.localState.b_3;
            level.bitField |= 16;
            level.locked = true;
            progress.addCoins(coins);
            progress.persistState();
        }

        LevelTracker tracker = session.uiManager;
        // The counter is keyed by the localized buy-coins event name and advanced by the coin
        // count.
        tracker.incrementCounter(tracker.context.getString(StringRes.event_buy_coins), coins);

        if (GameConfig.getInstance() == null) {
            throw null;
        }

        BaseUi ui = this.alertHost;
        PromptDialog.Builder builder = new PromptDialog.Builder(ui);
        builder.setTitle(StringRes.title_coins_added);
        builder.message = session.formatString(StringRes.message_coins_bought, coins);
        builder.show();
    }

    @Override
    public void onPurchaseHandled(BillingManager billing, PurchaseEvent purchase) {
        // Only shows the consume-error alert; no coins or state change here.
        BaseUi ui = this.alertHost;
        PromptDialog.Builder builder = new PromptDialog.Builder(ui);
        builder.setTitle(StringRes.billing_error_title);
        builder.setMessage(StringRes.billing_consume_error_message);
        builder.show();
    }
}
