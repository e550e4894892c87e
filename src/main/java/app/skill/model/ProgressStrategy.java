/*
 * Returns the share of the target score still missing, in whole percent, after adding a possibly
 * null move's score; e.g. target 200 and 150 points give 25.
 */
package app.skill.model;

import app.game.level.LevelEngine;
import app.game.level.LevelState;

public class ProgressStrategy extends ScoreStrategy {

  public ProgressStrategy() {
    super(false);
  }

  @Override
  public int score(LevelState state, LevelEngine.MoveResult result) {

    final int totalPoints = state.getCorrectedPoints() + (result == null ? 0 : result.score);

    final int remainingTargetScore = Math.max(0, state.level.scaleValue - totalPoints);

    return 100 * remainingTargetScore / state.level.scaleValue;
  }
}
