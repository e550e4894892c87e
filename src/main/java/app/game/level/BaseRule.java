/*
 * Base for path strategies that stores the board and grid on init and also passes the board to its
 * SelectionCalculator.
 */
package app.game.level;

public abstract class BaseRule extends PathStrategy {
    public final SelectionCalculator rules;

    public BaseRule(SelectionCalculator rules) {
        this.rules = rules;
    }

    @Override
    public void init(Board board, BoardGrid grid) {
        this.board = board;
        this.grid = grid;
        this.rules.setBoard(board);
    }
}
