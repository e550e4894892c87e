/*
 * Builds three star images from the factory, one per position, and attaches the row to the dialog.
 * refresh places the row using the dialog's contentTable, read fresh on each call.
 */
package app.board.view.impl;

import app.game.actors.ActorFactory;
import app.ui.PopupDialog;

/**
 * Row of the three star images of a dialog, full for each star earned, sitting on the top edge
 * of the dialog's content.
 */
public class StarRating extends h.d.a.r.a.k.t {
    public final ActorFactory factory;
    public final PopupDialog dialog;
    public final int stars;

    public StarRating(ActorFactory factory, PopupDialog dialog, int stars) {
        this.factory = factory;
        this.dialog = dialog;
        this.stars = stars;
    }

    public void init() {
        for (int i = 1; i <= 3; i++) {
            // The second argument is true for stars past the earned count. With stars 2 only the
            // third image gets true, with 0 all three do, and with anything above 3 none do.
            x0(new h.d.a.r.a.k.e_2(factory.getStarImage(i, i > stars)));
        }
        p();
        dialog.f0(this);
    }

    /** Centres the row on the top edge of the dialog's content. */
    public void refresh() {
        h.d.a.r.a.k.t content = dialog.contentTable;
        X(content.i + content.k_4 / 2, content.G(), 1);
    }
}
