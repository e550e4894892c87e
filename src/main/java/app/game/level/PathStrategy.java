/*
 * Base for path rules. init must run first, because the subclasses' select and validity checks
 * read the board and grid fields it sets.
 */
package app.game.level;

import java.util.List;

public abstract class PathStrategy {
    public Board board;
    public BoardGrid grid;

    public abstract SelectionResult select(List<GridPoint> current);

    public abstract boolean isValidPath(int nrOfColors, int nrOfElements, List<GridPoint> current);

    public abstract boolean isValidExtension(List<GridPoint> current, GridPoint p);

    public void init(Board board, BoardGrid grid) {
        this.board = board;
        this.grid = grid;
    }
}
