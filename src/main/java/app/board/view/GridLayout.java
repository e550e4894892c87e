/*
 * Maps grid cells to screen coordinates within the bounds given to setBounds, with row 0 as the
 * top row. For example, bounds (0,0,300,600) on a 3 by 6 grid give 100-unit cells,
 * columnCenterX(0)=50, rowCenterY(0)=550 and getTop()=600. setBounds must run before any
 * conversion, since both scales start at 0.
 */
package app.board.view;

public class GridLayout {

    public final int columns;
    public final int rows;

    public float originX;
    public float originY;
    public float cellWidthTotal;
    public float cellHeightTotal;

    public float scaleX;
    public float scaleY;

    public GridLayout(int c, int r) {
        columns = c;
        rows = r;
    }

    public float getTop() {
        return toScreenY(-1);
    }

    public void setBounds(float x, float y, float width, float height) {
        this.originX = x;
        this.originY = y;

        cellWidthTotal = width;
        cellHeightTotal = height;

        scaleX = cellWidthTotal / columns;
        scaleY = cellHeightTotal / rows;
    }

    public float columnCenterX(int column) {
        return toScreenX(column + 0.5f) - originX;
    }

    public float rowCenterY(int row) {
        return toScreenY(row - 0.5f) - originY;
    }

    public float toScreenX(float x) {
        return originX + x * scaleX;
    }

    public float toScreenY(float row) {
        return originY + cellHeightTotal - row * scaleY - scaleY;
    }

}
