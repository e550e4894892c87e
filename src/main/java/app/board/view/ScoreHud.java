/*
 * Pairs a label holding the score text with a HudPanel and hands both, together with the HUD
 * itself, to Notifications.attach.
 */
package app.board.view;

import app.res.StringRes;
import app.ui.BaseUi;
import app.util.Notifications;

public class ScoreHud extends h.d.a.r.a.k.t {
    public final h.d.a.r.a.k.h_2 scoreLabel;
    public final HudPanel scorePanel;

    public ScoreHud(BaseUi assets) {
        scoreLabel = new h.d.a.r.a.k.h_2(assets.getText(StringRes.score), assets.labelStyle);
        scorePanel = new HudPanel(assets.labelStyle);
        Notifications.attach(this, scoreLabel, scorePanel);
    }
}
