/*
 * Records one board event: the affected cell, its type and time, and for moves a destination
 * column and row. The three-argument constructor sets both destinations to -1, which toString then
 * prints, and score is the only field left mutable.
 */
package app.game.level;

/**
 * Encapsulates moves and state changes on the board.
 */
public class Action {
  /** affected cell */
  public final Board.Cell target;
  public final float time;
  public final ActionType type;
  public final int destX;
  public final int destY;
  public int score;

  public Action(Board.Cell target, ActionType type, float t) {
    this.target = target;
    this.type = type;
    this.time = t;
    this.destX = -1;
    this.destY = -1;
  }

  public Action(Board.Cell target, ActionType actionType, float time,
                int destX, int destY) {
    this.target = target;
    this.type = actionType;
    this.time = time;
    this.destX = destX;
    this.destY = destY;
  }

  @Override
  public String toString() {
    return new StringBuilder("Action [").append(type).append(", t=")
        .append(time).append(", destX=").append(destX).append(", destY=")
        .append(destY).append("]").toString();
  }
}
