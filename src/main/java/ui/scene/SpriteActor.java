/*
 * Adds nothing to BonusPanel; it passes the factory, name and listener straight through.
 */
package ui.scene;

import app.board.view.UiFactory;
import app.level.map.BonusPanel;

public class SpriteActor extends BonusPanel {

  public SpriteActor(UiFactory uiFactory, String name, BonusListener listener) {
    super(uiFactory, name, listener);
  }
}
