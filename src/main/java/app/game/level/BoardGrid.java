/*
 * Precomputes one GridPoint per board cell in a row-major array, so repeated lookups return the
 * same point objects. cellAt checks bounds through AppBootstrap.checkStateFormatted, while
 * cellAtOrNull returns null for coordinates outside the board.
 */
package app.game.level;

import app.core.AppBootstrap;

public class BoardGrid {
    public final int width;
    public final int height;
    public final GridPoint[] cells;

    public BoardGrid(Board board) {
        this.width = board.width;
        this.height = board.height;
        GridPoint[] cells = new GridPoint[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row-major index: on a 5-wide board, column 2 of row 3 lands at 3 * 5 + 2 = 17.
                int idx = row * width + col;
                cells[idx] = new GridPoint(col, row);
            }
        }
        this.cells = cells;
    }

    public GridPoint cellAt(int column, int row) {
        AppBootstrap.checkStateFormatted(column >= 0 && column < width && row >= 0 && row < height,
                "out of grid bounds: %s, %s, %s, %s", column, row, width, height);
        return cells[row * width + column];
    }

    public GridPoint cellAtOrNull(int column, int row) {
        if (column < 0 || column >= width || row < 0 || row >= height) {
            return null;
        }
        return cellAt(column, row);
    }
}
