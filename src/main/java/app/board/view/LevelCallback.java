package app.board.view;

/**
 * Callbacks for level events.
 */
public interface LevelCallback {

    /**
     * Called when a level begins.
     */
    void onLevelStart();

    /**
     * Called when a level completes.
     */
    void onLevelFinish();
}
