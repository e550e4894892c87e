/*
 * Runnable that, when run, turns on tinting for the BlockActor held as its Action's target.
 */
package app.board.view;

import app.game.level.Action;

public class BallLaunchRunnable implements Runnable {
    public final Action action;

    public BallLaunchRunnable(BoardStage runner, Action target) {
        action = target;
    }

    @Override
    public void run() {
        ((BlockActor) action.target).setTintEnabled(true);
    }
}
