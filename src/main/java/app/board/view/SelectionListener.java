/*
 * Turns pointer input over the board into a chain of selected dots. A press starts a selection,
 * each drag step adds a neighbouring cell or steps back one cell, and a release hands the chain to
 * the rules to resolve. BallLauncher holds the dots, while LevelController2 checks each addition
 * and marks matching tiles. The selecting flag keeps the three phases in order, so drags and
 * releases without a press do nothing.
 */
package app.board.view;

import app.core.AppBootstrap;
import app.game.level.Board;
import app.game.level.GridPoint;
import app.game.level.LevelController2;
import app.res.StringRes;
import java.util.List;

public class SelectionListener extends h.d.a.r.a.g_2 implements BoardStage.BoardState {
    /**
     * Stays true from a press until a release finishes without an exception; enabled only gates
     * new presses.
     */
    public boolean selecting = false;
    public boolean enabled = true;

    public final BallLauncher level;
    public final LevelController2 rules;
    public final Board board;

    public SelectionListener(BallLauncher level, LevelController2 rules) {
        this.level = level;
        this.rules = rules;
        this.board = rules.state.field;

        AppBootstrap.checkStateFormatted(level != null && board != null, "Found null element: %s, %s, %s", false, level == null, board == null);
    }

    @Override
    public boolean g(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
        return beginSelection(x, y);
    }

    @Override
    public void h(h.d.a.r.a.f_2 event, float x, float y, int pointer) {
        dragSelect(x, y);
    }

    @Override
    public void i(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
        finishSelection(x, y);
    }

    /**
     * Always returns true. A press on a cell that isValidSelection rejects still starts a
     * selection, and the old dots stay as they are.
     */
    public boolean beginSelection(float x, float y) {
        if (!selecting && enabled) {
            selecting = true;
            rules.inSelection = true;

            int column = toColumn(x);
            int row = toRow(y);

            if (rules.isValidSelection(column, row, level.dots)) {
                level.clearDots();
                level.addDot(column, row);

                rules.markMatchedTiles(level.dots);
            }
        }

        return true;
    }

    public void finishSelection(float x, float y) {
        if (!selecting) {
            return;
        }

        try {
            int column = toColumn(x);
            int row = toRow(y);

            // If finishSelection or clearDots throws, the crash goes to handleLevelCrash and
            // selecting stays true.
            rules.finishSelection(column, row, level.dots);

            level.clearDots();

            selecting = false;
        } catch (RuntimeException e) {
            rules.handleLevelCrash(StringRes.error_toast_level_crash, e);
        }
    }

    public void dragSelect(float x, float y) {
        if (!selecting) {
            return;
        }

        boolean valid = false;

        if (level.dots.size() != 0) {
            // These are fractional cell coordinates with y flipped, so y equal to l maps to row 0;
            // x 330 with 10 columns over k_4 1000 gives column 3.3.
            float column = x * level.viewport.columns / level.k_4;
            float row = (level.l - y) * level.viewport.rows / level.l;

            int nextColumn = (int) column;
            int nextRow = (int) row;

            GridPoint lastPoint = level.dots.size() < 1 ? null : level.dots.get(level.dots.size() - 1);

            // The larger of the two offsets is used, so only the eight cells around the last dot
            // qualify, diagonals included.
            int distance = Math.max(Math.abs(lastPoint.column - nextColumn), Math.abs(lastPoint.row - nextRow));

            if (distance == 1) {
                // dx and dy are the offsets from the touch to the center of the target cell, in
                // cell units; column 3.3 gives dx = 0.2. A step counts only when the squared
                // offset stays within limit, so the drag must come near a cell's center.
                float dx = nextColumn - column + 0.5F;
                float dy = nextRow - row + 0.5F;
                float limit = 0.16000001F;

                float distance2 = dx * dx + dy * dy;

                if (distance2 <= limit) {
                    GridPoint previousPoint = level.dots.size() < 2 ? null : level.dots.get(level.dots.size() - 2);
                    valid = true;

                    // Moving back onto the second-to-last dot undoes the last one: it is removed,
                    // the endColor sound plays and its cell is deselected.
                    if (previousPoint != null && previousPoint.column == nextColumn && previousPoint.row == nextRow) {
                        AppBootstrap.checkState(!level.dots.isEmpty(), "Cannot remove last element of empty selection");
                        List<GridPoint> selection = level.dots;
                        GridPoint removed = selection.remove(selection.size() - 1);
                        level.game.getContext().playSoundEntry(level.endColor);
                        level.setDotSelected(removed.column, removed.row, false);
                    } else if (rules.isValidSelection(nextColumn, nextRow, level.dots)) {
                        level.addDot(nextColumn, nextRow);
                    } else {
                        valid = false;
                    }
                }
            }
        }

        // Tiles are re-marked only after an accepted step or undo.
        if (valid) {
            rules.markMatchedTiles(level.dots);
        }
    }

    /**
     * Rows count down from the top: with board.height 9 and level.l 900, y 850 gives floor(8.5) =
     * 8 and so row 0, while y 50 gives row 8.
     */
    public final int toRow(float y) {
        float cellHeight = level.l / board.height;
        return board.height - 1 - (int) Math.floor(y / cellHeight);
    }

    public final int toColumn(float x) {
        float cellWidth = level.k_4 / board.width;
        return (int) Math.floor(x / cellWidth);
    }
}
