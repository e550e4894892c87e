/*
 * Store callback for local progress saves; it casts a successful result to a leaderboard and
 * otherwise ignores both outcomes.
 */
package app.stats.merge;

import app.sync.StoreBase;
import app.level.model.Leaderboard;

public class IgnoreCallback implements StoreBase.Callback {

	public IgnoreCallback(ProgressManager manager) {}

	@Override public void onSuccess(Object result) {
		Leaderboard firebasePretending = (Leaderboard) result;
	}

	@Override
	public void onFailure(Exception e) {
	}

}
