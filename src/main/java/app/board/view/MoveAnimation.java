/*
 * Shows two bonus-time labels that start hidden and animates each with a seven-step sequence from
 * buildSequence. The second label's sequence is extended with a run action for onComplete and a
 * removal of this widget, so both happen only after that label's animation ends.
 */
package app.board.view;

import app.ui.Notifications;
import app.res.StringRes;
import app.ui.BaseUi;
import h.d.a.r.a.b;

/**
 * Two-part bonus time text. Both parts animate in, then the given callback runs and
 * the widget removes itself.
 */
public class MoveAnimation extends h.d.a.r.a.k.b0 {

    public static class Config {
        public final RegionHolder skin;
        public final RegionHolder altSkin;
        public final float scaleX;
        public final float scaleY;

        public Config(RegionHolder skin, float scaleX, float scaleY) {
            this.skin = skin;
            // altSkin always equals skin here, so both labels share one look.
            this.altSkin = skin;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    public final BaseUi stage;
    public final Config style;

    public MoveAnimation(BaseUi stage, float width, float height, Config style, Runnable onComplete) {
        this.stage = stage;
        this.style = style;

        b bgLabel = Notifications.createLabel(stage, StringRes.bonus_time_part1, style.skin);
        b fgLabel = Notifications.createLabel(this.stage, StringRes.bonus_time_part2, style.altSkin);
        bgLabel.g_4 = false;
        fgLabel.g_4 = false;

        f0(bgLabel);
        f0(fgLabel);

        final float centerX = width / 2.0F;
        // Height 400 and label height 40 give bottomY 240; the second label goes to 240 - 60 + 10
        // = 190, below the first.
        final float bottomY = height / 2.0F + bgLabel.l;

        bgLabel.X(centerX, bottomY, 1);
        fgLabel.X(centerX, bottomY - bgLabel.l * 1.5F + 10.0F, 1);

        // The first label passes 0 and 1, the second 0.5 and 0.5, as the third-step value and the
        // scaleY duration.
        bgLabel.x(buildSequence(bgLabel, 0.0F, 1.0F));
        h.d.a.r.a.j.q sequence = buildSequence(fgLabel, 0.5F, 0.5F);
        // Actions appended to the sequence also get the sequence's actor
        h.d.a.r.a.a runAction = h.d.a.e_2.F0(onComplete);
        sequence.d.a(runAction);
        b sequenceActor = sequence.a_4;
        if (sequenceActor != null) {
            runAction.c(sequenceActor);
        }
        h.d.a.r.a.a removeAction = h.d.a.e_2.z0(this);
        sequence.d.a(removeAction);
        b removeActor = sequence.a_4;
        if (removeActor != null) {
            removeAction.c(removeActor);
        }
        fgLabel.x(sequence);
    }

    public final h.d.a.r.a.j.q buildSequence(b label, float interpolator, float duration) {
        h.d.a.r.a.a[] actions = new h.d.a.r.a.a[7];
        actions[0] = h.d.a.e_2.O(0.0F);
        actions[1] = h.d.a.e_2.Z0(true);
        actions[2] = h.d.a.e_2.H(interpolator);
        actions[3] = h.d.a.e_2.H0(20.0F, 20.0F);
        h.d.a.r.a.j.b delay = h.d.a.e_2.N(0.2F);
        float scaleX = style.scaleX;
        actions[4] = h.d.a.e_2.k0(delay, h.d.a.e_2.J0(scaleX, scaleX, 0.3F, h.d.a.p.d_2.f));
        float scaleY = style.scaleY;
        actions[5] = h.d.a.e_2.I0(scaleY, scaleY, duration);
        actions[6] = h.d.a.e_2.k0(h.d.a.e_2.O(0.4F),
                h.d.a.e_2.g0(label.i, ((h.d.a.l.a.l_2) h.d.a.e_2.b).c, 0.6F, h.d.a.p.d_2.g));
        return h.d.a.e_2.R0(actions);
    }

}
