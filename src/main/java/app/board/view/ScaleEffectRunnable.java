/*
 * Runs a two-step effect on the stored target: d0 with -15 over 0.025, then 15 over 0.05.
 */
package app.board.view;

import h.d.a.r.a.b;

/**
 * Restarts a short shrink-and-grow effect on the target.
 */
public class ScaleEffectRunnable implements Runnable {
    public final b target;

    public ScaleEffectRunnable(BoardPanel boardPanel, b target) {
        this.target = target;
    }

    @Override
    public void run() {
        b target = this.target;
        // A null target does nothing.
        if (target != null) {
            target.z();
            this.target.x(h.d.a.e_2.N0(
                    h.d.a.e_2.d0(-15.0F, -15.0F, 0.025F, h.d.a.p.d_2.f),
                    h.d.a.e_2.d0(15.0F, 15.0F, 0.05F, BoardPanel.PANEL_STYLE)));
        }
    }
}
