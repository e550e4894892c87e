/*
 * Scores a state by the board's sumBrickHp total, ignoring the move result.
 */
package app.skill.model;

import app.game.level.LevelEngine;
import app.game.level.LevelState;

public class RemainingCardsStrategy extends ScoreStrategy {
  public RemainingCardsStrategy() {
    super(false);
  }

  @Override
  public int score(LevelState state, LevelEngine.MoveResult result) {
    return state.field.sumBrickHp();
  }
}
