package app.common;

import android.content.Context;

import app.base.BaseApplication;

/** Application context for code that has none at hand. */
public final class Notifications {
    public static Context getContext() {
        return BaseApplication.context;
    }

    /** A label with the text of the id, in the holder's font (the default one when it has none) and colour. */
    public static h.d.a.r.a.k.h_2 createLabel(app.ui.BaseUi ui, int textId, app.board.view.RegionHolder holder) {
        h.d.a.r.a.k.h_2.a style = new h.d.a.r.a.k.h_2.a(holder.region != null ? holder.region : ui.titleFont, holder.atlas);
        return new h.d.a.r.a.k.h_2(ui.getText(textId), style);
    }
}
