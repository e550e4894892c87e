package app.game.level;

import java.util.List;

/**
 * Grid cells together with a value.
 */
public class CellsResult {
    public final List<GridPoint> cells;
    public final Integer value;

    /**
     * Neither argument is checked, and the list is kept as given.
     */
    public CellsResult(List<GridPoint> cells, Integer value) {
        this.cells = cells;
        this.value = value;
    }
}
