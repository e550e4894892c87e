/*
 * Builds three decoration images for the side panel from regions of the controller's current
 * screen. The left and right strips repeat their grass regions vertically, and the top strip draws
 * the top-green region through a CheckerboardDrawable. All three image actors get the disabled
 * value for f once they exist.
 */
package app.game.actors;

import app.game.GameController;
import app.board.view.CheckerboardDrawable;
import app.board.view.RepeatingDrawable;
import app.level.map.GameScreen.SidePanel;
import h.d.a.s.z;

public class GrassDecor implements SidePanel {
  public final h.d.a.r.a.k.e_2 grassLeft;
  public final h.d.a.r.a.k.e_2 grassRight;
  public final h.d.a.r.a.k.e_2 topGrass;

  public GrassDecor(GameController shaderHelper) {
    RepeatingDrawable grassDrawable = new RepeatingDrawable(
        shaderHelper.currentScreen.getRegion("grass-left-small"), RepeatingDrawable.Repeat.VERTICAL);
    this.grassLeft = new h.d.a.r.a.k.e_2(grassDrawable, z.stretch, 1);

    RepeatingDrawable grassFlipped = new RepeatingDrawable(
        shaderHelper.currentScreen.getRegion("grass-right-small"), RepeatingDrawable.Repeat.VERTICAL);
    this.grassRight = new h.d.a.r.a.k.e_2(grassFlipped, z.stretch, 1);

    topGrass = new h.d.a.r.a.k.e_2(
        new CheckerboardDrawable(shaderHelper.currentScreen.getRegion("top-green"), 1, 2, 0, 1),
        z.stretch, 1);
    // f is only set after all three images are built, and it is set the same way on each one.
    topGrass.f = h.d.a.r.a.i_2.disabled;
    grassRight.f = h.d.a.r.a.i_2.disabled;
    grassLeft.f = h.d.a.r.a.i_2.disabled;
  }
}
