package app.game.actors;

import app.game.play.view.SelectionRenderer;
import app.ui.BaseUi;

/**
 * Holds the selection ring region plus an alpha value set by others.
 */
public class SelectionHighlight implements SelectionRenderer.Listener {
  public final h.d.a.n.r.n_2 selectionRing;
  public float alpha;

  public SelectionHighlight(BaseUi skin) {
    this.selectionRing = skin.getRegion("selection");
  }
}
