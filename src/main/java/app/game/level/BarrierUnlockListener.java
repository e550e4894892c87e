/*
 * Listens for sync state changes and, once progress reaches SYNCED, tries to apply a barrier
 * unlock stored under the pref_unlock_barrier preference, which the unlock-barrier notification in
 * ReengagementNotifications writes. If the stored barrier equals the one the barrier settings
 * report as unlockable, it marks that barrier unlocked in the game data and deletes the
 * preference. The listener removes itself from the progress manager after a successful unlock or
 * after more than ten SYNCED events.
 */
package app.game.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.AppBootstrap;
import app.game.GameController;
import app.stats.merge.ProgressManager;

public class BarrierUnlockListener implements ProgressManager.StateListener {

	public final Context context;
	public final GameController gameState;
	public final ProgressManager syncController;
	/**
	 * Counts SYNCED events only, because every other state returns before the increment.
	 */
	public int eventCount;

	public BarrierUnlockListener(Context context, GameController localManager, ProgressManager syncController) {
		this.context = context;
		this.gameState = localManager;
		this.syncController = syncController;
		eventCount = 0;
	}

	@Override
	public void onStateChanged(ProgressManager.SyncState newState) {
		if (newState != ProgressManager.SyncState.SYNCED) {
			return;
		}

		eventCount++;

		boolean unlocked = false;

		Context context = this.context;
		GameController gameState = this.gameState;
		if (PreferenceManager.getDefaultSharedPreferences(context).contains("pref_unlock_barrier")) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			Barriers barriers = gameState.settings;
			// The -1 default only applies if the key disappears between the contains check and
			// this read; any negative value is reported and ignored, and the preference stays.
			int barrier = prefs.getInt("pref_unlock_barrier", -1);
			boolean valid = barrier >= 0;
			if (!valid) {
				AppBootstrap.warnMessage("PREF_UNLOCK_BARRIER must be positive");
			}

			if (valid) {
				Integer scheduledBarrier = barriers.getUnlockableBarrier();
				// scheduledBarrier is null when no barrier is unlockable; that case falls to the
				// else branch, and the null check comes before the unboxed comparison.
				if (scheduledBarrier != null && scheduledBarrier == barrier) {
					gameState.gameData.markUnlocked(barrier);
					prefs.edit().remove("pref_unlock_barrier").commit();
					unlocked = true;
				} else {
					int lastUnlocked = barriers.getLastUnlocked();
					int lastUnlockedBarrier = Barriers.barrierIndexFor(lastUnlocked);
					// One branch only logs a warning and the other calls setBarrier; neither
					// removes the preference, so the next SYNCED event tries again.
					if (lastUnlockedBarrier < barrier) {
						AppBootstrap.warnMessage("Next barrier smaller than barrier scheduled for unlock: " + lastUnlockedBarrier + " vs. " + barrier);
					} else {
						barriers.setBarrier(lastUnlockedBarrier);
						String message = "skip barrier unlock: " + scheduledBarrier + " vs. " + barrier;
					}
				}
			}

		}

		// Example: with no match, the listener stays registered until the eleventh SYNCED event,
		// when eventCount becomes 11 and it removes itself.
		if (unlocked || eventCount > 10) {
			if (eventCount > 10) {
				AppBootstrap.warnMessage("barrier unlock reengagement listener still there after 10 events");
			}
			syncController.removeListener(this);
		}
	}
}
