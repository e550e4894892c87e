/*
 * Estimates remaining work as the rows after each diamond's slot plus a full height minus one for
 * every move left once diamonds, dropped diamonds and the move's blasts are taken from the step
 * value.
 */
package app.skill.model;

import app.game.level.Board;
import app.game.level.LevelEngine;
import app.game.level.LevelState;

public class EmptyCellsStrategy extends ScoreStrategy {
  public EmptyCellsStrategy() {
    super(false);
  }

  @Override
  public int score(LevelState state, LevelEngine.MoveResult result) {

    final int totalMoves = state.level.stepValue;
    int fewerMoves = 0, diamondSteps = 0;

    for (Board.Cell cell : state.field.getDiamonds()) {
      ++fewerMoves;
      diamondSteps += state.field.height - cell.getSlot() - 1;
    }

    int blasterMoves = 0;
    if (result != null) {
      blasterMoves = result.blasterCount;
    }

    final int remainingMoves = totalMoves - fewerMoves - state.diamondsDroppedCount - blasterMoves;

    // With height 9, diamonds in slots 2 and 5 and 3 moves left: 6 + 3 + 8 × 3 = 33.
    return diamondSteps + (state.field.height - 1) * remainingMoves;
  }
}
