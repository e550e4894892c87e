package app.game.level;

import app.level.model.MirrorMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectionCalculator {

	private static final float delta = 0.05f;
	
	public Board board;
	/** scores used to highlight the currently selected path */
	public float[][] scores;
	
	public static class SelectionInfo {
		/** score used when no score grid is set */
		public float baseScore;
		public final List<Board.Cell> selected = new ArrayList<Board.Cell>();
		public final List<Expansion> expansions = new ArrayList<Expansion>();
		
		/** mirror mode and selected indices for a primary mirror item */
		public Expansion primary;

		public float[][] scores;
		
		@Override
		public String toString() {
			StringBuilder b = new StringBuilder();
			b.append(new StringBuilder(" SelectionInfo ").append(selected.size()).toString());
			for (int i = 0; i < selected.size(); i++) {
				b.append(new StringBuilder(" (").append(selected.get(i).getStrength()).append(", ").append(selected.get(i).getSlot()).append(")").toString());
			}
			
			return b.toString();
		}
	}
	
	public static class Expansion {
		public final Board.Cell cell;
		public final MirrorMode direction;
		public final boolean wrap;
		
		public Expansion(Board.Cell cell, MirrorMode direction) {
			this.cell = cell;
			this.direction = direction;
			this.wrap = false;
		}
		
		public Expansion(Board.Cell cell, MirrorMode direction, boolean wrap) {
			this.cell = cell;
			this.direction = direction;
			this.wrap = wrap;
		}
		
		/**
		 * Columns covered: the cell's own column, plus the next column on each side when wrapping,
		 * held inside 0..width-1.
		 */
		public List<Integer> verticalIndices(int width) {
			if (direction == MirrorMode.HORIZONTAL) {
				return Collections.emptyList();
			}
			
			// getStrength is used as the column and getSlot as the row, matching the scores array
			// index order in expandSelection.
			return neighborRange(cell.getStrength(), width - 1);
		}
		
		public List<Integer> horizontalIndices(int height) {
			if (direction == MirrorMode.VERTICAL) {
				return Collections.emptyList();
			}
			
			return neighborRange(cell.getSlot(), height - 1);
		}
		
		public final List<Integer> neighborRange(int center, int max) {
			// Wrap at an edge gives two indices; center 0 with max 5 gives [0, 1].
			ArrayList<Integer> indices = new ArrayList<Integer>(wrap ? 3 : 1);
			indices.add(center);
			
			if (wrap && center > 0) {
				indices.add(center - 1);
			}
			
			if (wrap && center < max) {
				indices.add(center + 1);
			}
			return indices;
		}
	}
	
	/**
	 * Computes the current selection and all mirror expansions
	 * 
	 * @param path a list of selected points
	 * @param startValue the score to start at
	 * @return an info object describing the current state of the selection 
	 */
	public SelectionInfo computeSelection(List<GridPoint> path, float startValue) {
		SelectionInfo info = new SelectionInfo();
		Board.Cell topLeft = null;

		float score = startValue;
		List<Board.Cell> mirrorCells = null;
		
		for (int y = 0; y < board.height; y++) {
			// The shared score grid is reused and cleared on each call; the info keeps the same
			// array.
			Arrays.fill(scores[y], 0);
		}
		info.scores = scores;
		
		for (GridPoint point : path) {
			Board.Cell cell = board.getCell(point.column, point.row);
			// After the loop this holds the last cell of the path, which becomes the origin of the
			// primary expansion.
			topLeft = cell;
			
			info.selected.add(cell);

			info.scores[point.row][point.column] = score;
			// Each later path cell scores 0.05 higher; start 1.0 gives 1.0, 1.05, 1.1.
			score += delta;
			
			// collect all mirror cells
			if (cell.getDirection() != MirrorMode.FIELD) {
				if (mirrorCells == null) {
					mirrorCells = new ArrayList<Board.Cell>();
				}
				mirrorCells.add(cell);
			}
		}
		
		Expansion primary = null;
		// compute primary mirror
		if (mirrorCells != null && !mirrorCells.isEmpty()) {
			// One mirror cell uses its own direction; two use both directions; three or more also
			// wrap to the neighbouring rows and columns.
			primary = mirrorCells.size() == 1 ?
					new Expansion(topLeft, mirrorCells.get(0).getDirection()) :
						new Expansion(topLeft, MirrorMode.BOTH, mirrorCells.size() >= 3);
		}
		
		info.primary = primary;
		
		// expand primary mirror
		if (info.primary != null) {
			// to track explored cell, so we don't iterate them again.
			Set<Board.Cell> checked = new HashSet<Board.Cell>(mirrorCells);

			expandSelection(info, checked, info.primary);

			// Index loop, because expandSelection adds to expansions during the iteration, and
			// this way new chain expansions get processed too.
			for (int i = 0; i < info.expansions.size(); i++) {
				expandSelection(info, checked, info.expansions.get(i));
			}
		}

		return info;
	}
	
	public void setBoard(Board board) {
		this.board = board;
		this.scores = new float[board.height][board.width];
	}
	
	public interface CellVisitor {
		void onCell(int x, int y, Integer selectedIndex, boolean mirrorSelected, float selectedScore);
	}
	
	/**
	 * Visits every cell that is selected or lies in a mirrored row or column.
	 */
	public void forEachCell(SelectionInfo info, CellVisitor visitor) {
		
		Map<Board.Cell, Integer> indices = new HashMap<Board.Cell, Integer>();
		for (int i = 0; i < info.selected.size(); i++) {
			indices.put(info.selected.get(i), i);
		}
		
		int height = board.height;
		Set<Integer> horizontalIndices = new HashSet<Integer>();
		
		Expansion primary = info.primary;
		if (primary != null) {
			horizontalIndices.addAll(primary.horizontalIndices(height));
		}

		for (Expansion expansion : info.expansions) {
			horizontalIndices.addAll(expansion.horizontalIndices(height));
		}
		
		int width = board.width;
		Set<Integer> verticalIndices = new HashSet<Integer>();
		
		if (primary != null) {
			verticalIndices.addAll(primary.verticalIndices(width));
		}

		for (Expansion expansion : info.expansions) {
			verticalIndices.addAll(expansion.verticalIndices(width));
		}
		
		for (int y = 0; y < board.height; y++) {
			for (int x = 0; x < board.width; x++) {
				Integer index = indices.get(board.getCell(x, y));
				
				boolean mirrored = horizontalIndices.contains(y) || verticalIndices.contains(x);
				if (index != null || mirrored) {
					// Falls back to baseScore only when no score grid is attached.
					float score = info.scores == null ? info.baseScore : info.scores[y][x];
					visitor.onCell(x, y, index, mirrored, score);
				}
			}
		}
	}
	
	/**
	 * Expand a selection into a row or column.
	 * @param info the selection info to expand selection into
	 * @param checked a set of cells to exclude from expansion
	 * @param expansion the expansion origin
	 */
	public final void expandSelection(SelectionInfo info, Set<Board.Cell> checked, Expansion expansion) {
		// The score of the origin cell. Scores along each row or column rise by delta per step
		// away from it.
		float halfScore = info.scores[expansion.cell.getSlot()][expansion.cell.getStrength()];
		
		{
			List<Integer> indices = expansion.horizontalIndices(board.height);
			for (int index : indices) {
				for (int x = 0; x < board.width; x++) {
					int diff = Math.abs(x - expansion.cell.getStrength());
					relaxScore(info, x, index, diff, halfScore);
					tryAddCandidate(info, checked, expansion, x, index, MirrorMode.VERTICAL);
				}
			}
		}
		
		{
			List<Integer> indices = expansion.verticalIndices(board.width);
			for (int index : indices) {
				for (int y = 0; y < board.height; y++) {
					int diff = Math.abs(y - expansion.cell.getSlot());
					relaxScore(info, index, y, diff, halfScore);
					tryAddCandidate(info, checked, expansion, index, y, MirrorMode.HORIZONTAL);
				}
			}
		}
	}

	/**
	 * Sets the distance based score unless the cell already has a lower one.
	 */
	public final void relaxScore(SelectionInfo info, int x, int y, int diff, float halfScore) {
		float score = halfScore + delta * diff;
		// Zero means unset, so a real score of exactly zero would be overwritten.
		if (info.scores[y][x] == 0 || score < info.scores[y][x]) {
			info.scores[y][x] = score;
		}
	}

	/**
	 * Adds the cell as a new expansion if it is an unchecked mirror ball.
	 */
	public final void tryAddCandidate(SelectionInfo matches, Set<Board.Cell> checked, Expansion from, int x, int y, MirrorMode direction) {
		Board.Cell cell = board.cells[y][x];
		if (cell == from.cell || checked.contains(cell)) {
			return;
		}
		
		// Only balls qualify as mirror candidates.
		if (!board.matches(x, y, Board.ballTypes)) {
			return;
		}
		
		if (cell.getDirection() == MirrorMode.FIELD) {
			return;
		}
		
		// A found mirror expands only across the line it was found on: a hit in a row is vertical,
		// a hit in a column is horizontal.
		matches.expansions.add(new Expansion(cell, direction));
		checked.add(cell);
	}
}
