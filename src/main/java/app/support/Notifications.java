/*
 * Copies a level's flat, row-major cell lists into the two grids a Board is built from.
 */
package app.support;

import app.game.level.Board;
import app.level.model.CellSpec;
import app.level.model.PhaseRule;
import app.level.model.ScoringConfig;

/** Builds a level's board from its definition. */
public final class Notifications {
    /**
     * The level is extraValue cells wide and limitValue high; its cell contents (phaseRules_) and
     * cell specs (conditionRules_) are given row by row. A cell content without a ball type is an
     * empty cell, filled when the level starts.
     */
    public static Board createBoard(ScoringConfig level, Board.BoardFactory factory) {
        int width = level.extraValue;
        int height = level.limitValue;
        PhaseRule[][] data = new PhaseRule[height][width];
        CellSpec[][] specs = new CellSpec[height][width];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                // Cell (r, c) sits at index r * width + c; with width 9, row 2 column 3 reads
                // index 21. Both lists need at least width * height entries, or get throws.
                PhaseRule rule = level.phaseRules_.get(r * width + c);
                // A rule without a ball type becomes null in the data grid; the spec grid keeps
                // every entry.
                data[r][c] = rule.hasBallType() ? rule : null;
                specs[r][c] = level.conditionRules_.get(r * width + c);
            }
        }
        return new Board(data, specs, factory);
    }
}
