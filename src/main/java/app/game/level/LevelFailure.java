/*
 * Ends a level as failed: if the view is still there, it stops the play clock and disables the HUD
 * buttons, then hands the screen a level-failed message popup whose callback is a
 * FailLevelRunnable.
 */
package app.game.level;

import app.board.view.MessagePopup;
import app.board.view.OutOfMovesDialog;
import app.game.GameController;
import app.level.map.GameScreen;
import app.res.StringRes;

public class LevelFailure implements OutOfMovesDialog.LevelFailure {
	public final LevelController2 controller;

	public LevelFailure(LevelController2 controller) {
		this.controller = controller;
	}

	public void failLevel() {
		LevelController2 controller = this.controller;
		if (controller.checkLevelViewPresent("levelFailed")) return;
		controller.eventTracker.stopTimer();
		LevelController2.LevelView view = controller.view;
		Runnable callback = new FailLevelRunnable(controller);
		GameScreen screen = (GameScreen)view;
		screen.hud.setButtonsEnabled(false);
		GameController game = screen.game;
		screen.f0(MessagePopup.ofMessage(game.shaderHelper, game.getString(StringRes.level_failed), callback));
	}
}
