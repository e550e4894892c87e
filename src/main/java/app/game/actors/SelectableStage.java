/*
 * An objective widget that adds a pulsing purple-circle marker while pulsating is on, and removes
 * the marker when it is turned off.
 */
package app.game.actors;

import app.game.GameController;
import app.level.model.Objective;
import app.board.view.ObjectiveWidget;
import app.core.AppBootstrap;
import h.d.a.s.z;

public class SelectableStage extends ObjectiveWidget {

  public h.d.a.r.a.b marker;

  public SelectableStage(GameController levelScreen, int unit, int index, Objective objective) {
    super(levelScreen, unit, index, objective);
  }

  @Override
  public boolean setPulsating(boolean pulsating) {
    // The marker only changes when the parent reports that it accepted the change, and false is
    // passed straight back.
    if (!super.setPulsating(pulsating)) return false;

    if (!pulsating) {
      // The checks make on and off calls alternate: turning off with no marker, or on while a
      // marker exists, fails in checkState.
      AppBootstrap.checkState(marker != null, "marker must not be null");
      marker.N();
      marker = null;
    } else {
      AppBootstrap.checkState(marker == null, "marker must be null");

      marker = new h.d.a.r.a.k.e_2(app.currentScreen.getDrawable("purple-circle"), z.stretch, 1);
      // The marker takes the content's size and sits a third of its l lower; for example, an l of
      // 90 gives -30.
      marker.Y(content.k_4, content.l);
      marker.W(0, -content.l / 3);
      marker.U(1);
      marker.R(0, 1, 1, 0.5f);

      marker.x(h.d.a.e_2.Q(h.d.a.e_2.O0(
          h.d.a.e_2.H0(1, 0.8f),
          h.d.a.e_2.c(1),
          h.d.a.e_2.k0(h.d.a.e_2.I0(2, 2 * 0.8f, 1), h.d.a.e_2.O(1)))));
      // The marker is inserted with h0 relative to content rather than appended.
      h0(content, marker);
    }
    return true;
  }
}
