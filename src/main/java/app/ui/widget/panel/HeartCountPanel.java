/*
 * Shows the player's lives as a number beside a heart, with a timer badge from RefillLivesDialog
 * and a ScoreBadge, and forwards events to the given listener only while visible is true.
 * updateLayout reads lives and the max-lives state from ProgressManager each time it runs, in the
 * constructor and on every d0, so the shown values follow the stats.
 */
package app.ui.widget.panel;

import app.game.GameController;
import app.stats.merge.ProgressManager;
import app.board.view.BoardScreen;
import app.board.view.RefillLivesDialog;
import app.board.view.ScoreBadge;
import app.board.view.ZeroCountSource;
import app.ui.BaseUi;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.h_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.l.d_2;
import h.d.a.s.z;

public class HeartCountPanel extends h.d.a.r.a.k.a {
    public final h_2 badge;
    public h.d.a.r.a.k.b<e_2> heartCell;
    public final e_2 heartIcon;
    public final h_2 countLabel;
    public final ScoreBadge content;
    public final ProgressManager stats;
    public boolean visible;

    public HeartCountPanel(GameController ui, final d_2 listener) {
        super(ui.getSkin());
        BaseUi style = ui.shaderHelper.getContext();
        BoardScreen.LevelSettings ls = ui.shaderHelper.config.statsBarProperties;
        this.stats = ui.gameData;
        this.heartIcon = new e_2(ui.currentScreen.getDrawable("heart"), z.stretch, 1);
        this.countLabel = new h_2(String.valueOf(this.stats.getLives()), style.windowStyle);
        this.badge = RefillLivesDialog.createTimerLabel(this.stats, new h_2.a(style.normalFont, h.d.a.n.a.e), "+");
        this.badge.j0(12, 12);
        this.badge.o = 0.8f;
        this.badge.p = 0.8f;
        this.badge.k0(0.8f);
        this.content = new ScoreBadge(ui.shaderHelper, new ZeroCountSource());
        this.content.updateCount();
        this.content.Y(50.0f, 50.0f);
        t topLine = new t();
        topLine.x0(this.countLabel).l(10.0f).m(20.0f);
        // The heart's cell is kept so updateLayout can change its padding later.
        this.heartCell = topLine.x0(this.heartIcon).q(ls.markSize);
        x0(topLine).j(ls.statsMargin.top, ls.statsMargin.right, ls.statsMargin.bottom, ls.statsMargin.left);
        f0(this.badge);
        f0(this.content);
        this.visible = true;
        // forward events only while the panel is visible
        y(new d_2() {
            @Override
            public void b(d_2.a event, h.d.a.r.a.b actor) {
                if (HeartCountPanel.this.visible) {
                    listener.b(event, actor);
                }
            }
        });
        // Runs once here so the count and badges match the stats before the first d0.
        updateLayout();
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        super.C(batch, parentAlpha);
        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
    }

    public final void updateLayout() {
        boolean maxLives = this.stats.hasMaxLives();
        // Below the maximum the heart cell gets 20 of padding; at the maximum it gets 0.
        float rightPad = !maxLives ? 20.0f : 0.0f;
        this.heartCell.l(rightPad);
        this.countLabel.m0(String.valueOf(this.stats.getLives()));
        this.content.g_4 = !maxLives;
        // The timer badge's g_4 is true only while lives are below the maximum.
        this.badge.g_4 = !maxLives;
        // The ScoreBadge sits 40 left of k_4 and 10 below, so a k_4 of 200 places it at (160,
        // -10).
        this.content.W(k_4 - 40.0f, -10.0f);
        this.content.g_4 = this.visible;
        this.badge.W(25.0f, 15.0f);
    }

    @Override
    public void d0() {
        u0();
        // stats is final and set in the constructor, so null here means d0 ran before that
        // assignment or gameData was null, and updateLayout would fail on it.
        if (this.stats != null) {
            updateLayout();
        }
    }
}
