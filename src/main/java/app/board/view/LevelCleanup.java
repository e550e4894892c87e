/*
 * Runnable that hands each button of the owning LevelScreen2 to MoveEffects.resetRunning; the
 * screen runs it after the last star animation ends.
 */
package app.board.view;

import app.cache.loader.MoveEffects;
import h.d.a.r.a.k.a;

public class LevelCleanup implements Runnable {
    public final LevelScreen2 screen;

    public LevelCleanup(LevelScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        LevelScreen2 screen2 = screen;
        MoveEffects.resetRunning(screen2.homeButton);
        a secondButton = screen2.nextButton;
        // nextButton is null on the last level.
        if (secondButton != null) {
            MoveEffects.resetRunning(secondButton);
        }
        MoveEffects.resetRunning(screen2.retryButton);
        MoveEffects.resetRunning(screen2.shareButton);
    }
}
