/*
 * Groups a marker source interface, its level-state holder, a remaining and expected move pair,
 * and a fixed tag.
 */
package app.skill.model;

import app.game.level.LevelState;

public class SkillSupport {
  
  public static String tag() {
    return "i";
  }

  public interface Source<T> {}

  public static class Holder implements Source<LevelState> {}

  public static class MoveInfo {
    public int remainingMoves, expectedMoves;
  }
  
}
