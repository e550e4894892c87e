/*
 * Ends the game as failed by casting the controller's listener to LevelController and calling
 * onGameEnd with true and FAIL.
 */
package app.game.level;

import app.level.model.Report;

public class FailLevelRunnable implements Runnable {
    public final LevelController2 controller;

    public FailLevelRunnable(LevelController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LevelController controller2 = (LevelController) controller.listener;
        controller2.onGameEnd(true, Report.Outcome.FAIL);
    }
}
