/*
 * Scores a board by visiting every cell and, for each cell whose state count is positive, adding
 * that count, one more when the cell holds no ball, and the board weight when its ball is a
 * blocker; the move result is not read.
 */
package app.skill.model;

import app.game.level.Board;
import app.game.level.LevelEngine;
import app.game.level.LevelState;
import app.level.model.BallType;

public class BlockerStrategy extends ScoreStrategy {

  public BlockerStrategy() {
    super(true);
  }

  @Override
  public int score(LevelState gameState, LevelEngine.MoveResult result) {

    Board field = gameState.field;
    final int n = field.height, m = field.width;

    int score = 0;

    for(int col = 0 ; col < m ; ++col) {
      for (int row = 0 ; row < n ; ++row) {
        final Board.CellState state = field.getCellState(col, row);

        if (state.count <= 0)
          continue;

        final Board.Cell cell = field.getCell(col, row);

        if (cell != null) {
          score += state.count;
        } else {
          // A cell with no ball costs one extra, so count 2 adds 3 here, while a blocker with
          // count 2 and weight 4 adds 6.
          score += state.count + 1;
        }

        if (cell != null && cell.getType() == BallType.BLOCKER) {
          score += field.getWeight(col, row);
        }
      }
    }
    
    return score;
  }
}
