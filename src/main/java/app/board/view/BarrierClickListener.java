/*
 * Handles an action on a barrier widget by its barrier state. A locked barrier shows a pending
 * dialog with the locked message. An unlockable one opens an UnlockAreaDialog, and any other state
 * does nothing.
 */
package app.board.view;

import app.game.GameController;
import app.game.level.Barriers;
import app.res.StringRes;
import h.d.a.r.a.b;

public class BarrierClickListener extends h.d.a.r.a.l.d_2 {
	
	public final BarrierWidget barrier;

	public final GameController game;
	public final int barrierIndex;

	public BarrierClickListener(BarrierWidget barrier, GameController game, int barrierIndex) {
		this.barrier = barrier;
		this.game = game;
		this.barrierIndex = barrierIndex;
	}

	@Override
	public void b(h.d.a.r.a.l.d_2.a event, b actor) {
		Barriers.BarrierState state = barrier.state;
		if (state == Barriers.BarrierState.BARRIER_LOCKED) {
			String msg = game.getString(StringRes.barrier_locked_toast);
			game.currentScreen.showPendingDialog(msg);
			return;
		}
		if (state != Barriers.BarrierState.BARRIER_UNLOCKABLE) {
			return;
		}
		// The callback captures barrierIndex, so the unlock request goes to the action handler for
		// the same barrier this listener was built for.
		UnlockAreaDialog dialog = new UnlockAreaDialog(game, barrierIndex, new UnlockAreaDialog.UnlockCallback() { public void unlock() { game.actionHandler.unlockBarrier(barrierIndex); } });
		game.currentScreen.showDialog(dialog);
	}
}
