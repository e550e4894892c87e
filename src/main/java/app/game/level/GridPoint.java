/*
 * Column/row pair with final fields and value equality, so points built separately compare equal
 * in lists and hash sets, as the path strategies' contains checks need.
 */
package app.game.level;

/**
 * a point on a grid of cells, which are the fields of the board.
 */
public class GridPoint {
    public final int column;
    public final int row;

    public GridPoint(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals a plain GridPoint.
        if (getClass() != obj.getClass()) {
            return false;
        }
        GridPoint other = (GridPoint) obj;
        if (column != other.column) {
            return false;
        }
        if (row != other.row) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Standard 31-based combination: (2, 3) hashes to 31 * (31 * 1 + 2) + 3 = 1026.
        result = prime * result + column;
        result = prime * result + row;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("(").append(column)
                .append(", ").append(row)
                .append(")").toString();
    }
}
