/*
 * Draws one texture region as a grid of equal cells, columns wide and rows high, swapping the
 * texture coordinate pairs of alternate columns and alternate rows so that neighbouring cells
 * mirror each other. phaseX and phaseY choose which columns and rows are swapped. With phase 0,
 * columns 0, 2, 4 keep the region's order and columns 1, 3 are swapped; with phase 1 this is
 * reversed.
 */
package app.board.view;

public class CheckerboardDrawable extends h.d.a.r.a.l.m_2 {
    public int columns;
    public int rows;
    public int phaseX;
    public int phaseY;

    public CheckerboardDrawable(h.d.a.n.r.n_2 region, int columns, int rows, int phaseX, int phaseY) {
        super(region);
        this.columns = columns;
        this.rows = rows;
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    @Override
    public void f(h.d.a.n.r.a batch, float x, float y, float width, float height) {
        // Each cell gets an equal share of the area: width 300 over 3 columns gives cells 100
        // wide, drawn at x, x+100 and x+200. With zero columns or rows the loops never run, so
        // nothing is drawn.
        float cellWidth = width / columns;
        float cellHeight = height / rows;

        // every other column and row swaps its texture coordinates, mirroring the region
        h.d.a.n.r.n_2 region = this.h_4;
        // The column's pair is chosen once per column and reused for every row inside it.
        for (int i = 0; i < columns; i++) {
            float c = 0;
            float d = 0;
            if (((i + phaseX) & 1) == 0) {
                c = region.b;
                d = region.d;
            } else {
                c = region.d;
                d = region.b;
            }

            for (int j = 0; j < rows; j++) {
                float a = 0;
                float b = 0;
                if (((j + phaseY) & 1) == 0) {
                    a = region.c;
                    b = region.e;
                } else {
                    a = region.e;
                    b = region.c;
                }

                h.d.a.n.l_2 tex = region.a;
                ((h.d.a.n.r.l_2) batch).p(tex, x+i*cellWidth, y+j*cellHeight, cellWidth, cellHeight, c, a, d, b);
            }
        }
    }
}
