/*
 * Shows a guided overlay above the board: a dimmed background, a layer that receives the actors of
 * a selection, a hint message, a sound button and an animated finger pointer. Touch down, drag and
 * touch up on the selection layer go to the SelectionListener as begin, drag and finish, and touch
 * down also removes the pointer. showSelection moves each selected cell's actor into the selection
 * layer and loops the pointer through the cells in order while the hint shows the selection's
 * text. The grid supplies the screen coordinates for the pointer and the height for the hint.
 */
package app.board.view;

import app.game.GameController;
import app.game.level.GridPoint;
import app.game.level.CellsResult;
import app.game.actors.TutorialActor;
import app.ui.BaseUi;
import app.core.AppBootstrap;

/**
 * Holds the selection grid and highlight the currently selected actors.
 */
public class SelectionPanel extends h.d.a.r.a.e_2 {

    public CellsResult selection;
    public EffectLayer handler;
    public final h.d.a.r.a.e_2 selectionLayer = new h.d.a.r.a.e_2();
    public final h.d.a.r.a.e_2 backgroundLayer = new h.d.a.r.a.e_2();
    public final GameController game;
    public final GridLayout grid;
    public final SelectionListener selectionListener;
    public final ActorSupplier<?> hint;
    public final h.d.a.r.a.l.g_2 dimBackground;
    public final h.d.a.r.a.k.e_2 pointer;

    public SelectionPanel(GameController game, int columns, int rows,
                          SelectionListener listener, BoosterBar boosterBar) {
        // The listener is required because every touch callback calls it directly.
        AppBootstrap.checkState(listener != null, "selectionHandler must not be null");
        this.game = game;
        UiFactory n1 = game.shaderHelper;
        this.grid = new GridLayout(columns, rows);
        this.selectionListener = listener;

        hint = new TutorialActor(n1.context);
        final TutorialActor hintLabel = (TutorialActor) hint;
        hintLabel.g_4 = false;
        f0(backgroundLayer);
        f0(selectionLayer);
        f0(hintLabel);
        // Hides the toolbar's own sound button; the one created below takes its place on this
        // panel.
        boosterBar.soundButton.g_4 = false;

        final h.d.a.r.a.b content = BoosterBar.createSoundButton(game);
        BoosterBar.Layout2 r1 = game.shaderHelper.config.toolbarParams;
        // The offset is twice the sound padding plus 1.5 times the row padding (integer division)
        // plus 2. With soundButtonPadding 10 and rowPadding 20 that is 20 + 30 + 2 = 52, so the
        // button sits at (10, 62).
        int boosterIconBg = r1.rowPadding * 3 / 2;
        int previewHeight = r1.soundButtonPadding * 2 + boosterIconBg + 2;
        int buttonSize = r1.soundButtonSize;
        content.Y(buttonSize, buttonSize);
        int padding = r1.soundButtonPadding;
        content.W(padding, padding + previewHeight);
        f0(content);

        // The dim layer tints the UI drawable with a copy of colour f whose d component is 0.75; C
        // draws it before the children.
        h.d.a.n.a baseColor = h.d.a.n.a.f;
        h.d.a.n.a dimColor = new h.d.a.n.a(baseColor);
        dimColor.d = 0.75F;
        BaseUi ui = game.shaderHelper.getContext();
        h.d.a.n.r.k_2 patch = new h.d.a.n.r.k_2(ui.drawable);
        patch.r(dimColor);
        dimBackground = new h.d.a.r.a.l.l_2(patch);

        selectionLayer.y(new h.d.a.r.a.g_2() {
            @Override
            public boolean g(h.d.a.r.a.f_2 event, float x, float y, int pointerIndex, int button) {
                SelectionPanel panel = SelectionPanel.this;
                // The pointer is removed at first touch, and returning true claims the touch for
                // the drag and up callbacks.
                panel.q0(panel.pointer);
                SelectionPanel.this.selectionListener.beginSelection(x, y);
                return true;
            }

            @Override
            public void h(h.d.a.r.a.f_2 event, float x, float y, int pointerIndex) {
                SelectionPanel.this.selectionListener.dragSelect(x, y);
            }

            @Override
            public void i(h.d.a.r.a.f_2 event, float x, float y, int pointerIndex, int button) {
                SelectionPanel.this.selectionListener.finishSelection(x, y);
            }
        });

        pointer = new h.d.a.r.a.k.e_2(game.getTextureRegion(n1.config.tutorialFinger),
                h.d.a.s.z.stretch, 1);
        // Scales the pointer to 256 wide and keeps its aspect ratio; a 128 by 192 region becomes
        // 256 by 384.
        pointer.Y(256.0F, pointer.l * 256.0F / pointer.k_4);
        // The pointer is only a visual guide, so its f is set to disabled.
        pointer.f = h.d.a.r.a.i_2.disabled;
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        // The dim layer covers the panel's own bounds, so it draws under every child.
        dimBackground.f(batch, i, j, k_4, l);
        super.C(batch, parentAlpha);
    }

    /**
     * Positions the hint label relative to the grid height.
     */
    @Override
    public void d0() {
        final TutorialActor l = (TutorialActor) hint;
        float gridHeight = grid.getTop();
        float messageWidth = 748;
        final float padding = 10;
        // The hint box is 748 by 300 at x 10, with its bottom 170 below the grid top (300 - 130).
        // A grid top at 900 puts the box between 730 and 1030.
        l.Q(padding, gridHeight - 300.0F + 130.0F, messageWidth, 300.0F);
    }

    public final float pointerX(int column) {
        return grid.toScreenX(column) + 20.0F;
    }

    public final float pointerY(int row) {
        float cellY = grid.toScreenY(row);
        h.d.a.r.a.b b1 = pointer;
        // Subtracts the pointer's height times its p, then adds half the cell scale and 5. With
        // cellY 400, height 384, p 0 and scaleY 80, the result is 445.
        float offset = cellY - b1.l * b1.p;
        return grid.scaleY / 2.0F + offset + 5.0F;
    }

    public final void showSelection() {
        CellsResult x1 = selection;
        // A null selection does nothing. Otherwise the selection must hold at least one cell,
        // because the first cell places the pointer.
        if (x1 == null) {
            return;
        }

        for (GridPoint point : x1.cells) {
            // Each selected cell must hold an actor, and the cast requires it to be a BlockActor.
            h.d.a.r.a.b actor =
                    (BlockActor) game.actionHandler.scheduler.state.field.getCell(point.column, point.row);
            AppBootstrap.checkStateFormatted(actor != null, "No actor at %s", point);
            actor.N();
            selectionLayer.f0(actor);
        }

        q0(pointer);
        GridPoint first = selection.cells.get(0);
        pointer.W(pointerX(first.column), pointerY(first.row));
        pointer.z();
        pointer.x(h.d.a.e_2.c(0.0F));
        h.d.a.r.a.b b1 = pointer;
        h.d.a.r.a.j.q q1 = h.d.a.e_2.L0();

        // move the pointer along the selected points, fading in and out, forever
        h.d.a.r.a.a a1 = h.d.a.e_2.e0(
                pointerX(selection.cells.get(0).column),
                pointerY(selection.cells.get(0).row));
        q1.d.a(a1);
        if (q1.a_4 != null) a1.c(q1.a_4);
        h.d.a.r.a.a a2 = h.d.a.e_2.N(0.2F);
        q1.d.a(a2); if (q1.a_4 != null) a2.c(q1.a_4);

        // Each later cell adds a 0.5 move. A three-cell selection therefore loops as the start
        // step, 0.2 fade in, 1.0 of moves and 0.2 fade out.
        for (int i = 1; i < selection.cells.size(); i++) {
            GridPoint p = selection.cells.get(i);
            h.d.a.r.a.a a3 = h.d.a.e_2.f0(pointerX(p.column), pointerY(p.row), 0.5F);
            q1.d.a(a3); if (q1.a_4 != null) a3.c(q1.a_4);
        }
        h.d.a.r.a.a a3 = h.d.a.e_2.O(0.2F);
        q1.d.a(a3); if (q1.a_4 != null) a3.c(q1.a_4);

        b1.x(h.d.a.e_2.Q(q1));
        f0(pointer);

        // A null value clears the message and hides the hint. Otherwise the string resource is
        // looked up and shown.
        if (selection.value == null) {
            ((TutorialActor) hint).showMessage("");
        } else {
            final TutorialActor h = (TutorialActor) hint;
            String s = game.getString(selection.value);
            h.showMessage(s);
        }
        final TutorialActor h = (TutorialActor) hint;
        h.g_4 = selection.value != null;
        if (handler != null) {
            handler.c0(Integer.MAX_VALUE);
        }
    }

    public interface ActorSupplier<T extends h.d.a.r.a.b> extends UiFactory.Supplier<T> {
    }
}
