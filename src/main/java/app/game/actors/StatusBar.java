/*
 * A BlasterBase subclass that passes helper and score on to its parent.
 */
package app.game.actors;

import app.board.view.UiFactory;
import app.level.map.BlasterBase;

public class StatusBar extends BlasterBase {

  public StatusBar(ActorFactory context, UiFactory helper, float score) {
    super(helper, score);
  }
}
