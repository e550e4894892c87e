/*
 * Calls the screen's handleBonus(null, false), then runs the bonus round if moves remain and
 * otherwise runs onDone directly, so onDone runs at the end either way.
 */
package app.game.level;

import app.level.map.GameScreen;

public class OptionalStepRunnable implements Runnable {
    public final LevelController2 controller;
    public final Runnable onDone;

    public OptionalStepRunnable(LevelController2 controller, Runnable onDone) {
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        ((GameScreen) controller.view).handleBonus(null, false);
        if (controller.state.hasRemainingMoves()) {
            LevelController2.runBonusRound(controller, onDone);
        } else {
            onDone.run();
        }
    }
}
