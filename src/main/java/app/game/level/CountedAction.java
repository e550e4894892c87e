/*
 * Action without a destination that also carries a move count fixed at construction.
 */
package app.game.level;

/**
 * Action accompanied by a counter.
 */
public class CountedAction extends Action {
  public final int moveCount;

  public CountedAction(Board.Cell cell, ActionType actionType, float time, int moveCount) {
    super(cell, actionType, time);
    this.moveCount = moveCount;
  }
}
