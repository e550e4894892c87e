/*
 * Acts as a reshuffle strategy. select moves every ball through applyPath, scores each arrangement
 * with MatchFinder and puts the original layout back between trials. init must run first, since it
 * creates the scorer and GridFixer on the same board and grid. The strategy accepts no extension
 * and only an empty path, so a player cannot build a selection with it.
 */
package app.game.level;

import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * - shuffles all balls on the board
 * - keeps the arrangement with the most selectable matches
 * - applies it and returns the jump moves to it
 */
public class RandomPathSelector extends PathStrategy {
    public final Random random = new Random();
    public MatchFinder scorer;
    public GridFixer selector;

    @Override
    public void init(Board board, BoardGrid grid) {
        this.board = board;
        this.grid = grid;
        this.scorer = new MatchFinder(board, grid);
        selector = new GridFixer(board, grid, random);
    }

    @Override
    public SelectionResult select(List<GridPoint> current) {
        List<Board.Cell> activeCells = board.getBalls();
        List<GridPoint> potentialSelection = new ArrayList<>(activeCells.size());
        // The cast needs board.getBalls to return an ArrayList; both names refer to one list, so
        // its indexes line up with potentialSelection.
        ArrayList<Board.Cell> activeCellsArray = (ArrayList<Board.Cell>) activeCells;
        for (Board.Cell cell : activeCellsArray) {
            // A ball's column is read from getStrength and its row from getSlot, the same way
            // applyPath writes them back.
            potentialSelection.add(grid.cellAt(cell.getStrength(), cell.getSlot()));
        }
        // Keeps the original positions, because the shuffle reorders potentialSelection in place.
        List<GridPoint> clonedSelection = new ArrayList<>(potentialSelection);

        Set<GridPoint> selectableBefore = scorer.findMatches();
        int selectableMax = selectableBefore.size();
        Gdx.app.debug("k0", "selectableBefore: " + selectableMax);
        // Starts at -1 so the first trial always becomes the best, which leaves bestLocations
        // non-null after the loop.
        int selectableCount = -1;
        List<GridPoint> bestLocations = null;
        // at least 10 trials, up to 30 while no arrangement beats the original one
        for (int trial = 0;
             (trial < 10)
                     || (selectableCount <= selectableMax && trial < 30); trial++) {
            // Example: with 4 matches before, trials go on past 10 until an arrangement reaches 5,
            // or stop at 30.
            Collections.shuffle(potentialSelection, random);
            applyPath(activeCells, potentialSelection);
            Set<GridPoint> selectable = scorer.findMatches();
            // Strictly greater keeps the earliest of equally good arrangements.
            if (selectable.size() > selectableCount) {
                selectableCount = selectable.size();
                bestLocations = new ArrayList<>(potentialSelection);
            }
            // Puts every ball back at its original point, so the board is in its start state
            // whenever a trial ends.
            applyPath(activeCells, clonedSelection);
        }
        Gdx.app.debug("k0", "best selectable count: " + selectableCount);
        // Commits the best arrangement; the jump moves built below target these same points.
        applyPath(activeCells, bestLocations);
        Set<GridPoint> selectAfter = scorer.collectMatches(true);
        boolean hasAny = selectAfter.size() > 0;
        if (!hasAny) {
            // With no match even in the best arrangement, GridFixer.fixZeroMoves is called with an
            // empty cell list.
            selector.fixZeroMoves(Collections.<Board.Cell>emptyList(), true);
        }

        List<Action> moves = new ArrayList<>();
        for (int i = 0; i < activeCellsArray.size(); i++) {
            Board.Cell ball = activeCellsArray.get(i);
            GridPoint bestLocation = bestLocations.get(i);
            // The i-th ball is paired with the i-th best point, whose column and row become the
            // jump target, with distance 0.
            moves.add(new Action(ball, ActionType.JUMP, 0, bestLocation.column, bestLocation.row));
        }
        return new SelectionResult(null, moves);
    }

    public final void applyPath(List<Board.Cell> activeCells, List<GridPoint> gridPoints) {
        for (int i = 0; i < activeCells.size(); i++) {
            Board.Cell ball = activeCells.get(i);
            GridPoint bestLocation = gridPoints.get(i);
            ball.setStrength(bestLocation.column);
            ball.setSlot(bestLocation.row);
            // Each call only permutes the balls' own points, so every board slot they held gets a
            // ball again.
            board.cells[bestLocation.row][bestLocation.column] = ball;
        }
    }

    @Override
    public boolean isValidExtension(List<GridPoint> current, GridPoint p) {
        return false;
    }

    @Override
    public boolean isValidPath(int nrOfColors, int nrOfElements, List<GridPoint> current) {
        return current.isEmpty();
    }
}
