/*
 * Runnable that plays an explosion for an Action's target. It adds the "explode.p" effect through
 * the stage's titleLabel, tints that effect with the theme color for the ball's color, and then
 * plays the stage's fillColor sound entry.
 */
package app.board.view;

import app.game.level.Action;
import h.d.a.r.a.b;

public class ExplodeRunnable implements Runnable {
    public final BoardStage game;
    public final Action explosionTarget;
    public final BlockActor ball;

    public ExplodeRunnable(BoardStage runner, Action target, BlockActor block) {
        game = runner;
        explosionTarget = target;
        ball = block;
    }

    @Override
    public void run() {
        // The Action's target must be a BlockActor, because the cast fails for any other type.
        b target = (BlockActor) explosionTarget.target;
        h.d.a.n.r.g_2.a actor = game.titleLabel.addEffect(target.i, target.j, "explode.p");
        BoardStage.tintEffect(game, actor, game.theme.colorFor(ball.data.color));
        game.assets.playSoundEntry(game.fillColor);
    }
}
