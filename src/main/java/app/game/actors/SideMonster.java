/*
 * Adds a side-monster image to the popup's content table when the level starts, and sets its
 * bounds when the level finishes.
 */
package app.game.actors;

import app.board.view.LevelCallback;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import h.d.a.s.z;

public class SideMonster implements LevelCallback {
  public final PopupDialog stage;
  public final h.d.a.r.a.k.e_2 sideMonsterImage;

  public SideMonster(BaseUi context, PopupDialog stage) {
    this.stage = stage;
    this.sideMonsterImage =
        new h.d.a.r.a.k.e_2(context.getDrawable("side-monster"), z.stretch, 1);
  }

  @Override public void onLevelStart() {
    stage.contentTable.f0(sideMonsterImage);
  }

  @Override public void onLevelFinish() {
    // 130.2 is half of 260.4. With a table l of 500, the second value is 200 - 130.2 = 69.8.
    sideMonsterImage.Q(-55, stage.contentTable.l * 0.4f - 130.2f, 147.7f, 260.4f);
  }
}
