/*
 * A level start screen that builds a HintLabel from the level's baseValue and adds it right away
 * in the constructor. The label is positioned in v0, after super.v0 has run.
 */
package app.game.actors;

import app.game.GameController;
import app.level.model.ScoringConfig;
import app.board.view.LevelCallback;
import app.board.view.LevelStartScreen;

public class TutorialStage extends LevelStartScreen {
  public final LevelCallback tutorialHint;

  public TutorialStage(GameController levelScreen, ScoringConfig levelScore) {
    super(levelScreen, levelScore);
    // The field is kept so v0 can call onLevelFinish on the same label later.
    tutorialHint = new HintLabel(levelScreen.shaderHelper, this, levelScore.baseValue);
    tutorialHint.onLevelStart();
  }

  @Override public void v0() {
    super.v0();
    // This runs after super.v0, so the position uses the content table's values as the parent's v0
    // leaves them.
    tutorialHint.onLevelFinish();
  }
}
