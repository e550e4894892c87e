/*
 * Shows the player's spendable balance beside a configured icon with a ScoreBadge in its corner,
 * and forwards events to the given listener only while enabled is true. updateVisibility sets that
 * flag and the badge's g_4 together, refreshes the label and repositions the badge; the
 * constructor calls it with true.
 */
package app.ui.widget.panel;

import app.game.GameController;
import app.stats.merge.ProgressManager;
import app.board.view.BoardScreen;
import app.board.view.ScoreBadge;
import app.board.view.ZeroCountSource;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.l.d_2;
import h.d.a.s.z;

public class StatusPanel extends h.d.a.r.a.k.a {
    public final ScoreBadge content;
    public boolean enabled;
    public final e_2 icon;
    public final ProgressManager stats;
    public final h_2 valueLabel;

    public StatusPanel(GameController ui, final d_2 listener) {
        super(ui.getSkin());
        this.enabled = true;
        BoardScreen.LevelSettings ls = ui.shaderHelper.config.statsBarProperties;
        this.stats = ui.gameData;
        this.icon = new e_2(ui.getTextureRegion(ls.bottomLeftImageName), z.stretch, 1);
        this.valueLabel = new h_2("", ui.shaderHelper.getContext().windowStyle);
        this.content = new ScoreBadge(ui.shaderHelper, new ZeroCountSource());
        this.content.updateCount();
        t topLine = new t();
        topLine.x0(this.valueLabel).m(20.0f);
        topLine.x0(this.icon).q(ls.markSize);
        x0(topLine).j(ls.statsMargin.top, ls.statsMargin.right, ls.statsMargin.bottom, ls.statsMargin.left);
        this.content.Y(50.0f, 50.0f);
        f0(this.content);
        // forward events only while the panel is enabled
        y(new d_2() {
            @Override
            public void b(d_2.a event, h.d.a.r.a.b actor) {
                if (StatusPanel.this.enabled) {
                    listener.b(event, actor);
                }
            }
        });
        updateVisibility(true);
    }

    public void updateVisibility(boolean visible) {
        this.enabled = visible;
        // Until the stats report loaded, the label reads "N/A" instead of a balance.
        if (this.stats.isLoaded()) {
            this.valueLabel.m0(String.valueOf(this.stats.getSpendableBalance()));
        } else {
            this.valueLabel.m0("N/A");
        }
        this.content.g_4 = visible;
        // The badge goes 40 left of k_4 and 10 below; d0 repeats the same placement after u0.
        this.content.W(k_4 - 40.0f, -10.0f);
    }

    @Override
    public void d0() {
        u0();
        // content is final and set in the constructor, so null here means d0 ran before that
        // assignment.
        if (this.content != null) {
            this.content.W(k_4 - 40.0f, -10.0f);
        }
    }
}
