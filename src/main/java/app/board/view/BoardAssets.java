/*
 * Gathers the board's look from the UiFactory's LevelConfig: the state map, wall and floor names,
 * the slime actor factory and two tile grids. It also looks up ball colors by index.
 */
package app.board.view;

import app.ui.BaseUi;
import java.util.Map;

public class BoardAssets {
    static {
        new h.d.a.n.a(0xFAFAFAFF);
    }

    public final BaseUi assets;
    public final Map<CellState, Integer> stateIndices;

    public final String cellName;
    public final String wallName;
    public final String[] floorNames;

    public final h.d.a.n.r.n_2[][] floorTiles, highlightTiles;

    public final BlockActor.Factory slimeStyle;
    public final LevelConfig style;

    public BoardAssets(UiFactory context) {
        assets = context.getContext();
        style = context.config;

        int[] scoreGoals = style.ballRgbValues;
        final h.d.a.n.a[] images = new h.d.a.n.a[scoreGoals.length];
        for (int i = 0; i < scoreGoals.length; i++) {
            int value = 0xFF;
            images[i] = new h.d.a.n.a((scoreGoals[i] << 8) | value);
        }

        stateIndices = style.ballStateMap;
        cellName = style.wallName;
        wallName = style.wallName;
        floorNames = style.tiles;

        slimeStyle = new BlockActor.Factory(context);

        // Both grids come from g with this same ballSize for width and height.
        int tileSize = style.ballSize;
        floorTiles = assets.getRegion(style.ballFile).g(tileSize, tileSize);
        highlightTiles = assets.getRegion("highlight").g(tileSize, tileSize);
    }

    /**
     * A count of -1 maps to the fixed 0xFAFAFA. Any other count indexes ballRgbValues directly, so
     * it must lie between 0 and length - 1, or an ArrayIndexOutOfBoundsException follows.
     */
    public int colorFor(int count) {
        if (count == -1) {
            return 0xFAFAFA;
        }

        return style.ballRgbValues[count];
    }

    public enum CellState {
        IDLE,
        SELECTED,
        DESTROYING,
        HORIZONTAL,
        VERTICAL
    }
}
