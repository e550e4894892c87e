/*
 * Keeps a region list looked up by name, three-entry values and offsets arrays, and a bit test for
 * grid cells.
 */
package app.board.view;

import app.game.board.GridCells;
import app.ui.BaseUi;
import h.d.a.s.a;

public class SkinStyle {
    public float minWidth, minHeight;
    public float[] values = new float[3];
    public float[] offsets = new float[3];
    public final a<h.d.a.n.r.n_2> region;

    public SkinStyle(BaseUi owner, String regionName) {
        region = owner.getRegions(regionName);
    }

    /**
     * Tests bit cell.index, so index 3 checks 8; indexes of 32 and up wrap, since int shifts use
     * only five bits.
     */
    public static boolean hasFlag(int value, GridCells.Cell cell) {
        return (value & (1 << cell.index)) != 0;
    }
}
