/*
 * Shows the hint number as text inside a table backed by the purple-circle-2 drawable. The table
 * is added to the popup when the level starts and positioned against the popup's content table
 * when the level finishes.
 */
package app.game.actors;

import app.board.view.LevelCallback;
import app.board.view.UiFactory;
import app.ui.PopupDialog;
import h.d.a.r.a.k.t;

public class HintLabel implements LevelCallback {
  public final h.d.a.r.a.b label;
  public final PopupDialog stage;

  public HintLabel(UiFactory helper, PopupDialog stage, int hint) {
    this.stage = stage;

    h.d.a.r.a.k.h_2 text = new h.d.a.r.a.k.h_2(String.valueOf(hint), helper.context.labelStyle);

    t labelWrapper = new t();
    labelWrapper.M0(helper.context.getDrawable("purple-circle-2"));
    labelWrapper.x0(text).k(9);
    this.label = labelWrapper;
    // The wrapper's size is fixed at 100 by 100, whatever the length of the hint text.
    this.label.Y(100, 100);
  }

  @Override public void onLevelStart() {
    // Unlike the monster callbacks, this adds the label to the popup itself, not to its
    // contentTable.
    stage.f0(label);
  }

  @Override public void onLevelFinish() {
    h.d.a.r.a.b stageActor = stage.contentTable;
    float minX = stageActor.i;
    // For example, if the content table's i is 50, the label goes to x = 20, with y at the table's
    // G() minus 80.
    label.W(minX - 30, stageActor.G() - 80);
  }
}
