/*
 * Shows the counter's value on a drawable background, or "+" when the value is 0, and recomputes
 * the font scale from the badge's smaller side on each update and on d0.
 */
package app.board.view;

import app.game.actors.ActorFactory;

public class ScoreBadge extends h.d.a.r.a.k.t {
    public final h.d.a.r.a.k.h_2 label;
    public final CountSource counter;

    public ScoreBadge(UiFactory gui, CountSource counter) {
        h.d.a.r.a.k.h_2.a tmp = gui.getContext().labelStyle;
        label = new h.d.a.r.a.k.h_2("", tmp);
        label.j0(1, 1);
        this.counter = counter;
        M0(((ActorFactory) gui).context.getDrawable("purple-circle-2"));
        x0(label).k(9);
    }

    /**
     * Reads counter on every call, so the label changes only when this runs.
     */
    public void updateCount() {
        int t = counter.getCount();
        String s;
        if (t == 0) {
            s = "+";
        } else {
            s = Integer.toString(t);
        }

        label.m0(s);
        updateFontScale();
    }

    /**
     * Scale is min(k_4, l) divided by 50 for "+" and by 70 otherwise; a side of 35 gives 0.7 or
     * 0.5. A size of 0 or less leaves the scale unchanged.
     */
    public final void updateFontScale() {
        final float size = Math.min(k_4, l);
        if (size > 0) {
            float scale;
            if ("+".equals(label.x.toString())) {
                scale = 50.f;
            } else {
                scale = 70.f;
            }
            scale = size / scale;
            label.k0(scale);
        }
    }

    @Override
    public void d0() {
        u0();
        updateFontScale();
    }

    public interface CountSource {
        int getCount();
    }
}
