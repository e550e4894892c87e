/*
 * When e runs, it shows a pending dialog keyed by the long-chains tip string fetched from the
 * game.
 */
package app.level.map;

import app.res.StringRes;

import h.d.a.r.a.j.n_2;

public class TipAction extends n_2 {
  public final GameScreen screen;

  public TipAction(GameScreen screen) {
    this.screen = screen;
  }

  @Override public void e() {
    screen.ui.showPendingDialog(screen.game.getString(StringRes.tip_long_chains));
  }
}
