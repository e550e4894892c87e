/*
 * Draws the board grid. C first paints a floor tile and any slime overlay for every cell, then
 * draws wall pieces around and beyond the board, and only then lets the group draw its own
 * children. A GridLayout holds the cell size and origin that every drawing step reads; d0
 * refreshes it from the renderer's bounds and sends each block actor toward its cell center.
 * tintCell sets the highlight for marked cells before each piece is drawn. Walls are drawn as four
 * quarter-cell corners, and the image for each corner depends on which neighbours are walls.
 */
package app.board.view;

import app.core.AppBootstrap;
import app.game.board.GridCells;
import app.game.level.Board;
import app.game.level.BoardGrid;
import app.level.model.CellType;
import app.ui.BaseUi;

public class BoardRenderer extends h.d.a.r.a.e_2 {
    /**
     * values() returns a new array on every call, so the sides are cached once for the wall loop
     * that runs per cell.
     */
    public static final GridCells.Cell[] SIDES = GridCells.Cell.values();

    public final h.d.a.r.a.e_2 root = new h.d.a.r.a.e_2();

    public final UiFactory context;
    public final BaseUi assets;
    public BoardAssets theme;
    public final Board board;

    public final GridLayout layout;
    public final SkinStyle cellQuad;
    public BoardGrid wallMap;

    public BoardRenderer(UiFactory context, Board board) {
        this.context = context;
        this.assets = context.getContext();
        this.theme = context.getBoardFactory();
        this.board = board;

        layout = new GridLayout(board.width, board.height);
        cellQuad = new SkinStyle(assets, theme.cellName);

        root.f = h.d.a.r.a.i_2.childrenOnly;
        wallMap = new BoardGrid(board);

        f0(root);
    }

    @Override
    public void d0() {
        // The layout has to be updated before the lines below read scaleX and scaleY, because the
        // corner size and the block sizes come from them.
        layout.setBounds(i, j, k_4, l);

        root.Q(0, 0, k_4, l);

        this.cellQuad.minWidth = layout.scaleX;
        this.cellQuad.minHeight = layout.scaleY;

        // Every element of board is cast to BlockActor, so the board must hold only BlockActor
        // cells or this throws ClassCastException.
        for (Board.Cell element : board) {
            BlockActor blockActor = (BlockActor) element;
            blockActor.Y(layout.scaleX, layout.scaleY);
            h.d.a.r.a.j.g_2 position = h.d.a.e_2.e0(columnX(blockActor.column), rowY(blockActor.row));
            h.d.a.r.a.j.a move = h.d.a.e_2.a(h.d.a.r.a.j.a.class);
            move.d = position;
            blockActor.x(move);
            blockActor.U(1);
        }
    }

    /**
     * Fits the board into the padded screen as if it were 7 columns wide: size is the smaller of
     * the free width and the free height divided by the ratio. For a 700 by 1000 screen with no
     * padding, size is 700; a 7x9 board then gets 700 by 900 at x 0, while a 5x5 board gets 500 by
     * 500 at x 100 and y 200.
     */
    public static GridLayout computeLayout(Board board, float screenWidth, float screenHeight, float paddingTop, float paddingRight, float paddingBottom, float paddingLeft) {
        // height : width of the full 7-column board is 9 : 7
        final float maxAspectRatio = 1.2857143F;

        float size = Math.min(screenWidth - paddingLeft - paddingRight, (screenHeight - paddingTop - paddingBottom) / maxAspectRatio);
        float width = size / 7 * board.width;
        float height = (float) board.height / board.width * width;

        GridLayout layout = new GridLayout(board.width, board.height);
        layout.setBounds((screenWidth - width) / 2, (size * maxAspectRatio - height) / 2 + paddingBottom, width, height);

        return layout;
    }

    public float rowY(int row) {
        return layout.rowCenterY(row);
    }

    public float columnX(int column) {
        return layout.columnCenterX(column);
    }

    public float cellY(float row) {
        return layout.toScreenY(row);
    }

    /**
     * Computed from originX and scaleX directly; column 2.5 with originX 10 and scaleX 100 gives
     * 260.
     */
    public float cellX(float column) {
        return layout.originX + column * layout.scaleX;
    }

    public final void tintCell(h.d.a.n.r.a batch, float parentAlpha, int column, int row) {
        // inBounds is checked first, so the row-major index row * width + column is only built for
        // cells on the board. Off-board and unmarked cells get 1, 1, 1 with parentAlpha; marked
        // cells take the components of highlightColor.
        if (!board.inBounds(column, row) || !board.cellStates[row * board.width + column].marked) {
            ((h.d.a.n.r.l_2) batch).w(1, 1, 1, parentAlpha);
        } else {
            h.d.a.n.a color = context.config.highlightColor;
            ((h.d.a.n.r.l_2) batch).w(color.a_4, color.b, color.c, parentAlpha);
        }
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        int height = board.height;
        int width = board.width;

        h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
        // u is sampled before the floor and slime pass and again after it, and the difference is
        // compared with 5 below.
        int renderCount = spriteBatch.u;

        // Rows below zero lie above row 0 (rows grow downward), so they repeat the row 0 floor
        // upwards until they reach the HUD's lower edge, and the board seems to continue past its top.
        for (int row = -1; cellY(row) < b_3.l - 130; row--) {
            for (int column = 0; column < width; column++) {
                Board.CellState state = board.getCellState(column, 0);
                drawCell(batch, parentAlpha, state, column, row);
            }
        }
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                Board.CellState state = board.getCellState(column, row);
                drawCell(batch, parentAlpha, state, column, row);

                // Only counts 1 and 2 have images, and a count above 2 fails the first check.
                if (state.count > 0) {
                    AppBootstrap.checkStateFormatted(state.count <= 2, "slimeCount > MAX_SLIME_COUNT: %s", state.count);

                    int slimeCount = state.count;
                    AppBootstrap.checkStateFormatted(slimeCount >= 1 && slimeCount <= 2, "bad slime count %s", slimeCount);
                    h.d.a.n.r.n_2 region;
                    if (slimeCount == 1) {
                        region = theme.assets.getRegion("slime");
                    } else if (slimeCount == 2) {
                        region = theme.assets.getRegion("slime-hard");
                    } else {
                        throw new IllegalStateException("No image for slimeCount: " + slimeCount);
                    }
                    // The slime is drawn over the floor tile of the same cell, at the same
                    // position and size.
                    spriteBatch.r(region, cellX(column), cellY(row), layout.scaleX, layout.scaleY);
                }
            }
        }

        int renderCalls = spriteBatch.u - renderCount;
        boolean renderCallsConfirmed = renderCalls <= 5;
        if (!renderCallsConfirmed) {
            AppBootstrap.warnMessage("Unexpected increase in render calls during board/slime rendering. Please make sure all board/wall/slime textures are in the same image-file.");
        }

        ((h.d.a.n.r.l_2) batch).w(1, 1, 1, parentAlpha);

        // Wall drawing extends ceil(i / scaleX) columns past both sides and ceil(j / scaleY) rows
        // past the last row; with i = 30 and scaleX = 100 that adds one column on each side.
        final int extraCellLeft = (int) Math.ceil(i / layout.scaleX);
        final int extraCellUp = (int) Math.ceil(j / layout.scaleY);

        // These are the same repeated rows above row 0 that the floor pass drew, so walls line
        // that floor as well.
        for (int row = -1; cellY(row) < b_3.l - 130; row--) {
            for (int column = -extraCellLeft; column < width + extraCellLeft; column++) {
                drawWalls(batch, parentAlpha, column, row);
            }
        }
        for (int row = 0; row < height + extraCellUp; row++) {
            for (int column = -extraCellLeft; column < width + extraCellLeft; column++) {
                drawWalls(batch, parentAlpha, column, row);
            }
        }

        super.C(batch, parentAlpha);
    }

    /**
     * WALL cells only get their tint. Ordinal 0 alternates between the two floor names by the
     * parity of column + row, and ordinal 1 draws entry 8 of the cellName regions.
     */
    public final void drawCell(h.d.a.n.r.a batch, float parentAlpha, Board.CellState state, int column, int row) {
        tintCell(batch, parentAlpha, column, row);

        CellType type = state.type;

        if (type != CellType.WALL) {
            h.d.a.n.r.n_2 region = null;
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    region = (h.d.a.n.r.n_2) theme.assets.getRegions(theme.cellName).get(8);
                }
            } else {
                // Math.abs keeps the index valid for the negative rows drawn above the board:
                // column 0, row -1 gives -1 % 2 = -1, which becomes 1.
                region = theme.assets.getRegion(theme.floorNames[Math.abs((column + row) % 2)]);
            }
            float x = cellX(column), y = cellY(row);
            float w = layout.scaleX, h = layout.scaleY;

            ((h.d.a.n.r.l_2) batch).r(region, x, y, w, h);
        }
    }

    public final void drawWalls(h.d.a.n.r.a batch, float parentAlpha, int column, int row) {
        tintCell(batch, parentAlpha, column, row);

        // Rows above the board copy row 0, which matches the floor drawn beneath it.
        int wallRow = row;
        if (wallRow < 0) {
            wallRow = 0;
        }

        // Only walls and cells outside the board get wall pieces; an open cell returns here once
        // its tint is set.
        if (board.inBounds(column, wallRow) && !board.isWall(column, wallRow)) {
            return;
        }

        // Bit mask of the sides that are walls or lie outside the board.
        int neighbors = 0;

        for (int i = 0; i < SIDES.length; i++) {
            final GridCells.Cell side = SIDES[i];
            final int neighborX = column + side.dx;
            int neighborY = row + side.dy;
            // Neighbours above row 0 are tested against row 0, the same clamp used for wallRow, so
            // the repeated rows connect to the board's top row.
            if (neighborY < 0) {
                neighborY = 0;
            }

            boolean hasWall = !board.inBounds(neighborX, neighborY) || board.isWall(neighborX, neighborY);
            if (hasWall) {
                neighbors |= 1 << side.index;
            }
        }

        SkinStyle quad = cellQuad;

        float cellX = cellX(column);
        float cellY = cellY(row);

        // The cell is split at its start, middle and end on each axis, giving the x and y edges of
        // its four quarters; cellX 200 with minWidth 100 gives 200, 250, 300.
        quad.offsets[0] = cellX;
        quad.offsets[1] = cellX + quad.minWidth / 2;
        quad.offsets[2] = cellX + quad.minWidth;

        quad.values[0] = cellY;
        quad.values[1] = cellY + quad.minHeight / 2;
        quad.values[2] = cellY + quad.minHeight;

        for (GridCells.Corner corner : GridCells.corners) {
            h.d.a.s.a<h.d.a.n.r.n_2> regions = quad.region;
            boolean center = SkinStyle.hasFlag(neighbors, GridCells.Cell.CENTER);
            boolean horizontal = SkinStyle.hasFlag(neighbors, corner.horizontalCell);
            boolean diagonal = SkinStyle.hasFlag(neighbors, corner.cell);
            boolean vertical = SkinStyle.hasFlag(neighbors, corner.verticalCell);

            // Corner ordinal followed by one bit per flag.
            int regionIndex = ((((corner.ordinal() << 1) + (center ? 1 : 0)) << 1) + (horizontal ? 1 : 0)) << 1;
            // The index works out to ordinal * 16 + center * 8 + horizontal * 4 + diagonal * 2 +
            // vertical, so regions holds 16 entries per corner; ordinal 2 with center and diagonal
            // set gives 32 + 8 + 2 = 42.
            regionIndex = ((regionIndex + (diagonal ? 1 : 0)) << 1) + (vertical ? 1 : 0);

            h.d.a.n.r.n_2 region = regions.get(regionIndex);
            // corner.dx picks the lower or upper x half through offsets. opposite = 1 - corner.dy
            // picks the y half in reverse, so dy 0 uses values[1] to values[2] and dy 1 uses
            // values[0] to values[1].
            float baseX = quad.offsets[corner.dx];
            float finalX = quad.offsets[corner.dx + 1];

            int opposite = 1 - corner.dy;
            float baseY = quad.values[opposite];
            float finalY = quad.values[opposite + 1];
            float h = finalY - baseY;
            float testY = baseY + h;

            // The corner piece has to end exactly on the next grid line.
            if (testY != finalY) {
                // In float arithmetic baseY + (finalY - baseY) can differ from finalY, and such a
                // case throws with both values.
                throw new IllegalStateException(testY + " vs. " + finalY);
            }

            ((h.d.a.n.r.l_2) batch).r(region, baseX, baseY, finalX - baseX, h);
        }
    }
}
