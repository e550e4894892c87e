/*
 * Creates the text labels that board widgets show, taking font and colour from a region holder.
 */
package app.ui;

/** Label helper of the board widgets. */
public final class Notifications {
    /** A label with the text of the id, in the holder's font (the default one when it has none) and colour. */
    public static h.d.a.r.a.k.h_2 createLabel(BaseUi ui, int textId, app.board.view.RegionHolder holder) {
        h.d.a.r.a.k.h_2.a style = new h.d.a.r.a.k.h_2.a(holder.font != null ? holder.font : ui.titleFont, holder.color);
        return new h.d.a.r.a.k.h_2(ui.getText(textId), style);
    }
}
