/*
 * Holds a level's grid as a [row][column] array of cells, null where empty, built as BlockActor
 * instances from the rule data. Alongside it sits a flat array of per-square states holding type,
 * count and a marked flag, built from the cell specs. Most queries select cells by ball type
 * through matches, which treats out-of-range coordinates as no match and empty squares as the null
 * type. getConnected finds neighbouring balls of the same color, getWeight and sumBrickHp read hit
 * counts, and the iterator walks occupied cells row by row. Grid size is capped at 7 columns by 9
 * rows.
 */
package app.game.level;

import app.game.board.GridCells;
import app.level.model.BallType;
import app.level.model.CellSpec;
import app.level.model.CellType;
import app.level.model.MirrorMode;
import app.level.model.PhaseRule;
import app.board.view.BlockActor;
import app.core.AppBootstrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class Board implements Iterable<Board.Cell> {
    public final Cell[][] cells;
    /**
     * Index is row * width + column, so column 2 of row 3 on a 7-wide grid is 23.
     */
    public final CellState[] cellStates;
    public final int width;
    public final int height;

    public final BoardFactory factory;

    /**
     * These type sets are passed to matches and findCells to select cells by the ball type of
     * their rule data.
     */
    public static final Set<BallType> ballTypes =
            EnumSet.of(BallType.BALL);
    public static final Set<BallType> diamondTypes =
            EnumSet.of(BallType.DIAMOND);
    public static final Set<BallType> blockerTypes =
            EnumSet.of(BallType.BLOCKER);
    public static final Set<BallType> brickTypes =
            EnumSet.of(BallType.BRICK);
    public static final Set<BallType> blockerOrBrickTypes =
            EnumSet.of(BallType.BLOCKER, BallType.BRICK);
    public static final Set<BallType> removableTypes = blockerOrBrickTypes;
    public static final Set<BallType> ballOrBlockerTypes =
            EnumSet.of(BallType.BALL, BallType.BLOCKER);
    public static final Set<BallType> ballOrDiamondTypes =
            EnumSet.of(BallType.BALL, BallType.DIAMOND);

    static {
        EnumSet.of(BallType.BLOCKER, BallType.BRICK);
    }

    /**
     * Matches only empty squares, because matches maps a missing cell to a null type.
     */
    public static final Set<BallType> nullTypes =
            Collections.singleton(null);

    /**
     * data and extraData must both be non-empty, and the state array is sized from extraData's
     * first row. Each non-null rule entry requires factory to be a BlockActor.Factory.
     */
    public Board(PhaseRule[][] data, CellSpec[][] extraData, BoardFactory factory) {
        this.cells = new Board.Cell[data.length][];
        for (int r = 0; r < data.length; r++) {
            cells[r] = new Board.Cell[data[r].length];
            for (int c = 0; c < data[r].length; c++) {
                if (data[r][c] != null) {
                    // Any other factory implementation makes this cast throw ClassCastException.
                    BlockActor.Factory blockFactory = (BlockActor.Factory) factory;
                    BlockActor cell = new BlockActor(blockFactory.context);
                    cells[r][c] = cell;
                    cell.data = data[r][c];
                    cell.column = c;
                    cell.row = r;
                }
            }
        }
        // one state per grid cell, stored row by row
        this.cellStates = new Board.CellState[extraData.length * extraData[0].length];
        for (int r = 0; r < extraData.length; r++) {
            for (int c = 0; c < extraData[0].length; c++) {
                CellState cs = new CellState();
                cellStates[r* extraData[0].length +c] = cs;
                // The square's count comes from the spec's variant.
                cs.count = extraData[r][c].variant;
                cs.type = extraData[r][c].getCellType();
            }
        }
        this.factory = factory;
        // width and height are taken from cells, so getCellState and isWall assume extraData has
        // the same dimensions.
        this.width = cells[0].length;
        this.height = cells.length;
        AppBootstrap.checkStateFormatted(
                width <= 7 && height <= 9, "bad grid size: %s, %s", width, height);
    }

    /** Clears the cell.  */
    public void clearCell(int col, int row) {
        // Only the cell reference is removed; the square's CellState is kept.
        cells[row][col] = null;
    }

    /**
     * Resets every marked flag and clears the connection of each ball, while other cell types keep
     * theirs.
     */
    public void clearBalls() {
        for (int i = 0; i < width*height; i++) cellStates[i].marked = false;
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                if (cells[r][c] == null) continue;
                if (cells[r][c].getType() == BallType.BALL) {
                    cells[r][c].setConnection(null);
                }
            }
        }
    }

    /**
     * Counts squares whose type is in the set; with nullTypes it counts empty squares.
     */
    public final int countCells(Set<BallType> balls) {
        int result = 0;
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[0].length; c++) {
                if (matches(c,r, balls)) result++;
            }
        }
        return result;
    }

    public List<Cell> getBalls() {
        return findCells(ballTypes);
    }

    /**
     * Keeps balls whose direction is anything but FIELD, and a null direction also counts.
     */
    public List<Cell> getNonFieldBalls() {
        ArrayList<Cell> balls = new ArrayList<>();
        for (Cell ball : getBalls()) {
            if (ball.getDirection() != MirrorMode.FIELD) balls.add(ball);
        }
        return balls;
    }

    public CellState getCellState(int c, int r) {
        return cellStates[r*width+c];
    }

    public int countBricks() {
        return countCells(brickTypes);
    }

    /**
     * Returns null unless the square holds a ball with a color; -1 is the wildcard color
     * getConnected can accept.
     */
    public Integer getValue(int col, int row) {
        if (!matches(col, row, ballTypes)) return null;
        PhaseRule data = cells[row][col].getData();
        return data.hasColor() ? data.color : null;
    }

    public int countDiamonds() {
        int result = 0;
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[r].length; c++) {
                if (cells[r][c] == null) continue;
                if (cells[r][c].getType() == BallType.DIAMOND) {
                    result++;
                }
            }
        }
        return result;
    }

    @Override
    public Iterator<Cell> iterator() {
        return new BoardIterator(this);
    }

    public List<Cell> getDiamonds() {
        return findCells(diamondTypes);
    }


    /**
     * outer supplies bounds through cellAtOrNull, so only the neighbours it returns are checked.
     * Example: source color 2 with hasJolly and neighbours 2, -1 and 3 gives the first two.
     */
    public List<GridPoint> getConnected(
            BoardGrid outer, GridPoint point, boolean hasJolly) {
        // get the value of source cell; only balls can interact with other balls
        Integer source = getValue(point.column, point.row);
        if (source == null) return Collections.emptyList();
        // neighbours of the same value, or of the wildcard value -1 when allowed
        ArrayList<GridPoint> list = new ArrayList<>();
        for (GridCells.Cell relCell : GridCells.outerCells) {
            GridPoint targetPoint = outer.cellAtOrNull(
                    point.column +relCell.dx, point.row +relCell.dy);
            if (targetPoint==null) continue;
            Integer targetVal = getValue(targetPoint.column, targetPoint.row);
            if (targetVal == null) continue;
            if (source.equals(targetVal)) {
                list.add(targetPoint);
            } else if (hasJolly &&
                    (source.intValue() == -1 || targetVal.intValue() == -1)) {
                list.add(targetPoint);
            }
        }
        return list;
    }

    /**
     * Blockers and bricks weigh their hit count, or 1 if none is set, and anything else weighs 0.
     */
    public int getWeight(int col, int row) {
        if (!matches(col, row, removableTypes)) return 0;
        PhaseRule data = cells[row][col].getData();
        return data.hasHits() ? data.hits : 1;
    }

    /**
     * Counts squares whose state count is positive, whatever cell sits on them.
     */
    public int countOccupied() {
        int count = 0;
        for (int i = 0; i < width*height; i++) {
            if (cellStates[i].count > 0) count++;
        }
        return count;
    }

    /**
     * Takes column then row, the reverse of the cells array's order.
     */
    public Cell getCell(int i, int j) {
        return cells[j][i];
    }

    public final List<Cell> findCells(Set<BallType> types) {
        ArrayList<Cell> list = new ArrayList<>();
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < cells[0].length; c++) {
                if (matches(c,r, types)) list.add(getCell(c,r));
            }
        }
        return list;
    }

    public int sumBrickHp() {
        int result = 0;
        for (Cell brick : findCells(brickTypes)) {
            result += brick.getData().hits;
        }
        return result;
    }

    /**
     * Sums the counts of all squares; counts 1, 0 and 3 give 4.
     */
    public int sumCellValues() {
        int result = 0;
        for (int i = 0; i < width*height; i++) {
            result += cellStates[i].count;
        }
        return result;
    }

    public boolean isBall(int c, int r) {
        return matches(c,r, ballTypes);
    }

    public boolean isBlocker(int c, int r) {
        return matches(c,r, blockerTypes);
    }

    @Override
    public String toString() {
        return BoardPrinter.render(this);
    }

    public boolean isBallOrDiamond(int c, int r) {
        return matches(c,r,ballOrDiamondTypes);
    }

    public boolean isEmpty(int c, int r) {return matches(c,r,nullTypes);}

    public boolean inBounds(int col, int row) {
        return col >=0 && col < cells[0].length &&
                row >=0 && row < cells.length;
    }

    public boolean matches(int col, int row, Set<BallType> balls) {
        if (!inBounds(col,row)) return false;
        BallType type = cells[row][col] == null ? null : cells[row][col].getData().getBallType();
        return balls.contains(type);
    }

    /**
     * Reads the square state rather than the cell and does no bounds check, so callers must pass
     * in-range coordinates.
     */
    public boolean isWall(int col, int row) {
        return cellStates[row*width+col].type == CellType.WALL;
    }

    /**
     * Fails the state check unless the point holds a ball, then replaces the rule data with a
     * builder copy that changes only the color.
     */
    public void setBallColor(GridPoint point, int ncolor) {
        int col = point.column;
        int row = point.row;
        AppBootstrap.checkState(matches(col,row,ballTypes), "cannot set color on non-ball");
        Cell cell = cells[row][col];
        PhaseRule.Builder builder = cell.getData().toBuilder();
        builder.setColor(ncolor);
        cell.setData(builder.build());
    }

    /**
     * Walks the flat index from 0 to width*height-1 with column = index % width and row = index /
     * width, so index 9 on a 7-wide grid is column 2, row 1.
     */
    public static class BoardIterator implements Iterator {
    public final Board board;
    public int index;

    public BoardIterator(Board b) {
        board = b;
    }

    @Override
    public boolean hasNext() {
        int bound = board.width * board.height;
        // skip empty cells
        while (index < bound) {
            int col = index % board.width;
            int row = index / board.width;
            Cell cell = board.cells[row][col];
            if (cell == null) index++;
            else break;
        }
        return index < bound;
    }

    @Override
    public Object next() {
        // next relies on hasNext having moved index onto an occupied cell before reading it.
        if (!hasNext()) throw new NoSuchElementException();
        int col = index % board.width;
        int row = index / board.width;
        Cell cell = board.cells[row][col];
        index++;
        return cell;
        }

    @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public interface BoardFactory {
    }

    /**
     * BlockActor instances created in the constructor are stored as this type.
     */
    public interface Cell {
  MirrorMode getDirection();

  void setConnection(MirrorMode connection);

  PhaseRule getData();

  void setData(PhaseRule data);

  BallType getType();

        void setStrength(int newStrength);

        void setHighlighted(boolean b);

  int getSlot();

  void setSlot(int i);

  int getStrength();

  void setSelected(boolean b);

  void setDirection(MirrorMode mode);
  }

    /**
     * Per-square data kept apart from the cell on it: the type from the spec, a count from its
     * variant (drawn as S by BoardPrinter) and a marked flag set by BoardUpdateListener and
     * cleared by clearBalls.
     */
    public static class CellState {
        public CellType type;
        public int count;
        public boolean marked;

    }
}
