/*
 * A BarrierWidget subclass that passes the controller, index and alignment on to its parent.
 */
package app.game.actors;

import app.game.GameController;
import app.board.view.BarrierWidget;

public class LevelActor extends BarrierWidget {

  public LevelActor(ActorFactory context, GameController levelScreen, int index, Alignment alignment) {
    super(levelScreen, index, alignment);
  }
}
