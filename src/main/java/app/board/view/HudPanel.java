package app.board.view;

import app.ui.CounterLabel;

/**
 * Counter label whose value is animated by {@link ProgressAction}.
 */
public class HudPanel extends CounterLabel {

    public float scrollOffset;

    public HudPanel(h.d.a.r.a.k.h_2.a style) {
        super(style);
    }

}
