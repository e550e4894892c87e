/*
 * Chooses an icon from the objective's ordinal and hands it to MessagePopup, together with the
 * headline, the btn-blue name and the finish callback.
 */
package app.game.actors;

import app.level.model.Objective;
import app.board.view.MessagePopup;
import app.ui.BaseUi;
import h.d.a.s.z;

/** Popup showing the icon of the level's objective. */
public class ObjectiveDialog extends MessagePopup {

  public ObjectiveDialog(BaseUi context, String headline, Objective objective, Runnable onFinish) {
    // createIcon is static because it has to run before the parent constructor, inside the super
    // call.
    super(context, headline, createIcon(context, objective), "btn-blue", onFinish);
  }

  /**
   * Because the choice goes by ordinal, reordering the Objective constants changes the icons. A
   * null objective and ordinal 0 give no icon, 1 gives slime, 2 drop-object and 3 brick03. Any
   * other ordinal throws IllegalStateException, so a new constant needs a case here.
   */
  private static h.d.a.r.a.k.e_2 createIcon(BaseUi context, Objective objective) {
    final h.d.a.r.a.k.e_2 icon;
    if (objective == null) {
      icon = null;
    } else {
      switch (objective.ordinal()) {
        case 0:
          icon = null;
          break;
        case 1:
          icon = new h.d.a.r.a.k.e_2(context.getDrawable("slime"), z.stretch, 1);
          break;
        case 3:
          icon = new h.d.a.r.a.k.e_2(context.getDrawable("brick03"), z.stretch, 1);
          break;
        case 2:
          icon = new h.d.a.r.a.k.e_2(context.getDrawable("drop-object"), z.stretch, 1);
          break;
        default:
          throw new IllegalStateException("Unknown objective: " + objective);
      }
    }
    return icon;
  }
}
