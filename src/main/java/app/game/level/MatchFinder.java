package app.game.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class to check board for matches.
 */
public class MatchFinder {
	
	public final Board board;

	public final BoardGrid rules;
	
	public MatchFinder(Board board, BoardGrid rules) {
		this.board = board;
		this.rules = rules;
	}

	/**
	 * Find all matches.
	 * 
	 * @return a mutable set of the matches
	 */
	public Set<GridPoint> findMatches() {
		return collectMatches(false);
	}

	/**
	 * Cells are scanned row by row and every connected cell is added, so overlapping groups are
	 * added more than once into the set.
	 */
	public final Set<GridPoint> collectMatches(boolean stopEarly) {
		Set<GridPoint> matches = new HashSet<GridPoint>();
		
		for (int y = 0; y < board.height; y++) {
			for (int x = 0; x < board.width; x++) {
				if (board.getValue(x, y) != null) {
					GridPoint gridPoint = rules.cellAt(x, y);
					// Results of size one or less are skipped as no match.
					List<GridPoint> connection = board.getConnected(rules, gridPoint, true);
					
					// no match/only this point
					if (connection.size() <= 1) {
						continue;
					}

					matches.addAll(connection);
					matches.add(gridPoint);
					
					// With stopEarly, this returns after the first match found, so the set is only
					// partial.
					if (stopEarly) {
						return matches;
					}
				}
			}
		}
		
		return matches;
	}
}
