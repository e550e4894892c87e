/*
 * Holds the selection region from the skin and an alpha value for BallLauncher's marker.
 */
package app.game.actors;

import app.board.view.BallLauncher;
import app.ui.BaseUi;

public class SelectionHighlight implements BallLauncher.Marker {
  public final h.d.a.n.r.n_2 selectionRing;
  public float alpha;

  public SelectionHighlight(BaseUi skin) {
    this.selectionRing = skin.getRegion("selection");
  }
}
