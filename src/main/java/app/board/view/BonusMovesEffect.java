package app.board.view;

import app.ui.BaseUi;

/** Cue for moves bought after running out: runs the follow-up at once, then leaves its parent. */
public class BonusMovesEffect extends h.d.a.r.a.b {
    public BonusMovesEffect(BaseUi ui, Runnable then) {
        x(h.d.a.e_2.N0(h.d.a.e_2.F0(then), h.d.a.e_2.y0()));
    }
}
