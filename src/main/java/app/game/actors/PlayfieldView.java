/*
 * The out-of-moves dialog that ActorFactory creates. It passes a shared BonusAmounts with
 * coinBonus 90 and moveBonus 40 to its parent.
 */
package app.game.actors;

import app.game.GameController;
import app.game.level.LevelState;
import app.board.view.OutOfMovesDialog;

public class PlayfieldView extends OutOfMovesDialog {
  /**
   * A single static object is handed to every instance, so changing its values affects all
   * dialogs.
   */
  public static final BonusAmounts PANEL_CONFIG = new BonusAmounts();
  static {
    PANEL_CONFIG.coinBonus = 90;
    PANEL_CONFIG.moveBonus = 40;
  }

  public PlayfieldView(GameController levelScreen, LevelState levelState,
      OutOfMovesDialog.LevelFailure controller) {
    super(levelScreen, levelState, PANEL_CONFIG, controller);
  }
}
