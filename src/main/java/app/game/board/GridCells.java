/*
 * Describes the 3x3 neighbourhood of a cell as enum positions with offsets, plus the four corners,
 * each naming the edge neighbours and the diagonal neighbour that touch it. outerCells and corners
 * are shared read-only views for iterating over those positions.
 */
package app.game.board;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class GridCells
{
    /**
     * The eight positions other than CENTER, in enum order.
     */
    public static final Set<Cell> outerCells = Collections.unmodifiableSet( EnumSet.complementOf( EnumSet.of( Cell.CENTER ) ) );
    public static final List<Corner> corners = Collections.unmodifiableList( Arrays.asList( Corner.values() ) );

    static {
        Collections.unmodifiableSet( EnumSet.of( Cell.TOP, Cell.BOTTOM, Cell.LEFT, Cell.RIGHT ) );
    }

    // Grid positions around a center cell, with sequential indices
    public enum Cell {
        /**
         * index equals (dy + 1) * 3 + (dx + 1), row by row; for example BOTTOM_LEFT with dx -1 and
         * dy 1 gives 2 * 3 + 0 = 6.
         */
        TOP_LEFT(    0, -1, -1 ),
        TOP(         1,  0, -1 ),
        TOP_RIGHT(   2,  1, -1 ),
        LEFT(        3, -1,  0 ),
        CENTER(      4,  0,  0 ),
        RIGHT(       5,  1,  0 ),
        BOTTOM_LEFT( 6, -1,  1 ),
        BOTTOM(      7,  0,  1 ),
        BOTTOM_RIGHT(8,  1,  1 );

        public final int index;

        public final int dx;
        public final int dy;

        Cell( final int index, final int dx, final int dy ) {
            this.index = index;
            this.dx = dx;
            this.dy = dy;
        }
    }

    // Corners, each with its adjacent horizontal, diagonal and vertical cell
    public enum Corner {
        /**
         * Unlike Cell offsets, Corner dx and dy are 0 or 1, equal to (cell.dx + 1) / 2 and
         * (cell.dy + 1) / 2; for TOP_RIGHT, (1 + 1) / 2 = 1 and (-1 + 1) / 2 = 0.
         */
        TOP_LEFT(    Cell.LEFT, Cell.TOP_LEFT,     Cell.TOP,   0, 0 ),
        TOP_RIGHT(   Cell.RIGHT, Cell.TOP_RIGHT,   Cell.TOP,   1, 0 ),
        BOTTOM_LEFT( Cell.LEFT, Cell.BOTTOM_LEFT,  Cell.BOTTOM,0, 1 ),
        BOTTOM_RIGHT(Cell.RIGHT, Cell.BOTTOM_RIGHT,Cell.BOTTOM,1, 1 );

        public final Cell horizontalCell;
        public final Cell cell;
        public final Cell verticalCell;

        public final int dx;
        public final int dy;

        Corner( final Cell h, final Cell c, final Cell v, final int dx, final int dy ) {
            this.horizontalCell = h;
            this.cell = c;
            this.verticalCell = v;
            this.dx = dx;
            this.dy = dy;
        }
    }
}
