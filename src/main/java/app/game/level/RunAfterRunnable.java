/*
 * Defers the pre-level booster: when run, it passes the controller and onDone to
 * LevelController2.applyPrelevelBooster.
 */
package app.game.level;

public class RunAfterRunnable implements Runnable {
    public final LevelController2 controller;
    public final Runnable onDone;

    public RunAfterRunnable(LevelController2 controller, Runnable onDone) {
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        LevelController2.applyPrelevelBooster(controller, onDone);
    }
}
