/*
 * Single-cell hint strategy: a path may start only on a ball or a blocker, and selection goes to
 * the calculator with a zero value.
 */
package app.game.level;

import java.util.List;

public class HintRule extends BaseRule {
    public HintRule() {
        super(new SelectionCalculator());
    }

    @Override
    public SelectionResult select(List<GridPoint> path) {
        return SelectionResult.ofSelection(this.rules.computeSelection(path, 0.0f));
    }

    @Override
    public boolean isValidExtension(List<GridPoint> path, GridPoint next) {
        int pc = next.column;
        int pr = next.row;
        // Only the first cell can be added, so a path never grows past one cell.
        return path.isEmpty() && (this.board.isBall(pc, pr) || this.board.isBlocker(pc, pr));
    }

    @Override
    public boolean isValidPath(int pc, int pr, List<GridPoint> path) {
        return path.size() == 1;
    }
}
