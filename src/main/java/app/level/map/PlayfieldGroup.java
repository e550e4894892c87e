/*
 * Frames a grid area. Four backdrops sharing one tinted drawable fill the space around the grid, a
 * title label shows the text for host.infoRes, and a plain actor over the grid turns touches into
 * selection calls. d0 recomputes every placement from the GridLayout and from this group's k_4 and
 * l, so it must run again after either changes.
 */
package app.level.map;

import app.game.level.Boosters;
import app.board.view.GridLayout;
import app.board.view.SelectionListener;
import app.ui.BaseUi;

import h.d.a.n.a;
import h.d.a.r.a.b;
import h.d.a.r.a.e_2;
import h.d.a.s.z;

public class PlayfieldGroup extends e_2 {
    public final GridLayout layout;
    public final Boosters.InfoBooster host;
    public final h.d.a.r.a.k.h_2 title;
    public final b dragArea;
    public final h.d.a.r.a.k.e_2 upperBackdrop;
    public final h.d.a.r.a.k.e_2 lowerBackdrop;
    public final h.d.a.r.a.k.e_2 leftBackdrop;
    public final h.d.a.r.a.k.e_2 rightBackdrop;
    public boolean enabled = true;

    public PlayfieldGroup(BaseUi assets, int width, int height, final SelectionListener listener, Boosters.InfoBooster host) {
        z drawRules = z.stretch;

        this.host = host;
        this.layout = new GridLayout(width, height);

        title = assets.createLabel(assets.getText(host.infoRes));
        title.B = true;
        title.g();

        a stamp = new a(a.i);
        stamp.d = 0.8F;

        // All four backdrops share the one wrapped drawable built here from assets.drawable and
        // the stamp color.
        h.d.a.n.r.k_2 drawable = new h.d.a.n.r.k_2(assets.drawable);
        drawable.r(stamp);

        h.d.a.r.a.l.l_2 sidebackDrawable = new h.d.a.r.a.l.l_2(drawable);
        upperBackdrop = new h.d.a.r.a.k.e_2(sidebackDrawable, drawRules, 1);
        lowerBackdrop = new h.d.a.r.a.k.e_2(sidebackDrawable, drawRules, 1);
        leftBackdrop = new h.d.a.r.a.k.e_2(sidebackDrawable, drawRules, 1);
        rightBackdrop = new h.d.a.r.a.k.e_2(sidebackDrawable, drawRules, 1);

        f0(upperBackdrop);
        f0(lowerBackdrop);
        f0(leftBackdrop);
        f0(rightBackdrop);

        f0(title);
        dragArea = new b();
        f0(dragArea);

        // g passes x and y to beginSelection and returns true. h passes them to dragSelect, and i
        // passes them to finishSelection.
        dragArea.y(new h.d.a.r.a.g_2() {
            @Override
            public boolean g(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
                listener.beginSelection(x, y);
                return true;
            }

            @Override
            public void h(h.d.a.r.a.f_2 event, float x, float y, int pointer) {
                listener.dragSelect(x, y);
            }

            @Override
            public void i(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
                listener.finishSelection(x, y);
            }
        });
    }

    /** Fades out, then leaves the screen. */
    public void dismiss() {
        x(h.d.a.e_2.N0(h.d.a.e_2.O(0.4F), h.d.a.e_2.y0()));
    }

    @Override
    public void d0() {
        dragArea.Q(layout.originX, layout.originY, layout.cellWidthTotal, layout.cellHeightTotal);
        // The upper strip starts at getTop() and takes the remaining l - getTop(). With l at 1024
        // and getTop() at 788, it gets y 788 and height 236.
        upperBackdrop.Q(0, layout.getTop(), k_4, l - layout.getTop());
        lowerBackdrop.Q(0, 0, k_4, layout.originY);
        leftBackdrop.Q(0, layout.originY, layout.originX, layout.getTop() - layout.originY);
        // The right strip begins where the grid ends, at originX + cellWidthTotal, and takes what
        // is left of k_4. With originX 40, cellWidthTotal 688 and k_4 768, it starts at 728 and is
        // 40 wide. The left and right strips both span from originY to getTop().
        rightBackdrop.Q(layout.originX + layout.cellWidthTotal, layout.originY,
                k_4 - (layout.originX + layout.cellWidthTotal), layout.getTop() - layout.originY);
        title.Q(0, l - 130, k_4, 130);
    }
}
