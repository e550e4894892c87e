/*
 * Forwards the stored id, which refreshLevels supplies as the index of an UNLOCKING barrier, to
 * actionHandler.unlockBarrier.
 */
package app.level.map;

/**
 * Action that unlocks a barrier.
 */
public class LevelUnlockAction implements Runnable {

    public final LevelMapScreen screen;
    public final int levelId;

    public LevelUnlockAction(LevelMapScreen screen, int levelId) {
        this.screen = screen;
        this.levelId = levelId;
    }

    @Override
    public void run() {

        screen.context.actionHandler.unlockBarrier(levelId);
    }
}
