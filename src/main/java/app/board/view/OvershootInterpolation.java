/*
 * Blends an oscillating term with the input, weighting the oscillation by 1 - a, so the output is
 * exactly 1 at a = 1 whatever the oscillation gives.
 */
package app.board.view;

/**
 * Damped oscillation that settles at the target value.
 */
public class OvershootInterpolation extends h.d.a.p.d_2 {
    public OvershootInterpolation(PraiseDialog k) {}

    @Override
    public float a(float a) {
        final float SPRING = 0.7F;
        final float BOUNCES = 1;
        final float SCALE = 0.5F;

        float oscillationPart = h.d.a.p.e_2.k(
                BOUNCES * 6.2831855F * a * SPRING)
                * SCALE + SCALE;
        return oscillationPart * (1 - a) + a;
    }
}
