package app.board.view;

import app.game.level.Action;
import h.d.a.r.a.b;

public class ExplodeRunnable implements Runnable {
    public final ObjectiveRunner game;
    public final Action explosionTarget;
    public final BlockActor ball;

    public ExplodeRunnable(ObjectiveRunner runner, Action target, BlockActor block) {
        game = runner;
        explosionTarget = target;
        ball = block;
    }

    @Override
    public void run() {
        b target = (BlockActor) explosionTarget.actor;
        // The effect starts at the target actor's position but is tinted with the color of the
        // ball.
        h.d.a.n.r.g_2.a actor = game.particles.obtain(target.i, target.j, "explode.p");
        ObjectiveRunner.startEffect(game, actor, game.palette.colorFor(ball.appearance.colorIndex));
        game.sounds.play(game.explosionSound);
    }
}
