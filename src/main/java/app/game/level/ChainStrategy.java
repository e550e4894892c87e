package app.game.level;

import java.util.List;

/**
 * chain strategy selects a path following these rules:
 * - the path starts on a non-empty cell and has at least 3 cells
 * - each next cell is connected to the last one and not yet in the path
 * - all cells are wildcards or have the color of the first cell
 */
public class ChainStrategy extends BaseRule {

    public ChainStrategy(SelectionCalculator rules) {
        super(rules);
    }

    @Override
    public SelectionResult select(List<GridPoint> current) {
        return SelectionResult.ofSelection(rules.computeSelection(current, 0));
    }

    @Override
    public boolean isValidPath(int nrOfColors, int nrOfElements, List<GridPoint> current) {
        // Paths shorter than 3 cells are rejected before any board lookup.
        if (current.size() < 3) {
            return false;
        }
        GridPoint startPos = current.get(0);
        // Value -1 marks a wildcard and null an empty cell. The head colour is that of the first
        // cell that is not a wildcard, so a chain may also start on one.
        Integer head = board.getValue(startPos.column, startPos.row);
        if (head == null) {
            return false;
        }
        for (GridPoint point : current) {
            Integer colorNr = board.getValue(point.column, point.row);
            if (head == -1 && colorNr != null) head = colorNr;
        }
        for (GridPoint point : current) {
            Integer colorNr = board.getValue(point.column, point.row);
            // every cell must be a wildcard or have the color of the head
            if (colorNr != null && colorNr == -1) {
                continue;
            }
            if (colorNr != null && head.intValue() == colorNr) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean isValidExtension(List<GridPoint> current, GridPoint p) {
        // Empty cells are refused first, so this also covers the first cell of a path.
        if (board.getValue(p.column, p.row) == null) {
            return false;
        }
        // rule 1, any non-empty cell may start a path
        if (current.isEmpty()) {
            return true;
        }
        // rule 2, no cell twice
        if (current.contains(p)) {
            return false;
        }
        // rule 3, connected to the last cell of the path
        GridPoint head = current.get(current.size() - 1);
        // The true flag is passed to getConnected as it stands.
        List<GridPoint> points = board.getConnected(grid, head, true);
        return points.contains(p);
    }
}
