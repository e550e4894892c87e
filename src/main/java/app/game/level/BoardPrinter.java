/*
 * Renders a board as text, three characters per square and one line per row. Empty squares show
 * their count followed by S, a wall as ###, or blanks. Balls show a letter for their color (x for
 * the wildcard -1, uppercase when the square count is positive) followed by a symbol for their
 * direction. Blockers and bricks show their hit count capped at 9 followed by = or %, and diamonds
 * show $.
 */
package app.game.level;

import app.level.model.BallType;
import app.level.model.CellType;
import app.level.model.MirrorMode;
import app.level.model.PhaseRule;
import app.core.AppBootstrap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BoardPrinter {
    /**
     * Direction symbols, where null and FIELD both map to a space.
     */
    public static final Map<MirrorMode, Character> symbols;
    static {
        HashMap<MirrorMode, Character> map = new HashMap<>();
        map.put(null, ' ');
        map.put(MirrorMode.FIELD, ' ');
        map.put(MirrorMode.BOTH, '+');
        map.put(MirrorMode.VERTICAL, '|');
        map.put(MirrorMode.HORIZONTAL, '-');
        symbols = Collections.unmodifiableMap(map);
        // The reverse map only checks that no two non-null modes share a symbol; null is skipped
        // so that its space does not clash with FIELD's.
        HashMap<Character, MirrorMode> reverse = new HashMap<>();
        for (Map.Entry<MirrorMode, Character> entry : symbols.entrySet()) {
            if (entry.getKey()==null) continue;
            AppBootstrap.checkState(reverse.put(entry.getValue(), entry.getKey()) == null,
                    "existing must not be null");
        }
        Collections.unmodifiableMap(reverse);
    }

    public static String formatValue(PhaseRule dt) {
        // Hit counts above 9 print as 9 to keep one digit.
        return dt.hasHits() ? Integer.toString(Math.min(dt.hits, 9)) : " ";
    }

    public static String render(Board board) {
        StringBuilder builder = new StringBuilder();
        String vartix = "";
        for (int r = 0; r < board.height; r++) {
            for (int c = 0; c < board.width; c++) {
                PhaseRule dt = board.cells[r][c] == null ? null : board.cells[r][c].getData();
                Board.CellState state = board.cellStates[r*board.width+c];
                if (dt == null) {
                    if (state.count > 0) {
                        // A count of 1 gives " S ", and a count of 3 gives "3S ".
                        vartix = state.count == 1 ? " " : "" + state.count;
                        vartix += "S ";
                    } else if (state.type == CellType.WALL) {
                        vartix = "###";
                    } else {
                        vartix = "   ";
                    }
                } else if (dt.getBallType().equals(BallType.BALL)) {
                    AppBootstrap.checkState(dt.hasColor(), "Missing color");
                    // Color 0 prints as 'a' and 2 as 'c', while colors above 25 all print as 'z'.
                    char sym = dt.color == -1 ? 'x' : (char) ('a' + Math.min(dt.color, 25));
                    // Color 18 would print as 's' and clash with the S count marker, so it is
                    // rejected.
                    AppBootstrap.checkState(sym != Character.toLowerCase('S'), "Not slime");
                    if (state.count > 0) {
                        sym = Character.toUpperCase(sym);
                        vartix = new StringBuilder(" ").append(Character.toString(sym))
                                .append(symbols.get(board.cells[r][c].getDirection()).charValue()).toString();
                    } else {
                        vartix = new StringBuilder(" ").append(Character.toString(sym))
                                .append(symbols.get(board.cells[r][c].getDirection()).charValue()).toString();
                    }
                } else if (dt.getBallType().equals(BallType.BLOCKER)) {
                    vartix = formatValue(dt) + "= ";
                } else if (dt.getBallType().equals(BallType.DIAMOND)) {
                    vartix = " $ ";
                } else if (dt.getBallType().equals(BallType.BRICK)) {
                    vartix = formatValue(dt) + "% ";
                } else {
                    throw new IllegalStateException(
                            new StringBuilder("Unknown type: ").append(
                                    dt.getBallType()).toString());
                }
                builder.append(vartix);
            }
            // No newline follows the last row.
            if (r<board.height-1) builder.append("\n");
        }
        return builder.toString();
    }
}
