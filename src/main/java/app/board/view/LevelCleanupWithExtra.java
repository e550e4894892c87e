/*
 * Shows the extra dialog through owner.game.showDialog, then resets the running effects of every
 * button on the screen; LevelScreen2 schedules it 0.7 s after the last star when an extra dialog
 * was given.
 */
package app.board.view;

import app.cache.loader.MoveEffects;
import app.ui.PopupDialog;
import h.d.a.r.a.k.a;

public class LevelCleanupWithExtra implements Runnable {
    public final LevelScreen2 owner;
    public final PopupDialog extraActor;

    public LevelCleanupWithExtra(LevelScreen2 owner, PopupDialog extra) {
        this.owner = owner;
        extraActor = extra;
    }

    @Override
    public void run() {
        owner.game.showDialog(extraActor);
        MoveEffects.resetRunning(owner.homeButton);
        a secondButton = owner.nextButton;
        // Skipped on the last level, where nextButton is null.
        if (secondButton != null) {
            MoveEffects.resetRunning(secondButton);
        }
        MoveEffects.resetRunning(owner.retryButton);
        MoveEffects.resetRunning(owner.shareButton);
    }
}
