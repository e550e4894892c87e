/*
 * Shows the tutorial stage over a blurred background and maps the back key to
 * game.actionHandler.proceed. refreshBounds sizes that stage to the viewport of the stage this
 * overlay sits on. It runs on attach and on every d0 call, and does nothing while no stage is set.
 */
package app.level.map;

import app.game.GameController;
import app.level.model.ScoringConfig;
import app.board.view.BackgroundDrawable;
import app.board.view.LevelStartScreen;
import app.board.view.Renderable;
import app.game.actors.TutorialStage;
import app.ui.BackKeyListener;

import h.d.a.r.a.e_2;
import h.d.a.r.a.h_2;
import h.d.a.s.m0.a;

public class HomeOverlay extends e_2 implements Renderable {
    public final LevelStartScreen backdrop;

    public HomeOverlay(final GameController game, final ScoringConfig scoring) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                game.actionHandler.proceed();
            }
        };

        BackgroundDrawable bg = new BackgroundDrawable(game.shaderHelper.context.getDrawable("blurry-bg"), null);

        f0(bg);

        backdrop = new TutorialStage(game, scoring);
        f0(backdrop);

        // The back key gets the proceed runnable through a RunnableWrapper, which only forwards
        // run().
        run = new RunnableWrapper(this, run);
        y(new BackKeyListener(run));
    }

    @Override
    public void Z(h_2 stage) {
        super.Z(stage);

        refreshBounds();
    }

    @Override
    public void d0() {
        refreshBounds();
    }

    public final void refreshBounds() {
        h_2 stage = this.a_4;
        if (stage != null) {
            a viewport = stage.a_4;
            backdrop.Q(0, 0, viewport.b, viewport.c);
            backdrop.v0();
        }
    }
}
