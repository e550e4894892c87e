/*
 * Single-cell strategy that accepts only a ball as the first cell; selecting it sets that ball's
 * color to -1 and returns an empty result.
 */
package app.game.level;

import java.util.List;

public class ShuffleRule extends PathStrategy {
    @Override
    public boolean isValidExtension(List<GridPoint> path, GridPoint next) {
        int pc = next.column;
        int pr = next.row;
        return path.isEmpty() && this.board.isBall(pc, pr);
    }

    @Override
    public boolean isValidPath(int pc, int pr, List<GridPoint> path) {
        // The path is complete only when it has one cell and that cell matches one of the board's
        // ball types.
        return path.size() == 1 && this.board.matches(pc, pr, Board.ballTypes);
    }

    @Override
    public SelectionResult select(List<GridPoint> path) {
        GridPoint p = path.get(0);
        this.board.setBallColor(p, -1);
        return SelectionResult.EMPTY;
    }
}
