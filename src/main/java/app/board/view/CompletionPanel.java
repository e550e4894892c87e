/*
 * Plays a short end-of-level animation: an extra-moves booster button slides to the parent's
 * vertical middle, a star burst fires at the parent's centre, and the button slides up and away
 * before onFinished runs. All of this is set up in V when a parent is attached, because the
 * positions depend on the parent's width and height.
 */
package app.board.view;

import app.game.GameController;
import app.game.level.Boosters;
import app.cache.loader.EffectGroup;
import h.d.a.r.a.k.b;

public class CompletionPanel extends h.d.a.r.a.k.t {
    public EffectGroup starBurst;
    public Runnable onFinished;
    public h.d.a.r.a.k.t content;

    public CompletionPanel(GameController game, Runnable onFinished) {
        starBurst = new EffectGroup(game.shaderHelper.getContext().listener);

        this.onFinished = onFinished;
        content = new h.d.a.r.a.k.t();

        h.d.a.r.a.k.a a1 = game.shaderHelper.createBoosterButton(Boosters.extraMoves);
        b boosterCell = content.x0(a1);
        boosterCell.r(160.0F);
        boosterCell.f(160.0F);
        f0(starBurst);
        f0(content);
    }

    @Override
    public void V(h.d.a.r.a.e_2 parent) {
        this.b_3 = parent;
        if (parent != null) {
            content.U(1);
            float height = this.b_3.l;
            final float X_POSITION_SHIFT = 80;
            // The -80 and +80 cancel, so positionX is half the parent's width; a 720-wide parent
            // puts the button at x 360.
            float positionX = this.b_3.k_4 / 2.0F
                    - 80.0F
                    + X_POSITION_SHIFT;
            StarsAction target = new StarsAction(this);
            content.W(positionX, -160.0F);
            // slide in, burst stars, pause, slide out, then notify
            h.d.a.r.a.j.q sequence = h.d.a.e_2.Q0(
                    h.d.a.e_2.H(1.0F),
                    h.d.a.e_2.g0(positionX, height / 2.0F, 0.6F, h.d.a.p.d_2.i),
                    target,
                    h.d.a.e_2.H(1.2F),
                    h.d.a.e_2.f0(0.0F, height, 0.6F)
            );
            h.d.a.r.a.a a1 = h.d.a.e_2.F0(onFinished);
            // onFinished is appended after the slide-out so that it runs last. The sequence's
            // actor is set on the new action when one is already assigned.
            sequence.d.a(a1); if (sequence.a_4 != null) a1.c(sequence.a_4);
            sequence.e(h.d.a.e_2.y0());
            content.x(sequence);
        }
    }
}
