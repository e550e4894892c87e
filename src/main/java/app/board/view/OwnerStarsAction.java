/*
 * Action that, when run, adds the stars.p effect to the PraiseDialog's overlay at the centre of
 * the dialog's b_3 bounds.
 */
package app.board.view;

/**
 * Triggers star particle effect.
 */
public class OwnerStarsAction extends h.d.a.r.a.j.n_2 {
    public final PraiseDialog owner;

    public OwnerStarsAction(PraiseDialog k) {
        owner = k;
    }

    @Override
    public void e() {
        PraiseDialog f = owner;
        f.overlay.addEffect(f.b_3.k_4 / 2.0F, f.b_3.l / 2.0F, "stars.p");
    }
}
