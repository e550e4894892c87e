/*
 * Strategies carry a final enabled flag and score a level state with a move result that may be
 * null.
 */
package app.skill.model;

import app.game.level.LevelEngine;
import app.game.level.LevelState;

abstract public class ScoreStrategy {
  public final boolean enabled;

  public ScoreStrategy(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract int score(LevelState gameState, LevelEngine.MoveResult result);
}
