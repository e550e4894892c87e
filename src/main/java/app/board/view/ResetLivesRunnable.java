/*
 * Runnable that sets the given block's hitCount to -1 when run.
 */
package app.board.view;

public class ResetLivesRunnable implements Runnable {
    public final BlockActor target;

    public ResetLivesRunnable(BoardStage runner, BlockActor block) {
        target = block;
    }

    @Override
    public void run() {
        target.hitCount = -1;
    }
}
