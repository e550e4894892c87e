/*
 * Value returned by path strategies. ofSelection wraps a selection with the shared empty move
 * list, while RandomPathSelector passes a null selection together with jump moves.
 */
package app.game.level;

import app.core.AppBootstrap;
import java.util.Collections;
import java.util.List;

// contains either a selection or moves, never both
public class SelectionResult {
    public static final List<Action> EMPTY_MOVES = Collections.emptyList();
    /**
     * Shared result with neither a selection nor any moves.
     */
    public static final SelectionResult EMPTY = new SelectionResult(null, EMPTY_MOVES);

    public final SelectionCalculator.SelectionInfo selection;
    public final List<Action> moves;

    public SelectionResult(SelectionCalculator.SelectionInfo selection, List<Action> moves) {
        // moves.isEmpty() is evaluated as a format argument even when selection is null, so moves
        // must never be null.
        AppBootstrap.checkStateFormatted(selection == null || moves.isEmpty(), "selection result constructor %s, %s", selection == null, moves.isEmpty());
        this.selection = selection;
        this.moves = moves;
    }

    public static SelectionResult ofSelection(SelectionCalculator.SelectionInfo selection) {
        return new SelectionResult(selection, EMPTY_MOVES);
    }
}
