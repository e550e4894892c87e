/*
 * Renders one board cell and holds the per-cell state that board logic sets through the Cell
 * interface: its PhaseRule data, its row and column, its highlight flags and two mirror
 * directions. C first resolves the effective direction, which is tintDirection when set and
 * defaultDirection otherwise. It may then draw the tinted animator, picks a sprite by ball type
 * and state from the BoardAssets reached through the UiFactory, and for bricks draws a hit-count
 * label on top. Selection is shown by markers in a shared EffectLayer, keyed by grid position.
 */
package app.board.view;

import app.game.level.Board;
import app.game.level.Board.Cell;
import app.game.level.Board.BoardFactory;
import app.game.level.GridPoint;
import app.level.model.PhaseRule;
import app.level.model.BallType;
import app.level.model.MirrorMode;
import app.board.view.BoardAssets;
import app.game.actors.ActorFactory;
import app.game.actors.StatusBar;
import app.ui.BaseUi;
import h.d.a.r.a.b;

public class BlockActor extends b implements Cell {

    public final app.level.map.BlasterBase animator;
    public final BaseUi skin;
    public final UiFactory context;

    /**
     * Shared factory built with a null context, so its context field starts out null.
     */
    public final static BoardFactory FACTORY =
        new Factory(null);

    /**
     * Read in C to pick the SELECTED sprite, which ranks below the destroying, horizontal and
     * vertical states.
     */
    public boolean selected;

    /**
     * Set by game logic; when null the default direction is used.
     */
    public MirrorMode tintDirection = null;

    /**
     * The direction used when no connection has been set.
     */
    public MirrorMode defaultDirection = MirrorMode.FIELD;

    /**
     * destroying is written by setHighlighted and outranks every other sprite state; hovered adds
     * the highlight border to a coloured ball.
     */
    public boolean destroying, hovered;
    public float spawnY;

    public float spawnX;
    /**
     * When false, C skips the animator pass, ignores direction when choosing a ball sprite, and
     * adds no border for direction.
     */
    public boolean tintEnabled = true;

    public EffectLayer effectLayer;

    /**
     * row backs getSlot and setSlot, and column backs getStrength and setStrength; together they
     * form the GridPoint key that setSelected uses.
     */
    public int row, column;

    public PhaseRule data;

    /**
     * A positive value overrides the hit count from data; zero or a negative value falls back to
     * data, as countHits shows.
     */
    public int hitCount;

    /**
     * With a null context, skin, animator and label all stay null, so such an instance must not be
     * drawn: C always dereferences context and label.
     */
    public BlockActor (UiFactory context) {
        this.context = context;
        skin = context == null ? null :
            context.getContext();

        animator = ( null == context ? null :
            new StatusBar(
                (ActorFactory) context, context, 1.0f
        ));

        // Built in a local first because label is final and must be assigned exactly once, whether
        // or not a skin exists.
        h.d.a.r.a.k.h_2 countLabel = null;

        {
            if (null != this.skin) {
                h.d.a.r.a.k.h_2.a s =
                    skin.labelStyle;
                countLabel = new h.d.a.r.a.k.h_2("", s);

                countLabel.j0(
                    1, 1
                );
            }
        }

        label = countLabel;
    }

    public final h.d.a.r.a.k.h_2 label;

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        h.d.a.n.r.n_2 border = null;
        final h.d.a.n.r.n_2 sprite;

        // A non-null tintDirection overrides defaultDirection; FIELD counts as no direction.
        final MirrorMode dir = tintDirection == null ? defaultDirection : tintDirection;

        // The animator pass runs only for a non-null, non-FIELD direction and requires the cell
        // data to carry a colour.
        if (tintEnabled && dir != null && dir != MirrorMode.FIELD) {

            app.core.AppBootstrap.checkState(data.hasColor(), "No color to set blaster-animation tint");

            h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
            // Save the batch colour so it can be restored once the animator has drawn.
            h.d.a.n.a previousColor = spriteBatch.s;
            spriteBatch.x(h.d.a.n.a.e);

            // BOTH draws twice, at 90 and at 0; HORIZONTAL draws only at 90 and VERTICAL only at
            // 0.
            if (dir == MirrorMode.HORIZONTAL || dir == MirrorMode.BOTH)
                animator.draw(batch, 90);

            if (dir == MirrorMode.VERTICAL || dir == MirrorMode.BOTH)
                animator.draw(batch, 0);

            spriteBatch.x(previousColor);
        }

        // Only balls read data.color: -1 selects the joker sprite, and a value of 0 or more
        // indexes a column of floorTiles.
        final int dataColorIndex = getType() == BallType.BALL ?
            data.color : 0;

        if (getType() == BallType.BALL && dataColorIndex >= 0) {
            BoardAssets.CellState key = BoardAssets.CellState.IDLE;
            MirrorMode tintDir = tintDirection == null ? defaultDirection : tintDirection;

            // Sprite state priority is destroying, then HORIZONTAL or BOTH, then VERTICAL, then
            // selected, else IDLE. For example, a selected ball with tintDirection BOTH and
            // tinting enabled gets HORIZONTAL.
            if (destroying) key = BoardAssets.CellState.DESTROYING;
            else if (tintEnabled && (tintDir == MirrorMode.HORIZONTAL || tintDir == MirrorMode.BOTH)) key = BoardAssets.CellState.HORIZONTAL;
            else if (tintEnabled && tintDir == MirrorMode.VERTICAL) key = BoardAssets.CellState.VERTICAL;
            else if (selected) key = BoardAssets.CellState.SELECTED;

            BoardAssets sprites = context.getBoardFactory();
            // stateIndices maps the state to a row of floorTiles and the colour index picks the
            // column, so the colour must be below that row's length.
            sprite = sprites.floorTiles[sprites.stateIndices.get(key).intValue()][dataColorIndex];

            // While tinting is enabled, any resolved direction other than FIELD adds the border,
            // including null.
            boolean isAlive = tintEnabled && tintDir != MirrorMode.FIELD;

            BoardAssets overlaySprites = context.getBoardFactory();
            if (hovered || isAlive)
                border = overlaySprites.highlightTiles[0][dataColorIndex];
        }
        else if (getType() == BallType.BALL && dataColorIndex == -1)
            sprite = skin.getRegion(context.config.boardPieceJoker);

        else if (getType() == BallType.BLOCKER) {
            BoardAssets sprites = context.getBoardFactory();
            int hits = this.countHits();
            // Blockers support exactly one or two hits: 1 draws blocker and 2 draws blocker-hard.
            app.core.AppBootstrap.checkState(hits >= 1 && hits <= 2, "bad blocker hit count %s, " + hits);
            if (hits == 1)
                sprite = sprites.assets.getRegion("blocker");
            else {
                if (hits != 2)
                    throw new IllegalStateException("No blocker image for hitCount: " + hits);
                sprite = sprites.assets.getRegion("blocker-hard");
            }
        }

        else if (getType() == BallType.BRICK) {
            BoardAssets sprites = context.getBoardFactory();
            int hits = this.countHits();
            // Brick art by hits is brick01 for 1 to 3, brick02 for 4 to 6, and brick03 for 7 and
            // up, so 5 hits gives brick02. The label text is refreshed on every draw.
            sprite = hits <= 3 ? sprites.assets.getRegion("brick01") :
                hits <= 6 ? sprites.assets.getRegion("brick02") : sprites.assets.getRegion("brick03");
            label.m0(String.valueOf(this.countHits()));
        }
        else {
            BoardAssets sprites = context.getBoardFactory();
            // Remaining types fall back on the enum ordinal; ordinals outside 1 to 3 leave no
            // sprite and no border.
            int ordinal = this.getType().ordinal();
            if (ordinal == 1)
                sprite = sprites.assets.getRegion("blocker");
            else if (ordinal == 2)
                sprite = sprites.assets.getRegion("drop-object");
            else if (ordinal == 3)
                sprite = sprites.assets.getRegion("brick03");
            else {
                sprite = null;
                border = null;
            }
        }

        final float x = this.i - m,
            y = j - n_3;

        final float color = r_2.d * parentAlpha,
            red = 1, green = 1,
            blue = 1;

        h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
        // Passes white to the batch with an alpha derived from parentAlpha before the border and
        // sprite are drawn.
        spriteBatch.w(red, green, blue, color);

        // The border is drawn first so that the sprite lands on top of it.
        if (null != border)
            spriteBatch.s(border, x, y, m, n_3, k_4, l, o, p, q);

        spriteBatch.s(sprite, x, y, m, n_3, k_4, l, o, p, q);

        // Only bricks show the count label, placed over the cell's bounds; for other types the
        // label flag is cleared.
        if (getType() == BallType.BRICK) {
            b brickText = label;
            brickText.g_4 = true;
            brickText.Q(x, y, k_4, l);
            label.C(spriteBatch, parentAlpha);
        }
        else label.g_4 = false;

    }

    @Override
    public void M() {
        // M and d0 both refresh the animator from this cell's current state.
        animator.updateFrom(this);
    }

    @Override
    public int getStrength() {
        // Strength is backed by the column field, not by a separate value.
        return column;
    }

    @Override
    public void d0() {
        animator.updateFrom(this);
    }

    @Override
    public MirrorMode getDirection() {
        // Returns defaultDirection only; the tintDirection override used in drawing is ignored
        // here.
        return defaultDirection;
    }

    /**
     * Hit count shown for this block; zero for types that take no hits.
     */
    public final int countHits() {
        // Returns 0 for types outside Board.blockerOrBrickTypes, then a positive hitCount, then
        // data.hits when present, else 1. For example, a brick with hitCount 0 and data.hits 4
        // reports 4.
        if (!Board.blockerOrBrickTypes.contains(data.getBallType()))
            return 0;

        if (hitCount > 0) return hitCount;

        return data.hasHits() ?

            data.hits : 1;
    }

    public void setTintEnabled(boolean tinted) {
        this.tintEnabled = tinted;

        MirrorMode direction = this.defaultDirection;
        // Decides from defaultDirection, not tintDirection: a non-null, non-FIELD default passes
        // Integer.MAX_VALUE to c0, and anything else passes 0.
        if (direction != null && direction != MirrorMode.FIELD)
            c0(Integer.MAX_VALUE);

        else c0(0);
    }

    @Override
    public PhaseRule getData() {
        return data;
    }

    @Override
    public BallType getType() {
        return data.getBallType();
    }

    @Override
    public void setData(PhaseRule pr) {
        data = pr;
    }

    @Override
    public int getSlot() {
        // Slot is backed by the row field.
        return row;
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection here only manages effect markers in the layer and leaves the selected field
        // used for sprites untouched; without an effectLayer the call does nothing.
        EffectLayer layer = effectLayer;
        if (null != layer) {
            int column = this.column;
            int row = this.row;
            // Markers are keyed by column and row, so if the row or column changes before
            // deselecting, the old marker is no longer found.
            GridPoint key = new GridPoint(column, row);
            EffectLayer.EffectHandle marker = layer.effects.get(key);

            // Repeated calls with the same value do nothing: a marker is added only when none
            // exists and removed only when one does.
            if (selected && marker == null) {
                // The new effect is placed at the cell centre taken from the layer's layout.
                EffectLayer.EffectHandle added = layer.spawnEffect(
                    layer.layout.columnCenterX(column), layer.layout.rowCenterY(row));
                layer.effects.put(key, added);
            } else if (!selected && marker != null) {
                marker.get().z();
                marker.get().x(h.d.a.e_2.N0(h.d.a.e_2.O(1.0F), h.d.a.e_2.y0()));
                layer.effects.remove(key);
            }
        }
    }

    @Override
    public void setSlot(int i) {
        row = i;
    }

    @Override
    public void setStrength(int j) {
        column = j;
    }

    @Override
    public void setHighlighted(boolean destroying) {
        // Writes destroying, the flag that selects the DESTROYING sprite.
        this.destroying = destroying;
    }

    @Override
    public void setConnection(MirrorMode connection) {
        // Acts only when the connection changes, applying the same c0 rule as setTintEnabled but
        // to the new connection rather than to defaultDirection.
        if (tintDirection != connection) {
            tintDirection = connection;
            if (connection != null && connection != MirrorMode.FIELD)
                c0(Integer.MAX_VALUE);
            else
                c0(0);
        }
    }

    @Override
    public void setDirection(MirrorMode z) {
        // Changing the default does not call c0; only setTintEnabled and setConnection do.
        defaultDirection = z;
    }


    /**
     * Implements BoardFactory while only storing the given UiFactory.
     */
    public static class Factory implements BoardFactory {
        public UiFactory context;
        public Factory (UiFactory context) {
            this.context = context;
        }

    }
}
