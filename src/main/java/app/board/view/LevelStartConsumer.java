/*
 * Result callback that shows a video through Notifications for the stored controller and then
 * calls N() on the stored level card. The argument is cast to Boolean, so it must be a Boolean or
 * null.
 */
package app.board.view;

import app.game.GameController;
import app.core.ResultCallback;
import c.a.b.a.Notifications;
import h.d.a.r.a.b;

public final class LevelStartConsumer implements ResultCallback {
    public final GameController context;
    public final b levelCard;

    public LevelStartConsumer(GameController game, b card) {
        context = game;
        levelCard = card;
    }

    @Override
    public final void accept(Object libGDXBoard) {
        GameController game = context;
        b card = levelCard;
        Boolean result = (Boolean) libGDXBoard;
        Notifications.showVideo(game);
        card.N();
    }
}
