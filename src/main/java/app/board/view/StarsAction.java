/*
 * Action that, when run, adds the stars.p effect to the CompletionPanel's star burst at the centre
 * of the panel's b_3 bounds.
 */
package app.board.view;

/**
 * Triggers star particle effect.
 */
public class StarsAction extends h.d.a.r.a.j.n_2 {
    public final CompletionPanel owner;

    public StarsAction(CompletionPanel i) {
        owner = i;
    }

    @Override
    public void e() {
        CompletionPanel f = owner;
        f.starBurst.addEffect(f.b_3.k_4 / 2.0F, f.b_3.l / 2.0F, "stars.p");
    }
}
