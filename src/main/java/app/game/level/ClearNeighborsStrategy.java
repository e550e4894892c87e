/*
 * Selection strategy for the clear-neighbors booster: the player picks one ball, and the selection
 * becomes every ball in the cells around it, visited in a shuffled order seeded from the picked
 * point.
 */
package app.game.level;

import app.core.AppBootstrap;
import app.game.board.GridCells;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ClearNeighborsStrategy extends PathStrategy {

	@Override
	public boolean isValidPath(int count, int limit, List<GridPoint> previous) {
		// Valid only when exactly one point is chosen; count and limit are ignored.
		return previous.size() == 1;
	}

	@Override
	public SelectionResult select(List<GridPoint> previous) {
		AppBootstrap.checkStateFormatted(previous.size() == 1, "clear-neighbors selection size != 1, %s", previous.size());
		GridPoint root = previous.get(0);
		SelectionCalculator.SelectionInfo selection = new SelectionCalculator.SelectionInfo();
		final List<GridCells.Cell> cells = Arrays.asList(GridCells.Cell.values());
		// The shuffle seed is root.hashCode(), so points with equal hash codes get the same
		// neighbour order.
		Collections.shuffle(cells, new Random(root.hashCode()));
		for (GridCells.Cell cell : cells) {
			// Offsets that leave the grid give null and are skipped, so roots at an edge get fewer
			// neighbours.
			GridPoint cellAt = grid.cellAtOrNull(root.column + cell.dx, root.row + cell.dy);
			if (cellAt != null && board.isBall(cellAt.column, cellAt.row)) {
				selection.selected.add(board.getCell(cellAt.column, cellAt.row));
			}
		}

		return SelectionResult.ofSelection(selection);
	}

	@Override
	public boolean isValidExtension(List<GridPoint> path, GridPoint candidate) {
		// Only the first point can be added, and it must hold a ball.
		return path.isEmpty() && board.isBall(candidate.column, candidate.row);
	}
}
