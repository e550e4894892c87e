/*
 * Selection visitor that sets the marked flag on the board square of each cell reported as in the
 * pattern, leaving all other squares untouched.
 */
package app.game.level;

public class BoardUpdateListener implements SelectionCalculator.CellVisitor {
  public final LevelEngine turn;

  public BoardUpdateListener(LevelEngine turn) {
    this.turn = turn;
  }

  @Override
  public void onCell(
      int column, int row, Integer color, boolean inPattern,
      float elapsed) {
    if (!inPattern) return;
    turn.board.cellStates[row*turn.board.width+column].marked = true;
  }
}
