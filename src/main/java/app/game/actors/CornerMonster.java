/*
 * Adds a corner-monster image to the refill-lives dialog's content table when the level starts,
 * and positions it when the level finishes.
 */
package app.game.actors;

import app.board.view.LevelCallback;
import app.board.view.RefillLivesDialog;
import app.ui.BaseUi;
import h.d.a.s.z;

public class CornerMonster implements LevelCallback {
  public final h.d.a.r.a.k.e_2 monsterImage;
  public final RefillLivesDialog parentStage;

  public CornerMonster(BaseUi context, RefillLivesDialog parentStage) {
    this.parentStage = parentStage;
    this.monsterImage = new h.d.a.r.a.k.e_2(context.getDrawable("corner-monster"), z.stretch, 1);
  }

  @Override public void onLevelStart() {
    parentStage.contentTable.f0(monsterImage);
  }

  @Override public void onLevelFinish() {
    h.d.a.r.a.b topstage = parentStage.contentTable;
    h.d.a.r.a.b monster = monsterImage;
    // x is fixed at -12. y is the table's l minus the image's l plus 12; for example, 400 and 100
    // give 312.
    monster.W(-12, topstage.l - monster.l + 12);
  }
}
