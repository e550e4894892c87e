/*
 * On click, builds a prompt on the BaseUi with the video_watch message and an OK button that runs
 * a LevelStartConsumer made from the GameController and the clicked actor, then shows it.
 */
package app.board.view;

import app.game.GameController;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PromptDialog;
import h.d.a.r.a.b;

public class VideoRewardListener extends h.d.a.r.a.l.d_2 {
    public final BaseUi game;
    public final GameController screen;

    public VideoRewardListener(BaseUi game, GameController screen) {
        this.game = game;
        this.screen = screen;
    }

    @Override
    public void b(h.d.a.r.a.l.d_2.a event, b actor) {
        PromptDialog.Builder d3 = new PromptDialog.Builder(game);
        d3.setMessage(StringRes.video_watch);
        d3.setButton(StringRes.ok, new LevelStartConsumer(screen, actor));
        d3.show();
    }
}
