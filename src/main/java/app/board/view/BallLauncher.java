/*
 * Keeps the ordered grid points picked by the player and draws a textured band between each pair
 * of consecutive points. addDot appends a point, plays the stored sound and marks the board cell
 * as selected; clearDots undoes that for every point and empties the list. C turns each point into
 * viewport coordinates and writes one rotated quad per segment directly into the batch's vertex
 * array, while w adds elapsed time to the trail's alpha, which C uses to scroll the ring texture
 * along the band.
 */
package app.board.view;

import app.cache.loader.MoveEffects;
import app.core.AppBootstrap;
import app.game.actors.ActorFactory;
import app.game.actors.SelectionHighlight;
import app.game.level.Board;
import app.game.level.GridPoint;
import app.ui.BaseUi;
import h.d.a.r.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected dots and draws the line connecting them.
 */
public class BallLauncher extends b {

    /**
     * Look of the line drawn between the selected dots.
     */
    public interface Marker { }

    public final UiFactory game;
    /**
     * Points in the order they were added; drawing joins entry n to entry n+1, so this order is
     * the shape of the path.
     */
    public final List<GridPoint> dots;
    public final GridLayout viewport;
    public final Board board;
    /**
     * Always the SelectionHighlight built in the constructor; C and w cast it back to reach its
     * ring region and alpha counter.
     */
    public final Marker trail;
    /**
     * Sound played when a dot is added.
     */
    public final BaseUi.SoundEntry startColor;
    public final BaseUi.SoundEntry endColor;

    public BallLauncher(UiFactory game, Board board, GridLayout viewport) {
        final BaseUi context;

        this.game = game;
        this.viewport = viewport;
        this.board = board;

        // The factory must also be an ActorFactory, otherwise this cast throws ClassCastException.
        context = ((ActorFactory) game).context;
        trail = new SelectionHighlight(context);
        dots = new ArrayList<>();

        Object tint = h.d.a.n.a.e;
        LevelConfig.SoundEffects sounds = game.config.sounds;
        startColor = sounds.select;
        endColor = sounds.deselect;
    }

    @Override
    public final void C(h.d.a.n.r.a batch, float parentAlpha) {
        if (this.dots.size() > 0) {
            List<GridPoint> dots = this.dots;
            Board.Cell firstCell = this.board.getCell(dots.get(0).column, dots.get(0).row);
            if (firstCell.getData().hasColor()) {
                int oldColor = firstCell.getData().color;
            }
            h.d.a.n.a tint = h.d.a.n.a.e;
            h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
            spriteBatch.x(tint);
            // Negative start values fail the bounds check below, so the first point only seeds pX
            // and pY and no segment is drawn to it.
            float pX = -1.0F;
            float pY = -1.0F;
            int i = 0;
            while (i < dots.size()) {
                GridPoint point = dots.get(i);
                float x = viewport.columnCenterX(point.column);
                float y = viewport.rowCenterY(point.row);
                // A segment is drawn from the previous dot only if that one lies inside this actor
                if (pX >= 0.0F && pX < k_4 && pY >= 0.0F && pY < l) {
                    SelectionHighlight highlight = (SelectionHighlight) this.trail;
                    float centerX = (pX + x) / 2.0F;
                    float centerY = (pY + y) / 2.0F;
                    // For (100,200) to (300,200) the center is (200,200), the length 200 and the
                    // angle 0 degrees.
                    float length = (float) Math.hypot(pX - x, pY - y);
                    float halfLength = length / 2.0F;
                    float angle = (float) (Math.atan2(y - pY, x - pX) / 3.141592653589793 * 180.0);
                    int frameWidth = highlight.selectionRing.f / 2;
                    // Scrolls the ring texture over time
                    int scroll = (int) (frameWidth * -1.5F * highlight.alpha) % frameWidth;
                    // Java's % keeps the dividend's sign, so a negative result is shifted into
                    // 0..frameWidth-1: frameWidth 64 and alpha 1 give (int)-96 % 64 = -32, which
                    // becomes 32.
                    if (scroll < 0) {
                        scroll += frameWidth;
                    }
                    h.d.a.n.r.n_2 ring = highlight.selectionRing;
                    h.d.a.n.l_2 texture = ring.a;
                    float drawX = centerX - halfLength;
                    float drawY = centerY - 32.0F;
                    int srcX = ring.b() + scroll;
                    int srcY = highlight.selectionRing.c();
                    int srcHeight = highlight.selectionRing.g;
                    // This check runs before any vertex is written, throwing when the batch's flag
                    // is not set.
                    if (!spriteBatch.g) {
                        throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
                    }
                    float[] vertices = spriteBatch.b;
                    // Writes start at index c; the texture is switched first when it differs from
                    // the batch's current one, otherwise u() is called first when c already equals
                    // the array length.
                    if (texture != spriteBatch.d) {
                        spriteBatch.A(texture);
                    } else if (spriteBatch.c == vertices.length) {
                        spriteBatch.u();
                    }
                    // Rotated quad around the segment's center, 64 units high
                    float worldOriginX = drawX + halfLength;
                    float worldOriginY = drawY + 32.0F;
                    // Corner offsets are relative to the segment center: x runs from -halfLength
                    // to +halfLength, y from -32 to 32.
                    float x1 = -halfLength;
                    float x3 = length - halfLength;
                    float y1 = -32.0F;
                    float x2;
                    float y4;
                    float y3;
                    float x4;
                    float y2;
                    // For a nonzero angle three corners are rotated and the fourth is derived as
                    // corner3 - corner2 + corner1, keeping the quad a parallelogram.
                    if (angle != 0.0F) {
                        float cos = h.d.a.p.e_2.c(angle);
                        float sin = h.d.a.p.e_2.l(angle);
                        float cosX1 = cos * x1;
                        float rotX1 = cosX1 - sin * -32.0F;
                        float sinX1 = x1 * sin;
                        y1 = -32.0F * cos + sinX1;
                        float sinTop = sin * 32.0F;
                        x2 = cosX1 - sinTop;
                        float cosTop = 32.0F * cos;
                        y2 = sinX1 + cosTop;
                        float rotX3 = cos * x3 - sinTop;
                        y3 = sin * x3 + cosTop;
                        y4 = y3 - (y2 - y1);
                        x4 = rotX3 - x2 + rotX1;
                        x3 = rotX3;
                        x1 = rotX1;
                    } else {
                        // No rotation at angle 0: the example segment gets corners (100,168),
                        // (100,232), (300,232), (300,168).
                        x4 = x3;
                        x2 = x1;
                        y2 = 32.0F;
                        y4 = -32.0F;
                        y3 = 32.0F;
                    }
                    float invTexWidth = spriteBatch.e;
                    // The texture slice is frameWidth wide from the scrolled srcX; the first and
                    // last corners take v from srcY+srcHeight, the middle two v2 from srcY.
                    float u = (float) srcX * invTexWidth;
                    float invTexHeight = spriteBatch.f;
                    float v = (srcHeight + srcY) * invTexHeight;
                    float u2 = (srcX + frameWidth) * invTexWidth;
                    float v2 = srcY * invTexHeight;
                    float color = spriteBatch.t;
                    int idx = spriteBatch.c;
                    // Each corner takes five floats (x, y, color, u, v), so a quad fills twenty
                    // slots and c advances by 20.
                    vertices[idx] = x1 + worldOriginX;
                    vertices[idx + 1] = y1 + worldOriginY;
                    vertices[idx + 2] = color;
                    vertices[idx + 3] = u;
                    vertices[idx + 4] = v;
                    vertices[idx + 5] = x2 + worldOriginX;
                    vertices[idx + 6] = y2 + worldOriginY;
                    vertices[idx + 7] = color;
                    vertices[idx + 8] = u;
                    vertices[idx + 9] = v2;
                    vertices[idx + 10] = x3 + worldOriginX;
                    vertices[idx + 11] = y3 + worldOriginY;
                    vertices[idx + 12] = color;
                    vertices[idx + 13] = u2;
                    vertices[idx + 14] = v2;
                    vertices[idx + 15] = x4 + worldOriginX;
                    vertices[idx + 16] = y4 + worldOriginY;
                    vertices[idx + 17] = color;
                    vertices[idx + 18] = u2;
                    vertices[idx + 19] = v;
                    spriteBatch.c = idx + 20;
                }
                i++;
                // The current point becomes the previous one whether or not a segment was drawn.
                pY = y;
                pX = x;
            }
            ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
        }
    }

    /**
     * Adds a dot to the selection, plays the add sound and marks its cell as selected.
     */
    public void addDot(int _x, int _y) {
        dots.add(new GridPoint(_x, _y));
        game.getContext().playSoundEntry(startColor);
        setDotSelected(_x, _y, true);
    }

    /**
     * Deselects the cells of all dots and clears the selection.
     */
    public void clearDots() {
        // Null entries are reported with a warning and skipped; the list is emptied after the
        // loop.
        for (GridPoint p : dots) {
            boolean _check1;
            if (p != null) {
                _check1 = true;
            } else {
                _check1 = false;
            }
            if (!_check1) {
                AppBootstrap.warnMessage("p is null -> this might cause a dot to not be deselected");
            }

            if (_check1) {
                setDotSelected(p.column, p.row, false);
            }
        }
        dots.clear();
    }

    public final void setDotSelected(int _x, int _y, boolean selected) {
        // Cells are indexed row first, so _y picks the row and _x the column; a null cell is
        // ignored, and a non-BlockActor cell makes the cast throw.
        Board.Cell p = board.cells[_y][_x];
        if (p != null) {
            BlockActor cell = (BlockActor) p;
            // Acting only on a change keeps a repeated select from overwriting the saved position
            // or adding another shake.
            if (selected != cell.selected) {
                cell.selected = selected;
                cell.hovered = selected;
                if (selected) {
                    // The position is saved before shaking so the deselect branch can build its
                    // action from where the cell stood.
                    cell.spawnX = cell.i;
                    cell.spawnY = cell.j;
                    cell.x(h.d.a.e_2.Q(MoveEffects.shake(6.0F, 0.1F)));
                } else {
                    cell.z();
                    cell.x(h.d.a.e_2.e0(cell.spawnX, cell.spawnY));
                }
            }
        }
    }

    @Override
    public void w(float beta) {
        // alpha only grows, and C turns it into the texture scroll.
        super.w(beta);
        ((SelectionHighlight) trail).alpha += beta;
    }

}
