/*
 * Spends coins only when the balance covers them. The spendable balance is checked, and the coin
 * entry's limit is raised and saved, under one lock. After that, the UI is told of the spend and
 * the action runs outside the lock.
 */
package shared.core.base.alerts;

import app.game.GameController;
import app.metrics.model.MetricValue;
import app.stats.merge.ProgressManager;

/** Coin spending for the guarded buttons. */
public final class Notifications {
    /**
     * Spends cost coins and runs the action when the balance covers it; returns false, with
     * nothing spent, when it does not.
     */
    public static boolean tryRun(GameController game, int cost, String reason, Runnable action) {
        ProgressManager progress = game.gameData;
        // Check, limit raise and persist all happen under the ProgressManager's monitor, so two
        // tryRun calls on one game cannot both spend the same coins.
        synchronized (progress) {
            if (progress.getSpendableBalance() < cost) {
                return false;
            }
            // Spent coins raise the limit of this device's entry, so count minus limit drops.
            MetricValue.MetricValueBuilder coins = progress.coinBalance.builder;
            coins.setLimit(coins.getLimit() + cost);
            progress.persistState();
        }
        // Reached only after the spend is persisted and the lock released; if the action throws,
        // the coins stay spent.
        game.uiManager.addSpentCoins(cost, reason);
        action.run();
        return true;
    }
}
