/*
 * Screen used by GameController as its top-level UI. On every screen change it creates the shared
 * board on first use and sizes it to the stage. It then switches the board's mode to match the
 * incoming actor and passes the actor on to the controller's listener.
 */
package app.game;

import android.app.Activity;

import app.board.view.BoardScreen;
import app.board.view.Renderable;
import app.board.view.ScreenWithMode;
import app.ui.ActivityUi;
import app.ui.Tag;

import h.d.a.r.a.h_2;

public class MatchScreen extends ActivityUi {
    public final GameController game;

    public MatchScreen(GameController game, Activity activity, Tag logger) {
        super(activity, logger);
        this.game = game;
    }

    @Override
    public void onScreenChanged(h.d.a.r.a.b aActor) {
        // Takes the stage from the controller's current screen, not from this instance.
        final h_2 oldStage = game.currentScreen.stage;

        // the board is created once and sized to the stage
        if (game.board == null) {
            game.board = new BoardScreen(game);
            oldStage.d.f0(game.board);
            game.board.Q(0, 0, oldStage.a_4.b, oldStage.a_4.c);
        }

        // Board mode applies only when h.g.b.d.d.o.c_2.Q(activity) is false and the new actor is
        // Renderable.
        boolean isBoard = !h.g.b.d.d.o.c_2.Q(game.activity) && (aActor instanceof Renderable);
        if (isBoard) {
            game.board.g_4 = true;
            game.board.refreshState();
            // Actors that are not ScreenWithMode get the DEFAULT mode; refreshState runs both
            // before and after the mode is set.
            game.board.viewState = (aActor instanceof ScreenWithMode ? ((ScreenWithMode)aActor).getMode() : ScreenWithMode.Mode.DEFAULT);
            game.board.refreshState();
        }
        else {
            game.board.g_4 = false;
            game.board.refreshState();
        }

        // Called on both branches, after the board has been updated.
        game.listener.onNavigate(aActor);
    }
}
